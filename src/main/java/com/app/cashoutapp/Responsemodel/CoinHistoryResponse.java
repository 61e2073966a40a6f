package com.app.cashoutapp.Responsemodel;

/** A plain list row: a language (name, languageCode), a withdraw request or a referred user. */
public class CoinHistoryResponse {
    private String name, languageCode, title, amount, status, date;

    public String getName() { return name; }
    public String getLanguageCode() { return languageCode; }
    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getStatus() { return status; }
    public String getDate() { return date; }
}
