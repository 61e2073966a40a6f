// Stand-in for an AppLovin SDK internal (obfuscated): plain, no-op.
package com.applovin.impl.sdk;

public class n_2 {}
