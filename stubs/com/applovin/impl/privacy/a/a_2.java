// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.privacy.a;

public class a_2 {}
