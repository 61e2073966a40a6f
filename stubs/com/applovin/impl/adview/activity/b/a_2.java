// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.adview.activity.b;

public class a_2 {
    public static void f(a_2 target, android.view.View view) {}
}
