/*
 * Carries the withdraw methods list that ItemListAdapter shows. Points and amount are strings
 * passed straight into the rate text, and image is a path appended to ApiConfig.imageBaseUrl.
 */
package com.app.cashoutapp.Responsemodel;

import java.util.List;

public class WithdrawListResponse {
    private List<Item> data;

    public List<Item> getData() { return data; }

    public static class Item {
        private String id, title, points, amount, image;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPoints() { return points; }
        public String getAmount() { return amount; }
        public String getImage() { return image; }
    }
}
