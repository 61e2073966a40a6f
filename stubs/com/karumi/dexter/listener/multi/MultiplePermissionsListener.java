// Stand-in for Dexter's listener: told the outcome of a permission check.
package com.karumi.dexter.listener.multi;

public interface MultiplePermissionsListener {
    void onPermissionsChecked(com.karumi.dexter.MultiplePermissionsReport report);
}
