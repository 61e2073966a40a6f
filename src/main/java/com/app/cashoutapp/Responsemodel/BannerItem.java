/*
 * Holds one list entry. All server values stay strings, so coin and points are shown as text just
 * as they arrive.
 */
package com.app.cashoutapp.Responsemodel;

/** One row of the server's lists: notices, sliders, offers, hot offers, videos and web tasks. */
public class BannerItem {
    /**
     * Chooses the row kind in OfferAdapter. The field is public and mutable, and an unset value of
     * 0 means a plain offer row.
     */
    public int viewType;
    private String id, title, message, description, image, type, link, url, coin, packageName, videoId, time, points;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getDescription() { return description; }
    public String getImage() { return image; }
    public String getType() { return type; }
    public String getLink() { return link; }
    public String getUrl() { return url; }
    public String getCoin() { return coin; }
    public String getPackageName() { return packageName; }
    public String getVideoId() { return videoId; }
    public String getTime() { return time; }
    public String getPoints() { return points; }
}
