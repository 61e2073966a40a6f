/*
 * One click listener class serves two callers, told apart by the kind field that each constructor
 * sets. Kind 0 handles the notice dialog's action button, and kind 1 passes its click on to
 * another class. The first and second fields hold caller-specific objects typed as Object and are
 * cast back in onClick. Each constructor must therefore store the types its branch casts to.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import com.app.cashoutapp.Responsemodel.BannerItem;

import api.ApiClient;
import api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ButtonClickHandler implements View.OnClickListener {
    public final Activity activity;
    /**
     * Holds the BannerCallback for kind 0, or the adController for kind 1.
     */
    public final Object first;
    public final int kind;
    /**
     * Holds the BannerItem for kind 0, or the sdk object for kind 1.
     */
    public final Object second;

    public ButtonClickHandler(BannerCallback callback, BannerItem item, Activity activity) {
        this.kind = 0;
        this.first = callback;
        this.second = item;
        this.activity = activity;
    }

    public ButtonClickHandler(com.applovin.impl.adview.activity.b.d_2 adController, Activity activity, com.applovin.impl.sdk.n_2 sdk) {
        this.kind = 1;
        this.first = adController;
        this.activity = activity;
        this.second = sdk;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BannerCallback callback = (BannerCallback) this.first;
                BannerItem item = (BannerItem) this.second;
                Activity activity = this.activity;
                // The dialog closes on every click; an empty link then stops here without sending
                // a request.
                callback.mainActivity.noticeDialog.dismiss();
                if (item.getLink().isEmpty()) return;
                String url = item.getLink();
                try {
                    // Any exception thrown while creating the service or enqueueing the call is
                    // caught and dropped.
                    ApiService api = ApiClient.getClient(activity).create(ApiService.class);
                    // Only the visit counts; the answer is not used.
                    api.visitUrl(url).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                } catch (Exception ignored) {}
                return;
            }
            // Every kind other than 0 lands here. It passes the stored objects, the activity and
            // the clicked view on to d_2.v unchanged.
            default: {
                com.applovin.impl.adview.activity.b.d_2.v((com.applovin.impl.adview.activity.b.d_2) this.first, this.activity, (com.applovin.impl.sdk.n_2) this.second, view);
                return;
            }
        }
    }
}
