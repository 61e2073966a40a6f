// Stand-in for LuckyWheelView: a wheel of coloured pieces that spins to a target piece and calls back.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import rubikstudio.library.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's LuckyWheelView is a layout around a separate pie view; this one is a single View
 * that paints itself.
 */
public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    List<LuckyItem> pieces = new ArrayList<>();
    int rounds = 1;
    LuckyRoundItemSelectedListener listener;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF bounds = new RectF();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28);
    }

    public void setData(List<LuckyItem> pieces) {
        this.pieces = pieces;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / Math.max(1, pieces.size());
        setRotation(getRotation() % 360);
        animate()
                .rotation(rounds * 360 + 360 - (index + .5f) * sweep)
                .setDuration(rounds * 200L)
                .withEndAction(
                        () -> {
                            if (listener != null) {
                                listener.LuckyRoundItemSelected(index);
                            }
                        })
                .start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int count = pieces.size();
        if (count == 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float sweep = 360f / count;
        float centerX = width / 2f;
        float centerY = height / 2f;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        for (int i = 0; i < count; i++) {
            LuckyItem piece = pieces.get(i);
            paint.setColor(piece.color);
            canvas.drawArc(bounds, i * sweep - 90, sweep, true, paint);
            // Only the colour and topText are painted; the library's wheel also draws each item's
            // icon.
            if (piece.topText == null) {
                continue;
            }
            double angle = Math.toRadians((i + .5) * sweep - 90);
            paint.setColor(Color.WHITE);
            canvas.drawText(
                    piece.topText,
                    (float) (centerX + radius * .6 * Math.cos(angle)),
                    (float) (centerY + radius * .6 * Math.sin(angle)),
                    paint);
        }
    }
}
