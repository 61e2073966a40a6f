// Stand-in for the app's banner-ad wrapper (no ad SDK here): no-op.
package ads;

public class BannerAdHelper {
    public BannerAdHelper(android.content.Context context) {}

    public void loadBanner(android.view.View banner) {}

    public void loadAds() {}
}
