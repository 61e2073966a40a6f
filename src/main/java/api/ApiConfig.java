package api;

/** Where the backend is: this machine unless the api.url property says otherwise. */
public class ApiConfig {
    public static String baseUrl = System.getProperty("api.url", "http://127.0.0.1:8080/");
    public static String imageBaseUrl = baseUrl;
}
