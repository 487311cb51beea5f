package com.peldenex.xunxin.gesturepassword;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peldenex.xunxin.prefs.PrefsStore;

/**
 * Nine-point gesture pad. The points the finger passes make a code of digits 1-9; when the finger
 * lifts, a verifying pad compares the code with the stored gesture, an editing pad hands it on.
 * The stored gesture is read when the finger lifts, not taken from the constructor: the tab pages
 * build their pad once at start, and the gesture may be set or changed after that.
 */
public class GestureLockView extends View {

    private final boolean verifyMode;
    private final GestureVerifier.GestureVerifyCallback callback;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;

    public GestureLockView(Activity context, boolean verifyMode, String password,
                           GestureVerifier.GestureVerifyCallback callback) {
        super(context);
        this.verifyMode = verifyMode;
        this.callback = callback;
        paint.setStrokeWidth(8f);
    }

    public void attachTo(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Clears the drawn gesture after delay ms.
     */
    public void setErrorDelay(long delay) {
        postDelayed(new GestureClearRunnable(this), delay);
    }

    void clear() {
        code.setLength(0);
        invalidate();
    }

    private float cellSize() {
        // Square 3x3 grid fitted to the shorter side, e.g. 900x1200 gives 300 px cells.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // Index 0-8 runs row by row, so index % 3 is the column; the grid is centred in the spare
        // width. For 900 wide and index 4: 0 + 1.5 * 300 = 450.
        return (getWidth() - cellSize() * 3) / 2 + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        // index / 3 is the row; for 1200 high and index 4: (1200 - 900) / 2 + 1.5 * 300 = 600.
        return (getHeight() - cellSize() * 3) / 2 + (index / 3 + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new gesture.
                code.setLength(0);
                // fall through: the first point may be under the finger already
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    String digit = String.valueOf(i + 1);
                    // Each point joins once; it counts when the finger is within a third of a cell
                    // of its centre, 100 px for 300 px cells. A point the finger passes between
                    // hits is not added.
                    if (code.indexOf(digit) < 0
                            && Math.hypot(touchX - centerX(i), touchY - centerY(i)) < cellSize() / 3) {
                        code.append(digit);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift with no point touched reports nothing.
                if (code.length() > 0) {
                    String input = code.toString();
                    // Reported on every pad, and before the verify result.
                    callback.onInputChanged(input);
                    if (verifyMode) {
                        // Compared with the gesture stored now, so a change made after the pad was
                        // built is honoured.
                        if (input.equals(PrefsStore.getGesturePassword(getContext()))) {
                            callback.onVerifySucceed();
                        } else {
                            callback.onVerifyFailed();
                        }
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Always consumes the event; without true on down, the move and up events would not reach
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot is a quarter cell wide in radius, smaller than the third-of-a-cell hit distance.
        float radius = cellSize() / 4;
        for (int i = 0; i < 9; i++) {
            boolean selected = code.indexOf(String.valueOf(i + 1)) >= 0;
            paint.setColor(selected ? Color.rgb(0x2b, 0x8c, 0xe8) : Color.LTGRAY);
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        paint.setColor(Color.rgb(0x2b, 0x8c, 0xe8));
        for (int i = 1; i < code.length(); i++) {
            // Digits 1-9 map back to indexes 0-8.
            int from = code.charAt(i - 1) - '1';
            int to = code.charAt(i) - '1';
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
    }
}
