// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.mediation.debugger.ui.a;

public class e_2 {
    public static void a(e_2 target, android.view.View view) {}

    public static void b(e_2 target, android.view.View view) {}
}
