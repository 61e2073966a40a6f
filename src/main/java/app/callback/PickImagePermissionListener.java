/*
 * Opens a chooser for any image type, but only when every requested permission is granted. A
 * refusal opens nothing.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/** Once the storage permission is granted, lets the user pick an image (result 0). */
public class PickImagePermissionListener implements MultiplePermissionsListener {
    public final Activity activity;

    public PickImagePermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            // The activity must match request code 0 in onActivityResult to read the chosen image.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
        }
    }
}
