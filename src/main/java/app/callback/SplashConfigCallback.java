/*
 * Applies the server configuration fetched at splash into the static fields of AppConfig and
 * AppInfo, then decides the next step. That step is an update or maintenance dialog, or
 * checkLogin. All values come from the first element of the data list. Failures inside the two
 * parsing blocks are contained there: a bad settings array is ignored silently, and a bad ad
 * configuration shows "Parse Error" and skips initAds. The alert decision then still runs.
 */
package app.callback;

import android.widget.Toast;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.ui.activity.Splash;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.AppConfig;
import utils.AppInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashConfigCallback implements Callback<SplashConfigResponse> {
    public final Splash splashActivity;

    public SplashConfigCallback(Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(Call<SplashConfigResponse> call, Response<SplashConfigResponse> response) {
        Splash activity = splashActivity;
        SplashConfigResponse configResponse;

        // A status of 0 in a successful response is treated like an error and sends its message to
        // showError.
        if (response.isSuccessful() && (configResponse = response.body()).getStatus() != 0) {
            AppConfig.currency = configResponse.getCurrency();

            AppInfo.title = configResponse.getData().get(0).getTitle();
            AppInfo.description = configResponse.getData().get(0).getDescription();
            AppInfo.image = configResponse.getData().get(0).getImage();
            try {
                // settings is a JSON array string; only the "value" of its first two objects is
                // read.
                JSONArray jsonArray = new JSONArray(configResponse.getSettings());
                AppInfo.firstSetting = jsonArray.getJSONObject(0).getString("value");
                AppInfo.secondSetting = jsonArray.getJSONObject(1).getString("value");
            } catch (Exception ignored) {
            }

            AppConfig.email = configResponse.getData().get(0).getEmail();
            AppConfig.supportUrl = configResponse.getData().get(0).getSupportUrl();
            AppConfig.telegram = configResponse.getData().get(0).getTelegram();
            AppConfig.supportUrl = configResponse.getData().get(0).getSupportUrl();
            AppConfig.privacyPolicy = configResponse.getData().get(0).getPrivacyPolicy();

            // The next block writes telegram, email and supportUrl again, from the same first
            // item.
            List<SplashConfigResponse.Item> items = configResponse.getData();
            try {
                AppConfig.dailyBonus = items.get(0).getDailyBonus();
                AppConfig.referBonus = items.get(0).getReferBonus();
                AppConfig.spinLimit = items.get(0).getSpinLimit();
                AppConfig.scratchLimit = items.get(0).getScratchLimit();
                AppConfig.quizLimit = items.get(0).getQuizLimit();
                AppConfig.videoLimit = items.get(0).getVideoLimit();
                AppConfig.taskLimit = items.get(0).getTaskLimit();
                AppConfig.minWithdraw = items.get(0).getMinWithdraw();
                AppConfig.telegram = items.get(0).getTelegram();
                AppConfig.email = items.get(0).getEmail();
                AppConfig.supportUrl = items.get(0).getSupportUrl();
                // The ad settings arrive as a one-element JSON array
                JSONObject object = new JSONObject(items.get(0).getAdConfig().replace("[", "").replace("]", ""));
                // getString throws when a key is missing, so the fields after that key stay
                // unchanged. The fields before it keep their new values.
                AppConfig.admobAppId = object.getString("admob_app_id");
                AppConfig.admobAdType = object.getString("admob_adtype");
                AppConfig.admobUnitId = object.getString("au_admob");
                AppConfig.fbAdType = object.getString("fb_adtype");
                object.getString("au_fb");

                String appLovinAdType = object.getString("applovin_adtype");
                String appLovinAuId = object.getString("au_applovin");
                AppConfig.applovinAdType = appLovinAdType;
                AppConfig.applovinUnitId = appLovinAuId;
                AppConfig.unityGameId = object.getString("unity_gameid");
                AppConfig.unityAdType = object.getString("unity_adtype");
                AppConfig.unityUnitId = object.getString("au_unity");
                AppConfig.ironSourceKey = object.getString("ironsource_key");
                AppConfig.ironAdType = object.getString("iron_adtype");
                AppConfig.startIoId = object.getString("startio_id");
                AppConfig.startIoAd = object.getString("ad_startio");
                object.getString("ad_not_load_credit");
                // initAds runs only after every key above has been read without an exception.
                activity.initAds();
            } catch (Exception e) {
                // The toast is the only sign of the failure; the alert and login step below still
                // runs.
                Toast.makeText(activity.context,"Parse Error",Toast.LENGTH_SHORT).show();
            }
            // With alerts disabled the flow goes straight to checkLogin.
            if (configResponse.getData().get(0).isAlertEnabled()) {
                if (configResponse.getData().get(0).getAlertType().equals("update")) {
                    int latestVersionCode = configResponse.getData().get(0).getVersionCode();
                    // The installed version is taken as 1, so any server versionCode above 1 shows
                    // the update dialog. For example, 3 shows it, while 1 or 0 goes to checkLogin.
                    int currentVersionCode = 1;

                    if (currentVersionCode < latestVersionCode) {
                        // The server's forceUpdate flag is passed on to the dialog.
                        activity.showAlertDialog("update", configResponse.getData().get(0).getUpdateMessage(), configResponse.getData().get(0).isForceUpdate());
                    } else {
                        activity.checkLogin();
                    }
                } else {
                    // Any alert type other than "update" shows the maintenance dialog, with an
                    // empty message and not forced; checkLogin is not called on this path.
                    activity.showAlertDialog("maintenance", "", false);
                }
            } else {
                activity.checkLogin();
            }
        } else {
            activity.showError(response.body() == null ? activity.getString(R.string.server_error) : response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<SplashConfigResponse> call, Throwable t) {
        // Any transport failure, not only missing connectivity, shows the no-internet message.
        splashActivity.showError(splashActivity.getString(R.string.no_internet_connection));
    }
}
