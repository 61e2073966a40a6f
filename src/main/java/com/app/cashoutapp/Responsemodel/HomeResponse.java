/*
 * Carries the home grid: an int layout style and the list of entries, each with an id, title,
 * image path and type string, all kept as sent.
 */
package com.app.cashoutapp.Responsemodel;

import java.util.List;

/** The home grid: its layout style and its items. */
public class HomeResponse {
    private int layoutStyle;
    private List<Item> data;

    public int getLayoutStyle() { return layoutStyle; }
    public List<Item> getData() { return data; }

    public static class Item {
        private String id, title, image, type;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getImage() { return image; }
        public String getType() { return type; }
    }
}
