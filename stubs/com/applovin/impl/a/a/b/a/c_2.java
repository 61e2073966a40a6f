// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.a.a.b.a;

public class c_2 {
    public static void a(c_2 target, android.view.View view) {}
}
