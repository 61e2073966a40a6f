// Stand-in for the app's interstitial-ad wrapper (no ad SDK here): no-op.
package ads;

public class AdManager {
    public AdManager(android.content.Context context) {}

    public void showAd() {}
}
