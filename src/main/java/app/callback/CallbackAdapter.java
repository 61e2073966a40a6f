/*
 * Routes callbacks from several unrelated interfaces through one adapter that holds a single
 * untyped target. Each interface method casts target to the type it expects and forwards to it or
 * works on it. So only the methods matching the object given to the constructor can run; any other
 * one throws ClassCastException on its cast. The methods share nothing but that reference and need
 * no call order.
 */
package app.callback;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.app.cashoutapp.ui.activity.LanguageActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

import listeners.OfferClickListener;

public final class CallbackAdapter
        implements OfferClickListener, com.applovin.impl.privacy.a.c_2.a_2, b6.b_2.a_2,
        a6.n_2.a_2, OnSuccessListener, g2.g_2.b_2 {
    /**
     * Set once in the constructor; its runtime type decides which of the interface methods below
     * may be called.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Forwards a list click, with position and view unchanged, to the target as a
     * LanguageActivity.
     */
    @Override
    public void onItemClick(int position, View view) {
        ((LanguageActivity) target).onItemClick(position, view);
    }

    /**
     * Passes all five arguments unchanged to the target's onHandleCallback; any JSONException it
     * throws reaches the caller.
     */
    @Override
    public void c(WebView webView, g2.d_2 d2, Uri uri, boolean mainForFrame, h2.l_2 feature) throws JSONException {
        ((WebViewBridgeInterface) target).onHandleCallback(webView, d2, uri, mainForFrame, feature);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        // Delegates to the static d on the target's own class, with the target as its first
        // argument.
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) target, result);
    }

    /**
     * Runs both statements on the given database in order: it clears every row of
     * log_event_dropped, then writes the value of eventStore.b.a() into last_metrics_upload_ms.
     * That value is concatenated straight into the SQL text. The method always returns null.
     */
    @Override
    public Object apply(Object input) {
        a6.n_2 eventStore = (a6.n_2) target;
        SQLiteDatabase database = (SQLiteDatabase) input;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a()).execute();
        return null;
    }

    /**
     * Calls consentService.c.a once for each element returned by consentService.b.j(), passing 1
     * every time; an empty result makes no calls. It always returns null.
     */
    @Override
    public Object b() {
        z5.k_2 consentService = (z5.k_2) target;
        for (s5.s event : consentService.b.j()) {
            consentService.c.a(event, 1);
        }
        return null;
    }

    /**
     * Reads the auto-init flag while holding the settings lock, and calls task.h() only when the
     * flag is true.
     */
    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        m9.c0 task = (m9.c0) result;

        boolean isAutoInitEnabled;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
        FirebaseMessaging.a_2 settings = messaging.g;

        synchronized (settings) {
            // Runs settings.a() before settings.c is read, inside the same lock.
            settings.a();
            Boolean bool = settings.c;
            // A non-null settings.c wins; only when it is null does the value come from
            // settings.this$0.a.g().
            if (bool != null) isAutoInitEnabled = bool;
            else
                isAutoInitEnabled = settings.this$0.a.g();
        }

        if (isAutoInitEnabled) {
            task.h();
        }
    }
}
