// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.adview.activity.b;

public class d_2 {
    public static void v(
            d_2 controller,
            android.app.Activity activity,
            com.applovin.impl.sdk.n_2 sdk,
            android.view.View view) {}
}
