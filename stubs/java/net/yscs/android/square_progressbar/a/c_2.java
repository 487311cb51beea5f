// Stand-in for the SquareProgressBar library's PercentStyle under its ProGuard name `c_2`: how the bar writes
// its percentage (alignment, text size, percent sign, colour).
package net.yscs.android.square_progressbar.a;

import android.graphics.Canvas;
import android.graphics.Paint;

public class c_2 {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean percentSign;

    public c_2(Paint.Align align, float textSize, boolean percentSign, int color) {
        paint.setTextAlign(align);
        paint.setTextSize(textSize);
        paint.setColor(color);
        this.percentSign = percentSign;
    }

    /** writes the progress at the centre of a width x height box */
    public void draw(Canvas canvas, double progress, int width, int height) {
        String text = String.valueOf((int) progress) + (percentSign ? "%" : "");
        float x = paint.getTextAlign() == Paint.Align.LEFT ? 0 : paint.getTextAlign() == Paint.Align.RIGHT ? width : width / 2f;
        float y = height / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, x, y, paint);
    }
}
