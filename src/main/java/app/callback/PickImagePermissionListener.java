package app.callback;

import android.content.Intent;

import com.app.cashoutapp.ui.activity.ProfileActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/** Once the storage permission is granted, lets the user pick the profile photo (result 0). */
public final class PickImagePermissionListener implements MultiplePermissionsListener {
    public final ProfileActivity activity;

    public PickImagePermissionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
        }
    }
}
