// Stand-in for a Firebase internal (obfuscated): plain, no-op.
package com.google.firebase.messaging;

public class a_2 {}
