// Stand-in for OneSignal's notification-open settings: a tapped notification opens the app and may follow its link.
package com.onesignal;

import android.content.Context;

public final class OSNotificationOpenAppSettings {
    public static boolean getShouldOpenActivity(Context context) {
        return context != null;
    }

    public static boolean getSuppressLaunchURL(Context context) {
        return false;
    }
}
