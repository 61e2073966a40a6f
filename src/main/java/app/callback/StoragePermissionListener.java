package app.callback;

import com.app.cashoutapp.ui.activity.CompleteOfferActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/** Storage access for the offer screenshot: once granted, the photo picker opens. */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final CompleteOfferActivity activity;

    public StoragePermissionListener(CompleteOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.requestPhotos();
        }
    }
}
