/*
 * Carries whichever of these fields the server's reply includes. Fields left out keep Java
 * defaults, null for strings and 0 for ints, so a code of 0 or a limit of 0 can also mean the
 * field was absent. The limit callbacks subtract count from limit to get what is left.
 */
package com.app.cashoutapp.Responsemodel;

/** The server's plain answer: code 201 is success, any other code comes with a message. */
public class ApiResponse {
    private int code;
    private String message;
    private User user;
    private String token;
    private int balance;
    private int limit;
    private int count;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public User getUser() { return user; }
    public String getToken() { return token; }
    public int getBalance() { return balance; }
    public int getLimit() { return limit; }
    public int getCount() { return count; }

    /**
     * The account as sent by the server; every value except wallet is a string, including
     * emailVerified.
     */
    public static class User {
        private String id, name, email, phone, country, referCode, profileImage, tokenSalt, emailVerified;
        private int wallet;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getEmail() { return email; }
        public String getPhone() { return phone; }
        public String getCountry() { return country; }
        public String getReferCode() { return referCode; }
        public String getProfileImage() { return profileImage; }
        public String getTokenSalt() { return tokenSalt; }
        public String getEmailVerified() { return emailVerified; }
        public int getWallet() { return wallet; }
    }
}
