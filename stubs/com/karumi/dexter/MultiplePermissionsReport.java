// Stand-in for Dexter's report: whether every asked permission is granted.
package com.karumi.dexter;

public class MultiplePermissionsReport {
    boolean allGranted;

    MultiplePermissionsReport(boolean allGranted) {
        this.allGranted = allGranted;
    }

    public boolean areAllPermissionsGranted() {
        return allGranted;
    }
}
