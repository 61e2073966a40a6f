// Stand-in for a Firebase internal (obfuscated): plain, no-op.
package c9;

public class g_2 {
    public void a(Object value, java.io.ByteArrayOutputStream out) throws java.io.IOException {}
}
