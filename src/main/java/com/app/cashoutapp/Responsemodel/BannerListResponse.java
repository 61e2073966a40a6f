package com.app.cashoutapp.Responsemodel;

import java.util.List;

/** The games list; code 0 means no data. */
public class BannerListResponse {
    private int code;
    private List<GameResponse.GameItem> items;

    public int getCode() { return code; }
    public List<GameResponse.GameItem> getItems() { return items; }
}
