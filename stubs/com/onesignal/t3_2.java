// Stand-in for a OneSignal SDK internal (obfuscated): type only.
package com.onesignal;

public class t3_2 {}
