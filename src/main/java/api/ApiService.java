package api;

import com.app.cashoutapp.Responsemodel.ApiResponse;
import com.app.cashoutapp.Responsemodel.BannerItem;
import com.app.cashoutapp.Responsemodel.BannerListResponse;
import com.app.cashoutapp.Responsemodel.CoinHistoryItem;
import com.app.cashoutapp.Responsemodel.CoinHistoryResponse;
import com.app.cashoutapp.Responsemodel.HomeResponse;
import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.Responsemodel.WithdrawListResponse;
import com.google.gson.JsonObject;

import java.util.List;

import od.b_2;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every endpoint of the app's backend. Bodies are NetworkUtils.buildRequest objects
 * (s1..s5, action, value, user, extra); the signed-in user travels in the Authorization header.
 */
public interface ApiService {
    @GET("config")
    b_2<SplashConfigResponse> getConfig();

    /** s1 email, s2 password. */
    @POST("login")
    b_2<ApiResponse> signIn(@Body JsonObject body);

    /** s1 name, s2 email, s3 password, s4 phone, s5 refer code of another user (may be empty). */
    @POST("signup")
    b_2<ApiResponse> signUp(@Body JsonObject body);

    /** s1 email: the server mails a 6-digit code. */
    @POST("otp/send")
    b_2<ApiResponse> sendOtp(@Body JsonObject body);

    @POST("otp/verify")
    b_2<ApiResponse> verifyOtp(@Query("otp") String otp, @Query("email") String email);

    @POST("otp/reset")
    b_2<ApiResponse> resetPassword(@Query("email") String email, @Query("password") String password, @Query("otp") String otp);

    /** s1 email, s2 phone. */
    @POST("profile")
    b_2<ApiResponse> updateProfile(@Body JsonObject body);

    @Multipart
    @POST("profile/image")
    b_2<ApiResponse> updateProfileWithImage(@Part MultipartBody.Part image, @Part("data") JsonObject body);

    default b_2<ApiResponse> updateProfileWithImage(yc.u_2.c_2 image, JsonObject body) {
        return updateProfileWithImage(image.a, body);
    }

    /** NetworkUtils.sign of {oldp, newp}. */
    @POST("password")
    b_2<ApiResponse> changePassword(@Body JsonObject body);

    @GET("notice")
    b_2<List<BannerItem>> getNotice();

    @GET
    b_2<ResponseBody> visitUrl(@Url String url);

    @GET("languages")
    b_2<List<CoinHistoryResponse>> getLanguages();

    @GET("home")
    b_2<HomeResponse> getHomeItems();

    @GET("sliders")
    b_2<List<BannerItem>> getSliders();

    @GET("spin")
    b_2<SplashConfigResponse.ThemeColors> getSpinData();

    /** App-install offers. */
    @POST("offers")
    b_2<List<BannerItem>> getOffers(@Body JsonObject body);

    @GET("hotoffers")
    b_2<List<BannerItem>> offerList(@Header("Authorization") String token);

    /** s1 offer id; the screenshot proves the offer done. */
    @Multipart
    @POST("hotoffers/submit")
    b_2<ApiResponse> submitOffer(@Part MultipartBody.Part image, @Part("data") JsonObject body);

    default b_2<ApiResponse> submitOffer(yc.u_2.c_2 image, JsonObject body) {
        return submitOffer(image.a, body);
    }

    @POST("videos")
    b_2<List<BannerItem>> getVideos(@Body JsonObject body);

    @GET("webtasks")
    b_2<List<BannerItem>> getWebTasks();

    @GET("games")
    b_2<BannerListResponse> getGames();

    @POST("history/coins")
    b_2<List<CoinHistoryItem>> getCoinHistory(@Body JsonObject body);

    @GET("withdraw/methods")
    b_2<WithdrawListResponse> getWithdrawMethods();

    /** s1 title, s2 points, s3 amount, s4 method id, s5 account. */
    @POST("withdraw")
    b_2<ApiResponse> withdraw(@Body JsonObject body);

    @POST("history/withdraw")
    b_2<List<CoinHistoryResponse>> getWithdrawHistory(@Body JsonObject body);

    @POST("history/refer")
    b_2<List<CoinHistoryResponse>> getReferHistory(@Body JsonObject body);

    /** s1 task ("1" spin, "2" quiz, "3" scratch); action 4 asks the day's limit and count, action 8 credits value. */
    @POST("task")
    b_2<ApiResponse> submit(@Body JsonObject body);

    /** value: id of the installed offer. */
    @POST("reward/offer")
    b_2<ApiResponse> claimReward(@Body JsonObject body);

    @POST("reward/daily")
    b_2<ApiResponse> claimDailyReward(@Body JsonObject body);

    /** value: id of the game played. */
    @POST("reward/game")
    b_2<ApiResponse> submitScore(@Body JsonObject body);

    /** action: 10 video, 14 game, 9 web visit; value: the coins. */
    @POST("coins")
    b_2<ApiResponse> addCoins(@Body JsonObject body);

    /** s1: the claim-bonus code (another user's refer code). */
    @POST("bonus")
    b_2<ApiResponse> claimBonus(@Body JsonObject body);
}
