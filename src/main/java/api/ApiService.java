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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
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
    Call<SplashConfigResponse> getConfig();

    /** s1 email, s2 password. */
    @POST("login")
    Call<ApiResponse> signIn(@Body JsonObject body);

    /** s1 name, s2 email, s3 password, s4 phone, s5 refer code of another user (may be empty). */
    @POST("signup")
    Call<ApiResponse> signUp(@Body JsonObject body);

    /** s1 email: the server mails a 6-digit code. */
    @POST("otp/send")
    Call<ApiResponse> sendOtp(@Body JsonObject body);

    @POST("otp/verify")
    Call<ApiResponse> verifyOtp(@Query("otp") String otp, @Query("email") String email);

    @POST("otp/reset")
    Call<ApiResponse> resetPassword(@Query("email") String email, @Query("password") String password, @Query("otp") String otp);

    /** s1 email, s2 phone. */
    @POST("profile")
    Call<ApiResponse> updateProfile(@Body JsonObject body);

    @Multipart
    @POST("profile/image")
    Call<ApiResponse> updateProfileWithImage(@Part MultipartBody.Part image, @Part("data") JsonObject body);

    /** NetworkUtils.sign of {oldp, newp}. */
    @POST("password")
    Call<ApiResponse> changePassword(@Body JsonObject body);

    @GET("notice")
    Call<List<BannerItem>> getNotice();

    @GET
    Call<ResponseBody> visitUrl(@Url String url);

    @GET("languages")
    Call<List<CoinHistoryResponse>> getLanguages();

    @GET("home")
    Call<HomeResponse> getHomeItems();

    @GET("sliders")
    Call<List<BannerItem>> getSliders();

    @GET("spin")
    Call<SplashConfigResponse.ThemeColors> getSpinData();

    /** App-install offers. */
    @POST("offers")
    Call<List<BannerItem>> getOffers(@Body JsonObject body);

    @GET("hotoffers")
    Call<List<BannerItem>> offerList(@Header("Authorization") String token);

    /** s1 offer id; the screenshot proves the offer done. */
    @Multipart
    @POST("hotoffers/submit")
    Call<ApiResponse> submitOffer(@Part MultipartBody.Part image, @Part("data") JsonObject body);

    @POST("videos")
    Call<List<BannerItem>> getVideos(@Body JsonObject body);

    @GET("webtasks")
    Call<List<BannerItem>> getWebTasks();

    @GET("games")
    Call<BannerListResponse> getGames();

    @POST("history/coins")
    Call<List<CoinHistoryItem>> getCoinHistory(@Body JsonObject body);

    @GET("withdraw/methods")
    Call<WithdrawListResponse> getWithdrawMethods();

    /** s1 title, s2 points, s3 amount, s4 method id, s5 account. */
    @POST("withdraw")
    Call<ApiResponse> withdraw(@Body JsonObject body);

    @POST("history/withdraw")
    Call<List<CoinHistoryResponse>> getWithdrawHistory(@Body JsonObject body);

    @POST("history/refer")
    Call<List<CoinHistoryResponse>> getReferHistory(@Body JsonObject body);

    /** s1 task ("1" spin, "2" quiz, "3" scratch); action 4 asks the day's limit and count, action 8 credits value. */
    @POST("task")
    Call<ApiResponse> submit(@Body JsonObject body);

    /** value: id of the installed offer. */
    @POST("reward/offer")
    Call<ApiResponse> claimReward(@Body JsonObject body);

    @POST("reward/daily")
    Call<ApiResponse> claimDailyReward(@Body JsonObject body);

    /** value: id of the game played. */
    @POST("reward/game")
    Call<ApiResponse> submitScore(@Body JsonObject body);

    /** action: 10 video, 14 game, 9 web visit; value: the coins. */
    @POST("coins")
    Call<ApiResponse> addCoins(@Body JsonObject body);

    /** s1: the claim-bonus code (another user's refer code). */
    @POST("bonus")
    Call<ApiResponse> claimBonus(@Body JsonObject body);
}
