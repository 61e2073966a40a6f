// Stand-in for ScratchView: a grey cover scratched off by touch; reveals at half the 10x10 cells.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the ScratchView library, which measures the share of cleared pixels, this stub judges the
 * scratch by a 10x10 grid: each touch marks the one cell under it, whatever the 40-pixel eraser
 * circle covers. At 50 marked cells the whole cover clears and the listener fires; later touches
 * do nothing until mask().
 */
public class ScratchView extends View {
    public interface IRevealListener {
        default void onRevealed(ScratchView view) {}
    }

    private Bitmap scratchBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private Canvas canvas = new Canvas();
    private final Paint bitmapPaint = new Paint();
    private float revealPercent;
    Bitmap layer;
    Paint eraser = new Paint();
    boolean[] cells = new boolean[100];
    boolean revealed;
    IRevealListener listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width < 1 || height < 1) {
            return;
        }
        scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scratchBitmap.eraseColor(Color.GRAY);
        layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(layer);
        if (!revealed) {
            canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (revealed || action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        canvas.drawCircle(x, y, 40, eraser);
        cells[toCell(y / getHeight()) * 10 + toCell(x / getWidth())] = true;
        int scratched = 0;
        for (boolean cell : cells) {
            if (cell) {
                scratched++;
            }
        }
        revealPercent = scratched / 100f;
        if (revealPercent >= .5f) {
            revealed = true;
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (listener != null) {
                listener.onRevealed(this);
            }
        }
        invalidate();
        return true;
    }

    static int toCell(float fraction) {
        return Math.max(0, Math.min(9, (int) (fraction * 10)));
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Covers the card again. */
    public void mask() {
        revealed = false;
        revealPercent = 0;
        cells = new boolean[100];
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);
        invalidate();
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }
}
