// Stand-in for Dexter: checks the permissions at once (no dialog) and reports to the listener.
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public class Dexter {
    Context context;
    String[] permissions;
    MultiplePermissionsListener listener;

    public static Dexter withContext(Context context) {
        Dexter dexter = new Dexter();
        dexter.context = context;
        return dexter;
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only reads the current grants; Dexter itself would ask the user for any permission not yet
     * granted.
     */
    public void check() {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &=
                    context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        listener.onPermissionsChecked(new MultiplePermissionsReport(allGranted));
    }
}
