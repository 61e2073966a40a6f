/*
 * Wraps the game entry shape that BannerListResponse lists; every value, coin and time included,
 * is a string.
 */
package com.app.cashoutapp.Responsemodel;

public class GameResponse {
    /**
     * Static, so it can be created without a GameResponse instance.
     */
    public static class GameItem {
        private String id, title, description, coin, time, image, url;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getCoin() { return coin; }
        public String getTime() { return time; }
        public String getImage() { return image; }
        public String getUrl() { return url; }
    }
}
