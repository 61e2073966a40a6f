package app.ui.handlers;

import android.view.View;

import utils.SessionManager;

/** The offer-wall notice's button: kind 0 counts the notice as seen and goes on to the wall. */
public final class NoticeClickHandler implements View.OnClickListener {
    public final int kind;
    public final OfferAdapter.ViewHolder holder;
    public final SessionManager prefs;

    public NoticeClickHandler(int kind, OfferAdapter.ViewHolder holder, SessionManager prefs) {
        this.kind = kind;
        this.holder = holder;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            prefs.saveValue(prefs.pref.getInt("offerwall_alert", 0) + 1, "offerwall_alert");
            holder.dismissNotice();
        }
    }
}
