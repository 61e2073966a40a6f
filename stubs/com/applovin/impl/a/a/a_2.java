// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.a.a;

public class a_2 {
    public static void e(a_2 target, android.view.View view) {}
}
