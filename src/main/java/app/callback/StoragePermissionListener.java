package app.callback;

import android.app.Activity;

/** Storage access for the offer screenshot: once granted, the photo picker opens. */
public final class StoragePermissionListener extends PickImagePermissionListener {
    public StoragePermissionListener(Activity activity) {
        super(activity);
    }
}
