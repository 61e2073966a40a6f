/*
 * Maps the server's app-settings reply. The top level holds a status, currency, message and
 * settings string, and data holds a list of Item records with the app's texts, links, limits and
 * flags. ThemeColors is a separate shape for the spin wheel, which SpinDataCallback stores in
 * AppState and AppConfig.
 */
package com.app.cashoutapp.Responsemodel;

import java.util.List;

/** The app's settings from the server; status 0 means the server refused. */
public class SplashConfigResponse {
    private int status;
    private String currency, message, settings;
    /**
     * This class picks no entry from the list, so callers choose which one to read. A list the
     * reply leaves out stays null.
     */
    private List<Item> data;

    public int getStatus() { return status; }
    public String getCurrency() { return currency; }
    public String getMessage() { return message; }
    public String getSettings() { return settings; }
    public List<Item> getData() { return data; }

    public static class Item {
        /**
         * Texts and links stay strings as sent; adConfig and alertType are kept as raw strings and
         * are not parsed here.
         */
        private String title, description, image, email, supportUrl, telegram, privacyPolicy, adConfig, alertType, updateMessage;
        /**
         * Per-feature limits and amounts as whole numbers; a value the reply leaves out reads as
         * 0.
         */
        private int dailyBonus, referBonus, spinLimit, scratchLimit, quizLimit, videoLimit, taskLimit, minWithdraw, versionCode;
        /**
         * Both default to false when the reply leaves them out.
         */
        private boolean alertEnabled, forceUpdate;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getImage() { return image; }
        public String getEmail() { return email; }
        public String getSupportUrl() { return supportUrl; }
        public String getTelegram() { return telegram; }
        public String getPrivacyPolicy() { return privacyPolicy; }
        public String getAdConfig() { return adConfig; }
        public String getAlertType() { return alertType; }
        public String getUpdateMessage() { return updateMessage; }
        public int getDailyBonus() { return dailyBonus; }
        public int getReferBonus() { return referBonus; }
        public int getSpinLimit() { return spinLimit; }
        public int getScratchLimit() { return scratchLimit; }
        public int getQuizLimit() { return quizLimit; }
        public int getVideoLimit() { return videoLimit; }
        public int getTaskLimit() { return taskLimit; }
        public int getMinWithdraw() { return minWithdraw; }
        public int getVersionCode() { return versionCode; }
        public boolean isAlertEnabled() { return alertEnabled; }
        public boolean isForceUpdate() { return forceUpdate; }
    }

    /** The spin wheel's eight labels (coin amounts) and colours. */
    public static class ThemeColors {
        /**
         * textN and colorN belong to the same wheel piece by number, text1 with color1 up to text8
         * with color8. There is no list, so these fields fix the count at eight.
         */
        private String text1, text2, text3, text4, text5, text6, text7, text8;
        private String color1, color2, color3, color4, color5, color6, color7, color8;

        public String getText1() { return text1; }
        public String getText2() { return text2; }
        public String getText3() { return text3; }
        public String getText4() { return text4; }
        public String getText5() { return text5; }
        public String getText6() { return text6; }
        public String getText7() { return text7; }
        public String getText8() { return text8; }
        public String getColor1() { return color1; }
        public String getColor2() { return color2; }
        public String getColor3() { return color3; }
        public String getColor4() { return color4; }
        public String getColor5() { return color5; }
        public String getColor6() { return color6; }
        public String getColor7() { return color7; }
        public String getColor8() { return color8; }
    }
}
