/*
 * Builds a Retrofit client for the backend base URL that parses JSON with Gson. It adds the stored
 * session token to each request and posts callbacks to the main looper, so callbacks may touch
 * views directly.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.SessionManager;

/** The backend client: every call carries the signed-in user's token; answers arrive on the main thread. */
public class ApiClient {
    private static final OkHttpClient base = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static Retrofit getClient(Context context) {
        SessionManager session = new SessionManager(context);
        // The token is read per request, not when the client is built, so a later sign-in still
        // applies. A request that already sets Authorization, as offerList does, keeps its own
        // header. An empty token adds none.
        OkHttpClient client = base.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = session.getToken();
            if (request.header("Authorization") == null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post).build();
    }
}
