/*
 * Implements several unrelated callback interfaces in one class and picks its behavior from the
 * int type given to the constructor. Each interface method switches on type. Any value a switch
 * does not list falls into that switch's default branch, so the type a caller chooses must match
 * the interface it will be called through. The only state is the final type field.
 */
package app.callback;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.h.ad_2;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class MultiTypeHandler implements f.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2, a6.n_2.a_2, TextInputLayout.f_2, INativeTokenGeneratorListener {

    /**
     * Shared by every method. The listed cases use 1 to 7, 9, 12 and 13; all other values go to
     * each switch's default.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override
    public void a(Object result) {
        // The Boolean is unboxed and dropped; nothing is stored or returned.
        Boolean connected = (Boolean) result;
        connected.booleanValue();
    }

    @Override
    public Object apply(Object result) {
        switch (this.type) {
            // Type 12 wraps the given Throwable in a new b6.a_2 with a timeout message and throws
            // it, so this branch never returns.
            case 12: {
                Throwable throwable = (Throwable) result;
                throw new b6.a_2("Timed out while trying to open db.", throwable);
            }
            case 13: {
                // Type 13 reads every remaining cursor row into a list. Column 1 and the int in
                // column 2, converted by d6.a_2.b, go into the builder. Column 3, when not null,
                // is Base64-decoded with flag 0 (the default) into the builder's b field.
                Cursor cursor = (Cursor) result;
                ArrayList events = new ArrayList<>();
                while (cursor.moveToNext()) {
                    s5.j_2.a_2 builder = s5.s.a();
                    builder.b(cursor.getString(1));
                    builder.c(d6.a_2.b(cursor.getInt(2)));
                    String next = cursor.getString(3);
                    builder.b = next == null ? null : Base64.decode(next, 0);
                    events.add(builder.a());
                }
                return events;
            }
            default: {
                // The default branch encodes the object with m9.s.a into a byte array. An
                // IOException is ignored, and whatever bytes were written before it are returned.
                n9.b_2 log = (n9.b_2) result;
                // These getClass() calls throw NullPointerException if the value is null.
                log.getClass();
                c9.g_2 logEncoder = m9.s.a;
                logEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    logEncoder.a(log, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Each listed type maps to one static factory that builds the object from the bundle.
        // Unlisted types, including 0, use o_2.a.
        switch (this.type) {
            case 1:
                return ab_2.c_2.a(bundle);
            case 2:
                return aj.b(bundle);
            case 3:
                return aq.a(bundle);
            case 4:
                return az.b(bundle);
            case 9:
                return ad_2.a(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.a(bundle);
        }
    }

    @Override
    public h_2[] a(Uri uri, Map responseHeaders) {
        // All four branches make the same call with this handler, the uri and the headers, so the
        // result does not depend on type here.
        switch (this.type) {
            case 5:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, responseHeaders);
            case 6:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, responseHeaders);
            case 7:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, responseHeaders);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, responseHeaders);
        }
    }

    @Override
    public h_2[] createExtractors() {
        // Types 5, 6 and 7 each return a different extractor array; any other type uses b0_2.b().
        switch (this.type) {
            case 5:
                return com.applovin.exoplayer2.e.c.b_2.a();
            case 6:
                return com.applovin.exoplayer2.e.g.e_2.a();
            case 7:
                return ac_2.a();
            default:
                return com.applovin.exoplayer2.e.b0_2.b();
        }
    }

    /**
     * Casts the argument and calls cD on it, whatever the type is.
     */
    @Override
    public void invoke(Object o) {
        ((an.b_2) o).cD();
    }

    /**
     * Passes the token to InMemoryTokenStorage.a, whatever the type is.
     */
    @Override
    public void onReady(String tokenData) {
        InMemoryTokenStorage.a(tokenData);
    }
}
