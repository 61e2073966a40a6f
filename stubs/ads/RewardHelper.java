// Stand-in for the app's rewarded-ad wrapper (no ad SDK here): a shown ad counts as watched.
package ads;

public class RewardHelper {
    public boolean rewarded;
    public boolean adShown;

    public RewardHelper(android.content.Context context) {}

    public void loadAd() {}

    public void showAd() {
        adShown = true;
        rewarded = true;
    }
}
