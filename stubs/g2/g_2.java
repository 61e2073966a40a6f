// Stand-in for a web-view bridge internal (obfuscated): type only.
package g2;

public class g_2 {
    public interface b_2 {
        void c(
                android.webkit.WebView webView,
                d_2 request,
                android.net.Uri uri,
                boolean main,
                h2.l_2 feature)
                throws org.json.JSONException;
    }
}
