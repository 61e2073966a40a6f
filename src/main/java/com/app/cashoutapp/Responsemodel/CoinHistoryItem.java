package com.app.cashoutapp.Responsemodel;

/** One credit in the coin history; viewType 1, 2, 3 mark fb, admob, startapp ad rows. */
public class CoinHistoryItem {
    public int viewType;
    private String title, coins, date;

    public String getTitle() { return title; }
    public String getCoins() { return coins; }
    public String getDate() { return date; }
}
