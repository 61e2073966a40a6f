// Stand-in for the app's rewarded-ad wrapper (no ad SDK here): a shown ad counts as watched.
package ads;

public class RewardAd {
    public boolean rewarded;
    public boolean loaded;

    public RewardAd(android.content.Context context) {}

    public void load() {
        loaded = true;
    }

    public void show() {
        rewarded = true;
        loaded = false;
    }
}
