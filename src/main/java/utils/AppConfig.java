/*
 * Holds process-wide settings as static fields that the config response fills at start. Screens
 * read them, and write back flags such as balanceChanged and returnedFromPlayer.
 */
package utils;

import com.app.cashoutapp.Responsemodel.SplashConfigResponse;

/** The app's settings, filled from the server's config at start. */
public class AppConfig {
    public static String currency, email, supportUrl, telegram, privacyPolicy;
    public static int dailyBonus, referBonus, spinLimit, scratchLimit, quizLimit, videoLimit, taskLimit, minWithdraw;
    public static String admobAppId, admobAdType, admobUnitId, fbAdType, applovinAdType, applovinUnitId, unityGameId,
            unityAdType, unityUnitId, ironSourceKey, ironAdType, startIoId, startIoAd;
    public static boolean balanceChanged, returnedFromPlayer;
    /**
     * These start as empty strings, so they can be read before the config arrives; the other
     * reference fields start as null and the numbers as 0.
     */
    public static String adNetwork = "", title = "", hotOfferTitle = "", toolbarTitle = "", appName = "";
    public static String shareMessage = "Earn coins with tasks, spins, quizzes and videos, then cash them out.";
    public static int adInterval, selectedIndex;
    public static SplashConfigResponse.ThemeColors themeColors;
}
