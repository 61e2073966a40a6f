/*
 * Runs a countdown on the main looper. start posts the first tick, each tick reports the time left
 * and reposts itself a second later, and cancel drops every pending tick.
 */
package w3;

import android.os.Handler;
import android.os.Looper;

/** Counts down in one-second ticks on the main thread, ending with a tick of 0, then finishes. */
public abstract class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;

    public CountdownTimer(long millis) {
        left = millis;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountdownTimer start() {
        handler.post(this::tick);
        return this;
    }

    public final void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    private void tick() {
        onTick(left);
        if (left <= 0) {
            onFinish();
        } else {
            // For 2500 ms the ticks report 2500, 1500, 500 and then 0 (clamped), after which
            // onFinish runs; a timer built with 0 finishes at its first tick.
            left = Math.max(0, left - 1000);
            handler.postDelayed(this::tick, 1000);
        }
    }
}
