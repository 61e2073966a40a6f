// Stand-in for an SDK internal (obfuscated): plain, no-op.
package m8;

public class m_2 {
    public void u() {}
}
