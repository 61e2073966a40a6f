package utils;

/** The app's own texts from the server's config (shown on the About screen). */
public class AppInfo {
    public static String title, description, image, firstSetting, secondSetting;
}
