package api;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import utils.SessionManager;

/** The backend client: every call carries the signed-in user's token. */
public class ApiClient {
    private static final OkHttpClient base = new OkHttpClient();

    public static od.d0_2 getClient(Context context) {
        SessionManager session = new SessionManager(context);
        OkHttpClient client = base.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = session.getToken();
            if (request.header("Authorization") == null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }).build();
        return new od.d0_2(ApiConfig.baseUrl, client, ApiService.class);
    }
}
