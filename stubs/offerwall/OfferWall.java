// Stand-in for the CPX offer-wall SDK: plain.
package offerwall;

import android.widget.TextView;

public class OfferWall {
    private android.os.Handler handler;
    private final Runnable pollRunnable = () -> {};

    public OfferWall(offers.OfferRequest request) {}

    public android.os.Handler getHandler() {
        return handler;
    }

    public void setHandler(android.os.Handler handler) {
        this.handler = handler;
    }

    public Runnable getPollRunnable() {
        return pollRunnable;
    }

    public void showWidget(
            android.content.Context context,
            android.widget.LinearLayout parent,
            offers.WidgetConfig config) {
        offers.WidgetConfig.Builder builder = config.b;
        if (!builder.enabled) {
            return;
        }
        TextView label = new TextView(context);
        label.setText("Surveys");
        label.setTextColor(builder.textColor);
        label.setBackgroundColor(builder.backgroundColor);
        parent.addView(label);
    }
}
