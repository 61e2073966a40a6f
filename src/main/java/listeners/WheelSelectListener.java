package listeners;

import com.app.cashoutapp.Responsemodel.SplashConfigResponse;
import com.app.cashoutapp.ui.activity.SpinActivity;

import rubikstudio.library.LuckyWheelView;

/** Kind 1: the prize is the coins written on the piece the wheel stopped on; a rewarded ad then pays it. */
public final class WheelSelectListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    public final int kind;
    public final SpinActivity activity;
    public final SplashConfigResponse.ThemeColors colors;

    public WheelSelectListener(int kind, SpinActivity activity, SplashConfigResponse.ThemeColors colors) {
        this.kind = kind;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        if (kind == 1) {
            String[] texts = {colors.getText1(), colors.getText2(), colors.getText3(), colors.getText4(),
                    colors.getText5(), colors.getText6(), colors.getText7(), colors.getText8()};
            activity.winAmount = Integer.parseInt(texts[index].trim());
            // onResume requests the spin reward once the ad was watched
            activity.rewardHelper.showAd();
        }
    }
}
