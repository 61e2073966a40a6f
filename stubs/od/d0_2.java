// Stand-in for Retrofit (obfuscated name): hands on to the real Retrofit; b() is the service.
package od;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class d0_2 {
    private final Retrofit retrofit;
    private final Class<?> service;

    public d0_2(String baseUrl, OkHttpClient client, Class<?> service) {
        this.service = service;
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit r) {
                        if (getRawType(type) != b_2.class) return null;
                        Type body = getParameterUpperBound(0, (ParameterizedType) type);
                        return new CallAdapter<Object, b_2<Object>>() {
                            public Type responseType() { return body; }
                            public b_2<Object> adapt(Call<Object> call) { return new MainCall<>(call); }
                        };
                    }
                }).build();
    }

    public Object b() {
        return retrofit.create(service);
    }

    /** Delivers the answer on the main looper, as Retrofit does on a device. */
    static final class MainCall<T> implements b_2<T> {
        private final Call<T> call;

        MainCall(Call<T> call) {
            this.call = call;
        }

        @Override
        public void x(d_2<T> cb) {
            Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback<T>() {
                public void onResponse(Call<T> c, Response<T> r) { main.post(() -> cb.b(MainCall.this, new b0_2<>(r))); }
                public void onFailure(Call<T> c, Throwable t) { main.post(() -> cb.e(MainCall.this, t)); }
            });
        }
    }
}
