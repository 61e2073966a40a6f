// Stand-in for the CPX offer-wall SDK: plain.
package com.makeopinion.cpxresearchlib.views;

import java.util.HashMap;

public class CPXWebViewActivity extends android.app.Activity {
    public Config h;
    public android.webkit.WebView b;

    public static class Config implements java.io.Serializable {
        public HashMap<String, String> a() {
            return new HashMap<>();
        }
    }

    public static class a_2 {
        public static void a(CPXWebViewActivity activity, Config config, String file) {}
    }
}
