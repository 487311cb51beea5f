// Stand-in for the SquareProgressBar library's view (members under their ProGuard names): an image with a
// progress line drawn along its square border, clockwise from the top centre, and optionally the percentage.
package net.yscs.android.square_progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.yscs.android.square_progressbar.a.c_2;

public class SquareProgressBar extends RelativeLayout {

    private final ImageView imageView;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private boolean opacity;
    private boolean outline;
    private boolean showProgress = true;
    private boolean indeterminate;
    private c_2 percentStyle;

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.GREEN);
        outlinePaint.setStyle(Paint.Style.STROKE);
        d(10);
    }

    private float px(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** setImage */
    public void a(int imageRes) {
        imageView.setImageResource(imageRes);
    }

    /** setColor */
    public void a(String colorString) {
        progressPaint.setColor(Color.parseColor(colorString));
        invalidate();
    }

    /** setProgress */
    public void a(double progress) {
        setProgress(progress);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        if (opacity) {
            imageView.setAlpha((float) Math.max(0.0, Math.min(1.0, progress / 100)));
        }
        invalidate();
    }

    /** setWidth, in dp */
    public void d(int widthDp) {
        progressPaint.setStrokeWidth(px(widthDp));
        outlinePaint.setStrokeWidth(px(widthDp));
        invalidate();
    }

    /** setOpacity: the image shows through as far as the progress has come */
    public void a(boolean opacity) {
        this.opacity = opacity;
        imageView.setAlpha(opacity ? (float) Math.max(0.0, Math.min(1.0, progress / 100)) : 1f);
    }

    /** the whole border as an outline behind the progress line, in the given colour */
    public void a(boolean outline, int color) {
        this.outline = outline;
        outlinePaint.setColor(color);
        invalidate();
    }

    /** setPercentStyle: writes the percentage over the image */
    public void a(c_2 percentStyle) {
        this.percentStyle = percentStyle;
        invalidate();
    }

    /** showProgress */
    public void e(boolean show) {
        this.showProgress = show;
        invalidate();
    }

    /** setIndeterminate: the whole border is drawn and no percentage is written */
    public void f(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    /** getImageView */
    public ImageView a() {
        return getImageView();
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float inset = progressPaint.getStrokeWidth() / 2;
        Path border = new Path();
        border.moveTo(w / 2f, inset);
        border.lineTo(w - inset, inset);
        border.lineTo(w - inset, h - inset);
        border.lineTo(inset, h - inset);
        border.lineTo(inset, inset);
        border.lineTo(w / 2f, inset);
        if (outline) {
            canvas.drawPath(border, outlinePaint);
        }
        if (!showProgress) {
            return;
        }
        PathMeasure measure = new PathMeasure(border, false);
        double fraction = indeterminate ? 1.0 : Math.max(0.0, Math.min(100.0, progress)) / 100;
        Path line = new Path();
        measure.getSegment(0, (float) (measure.getLength() * fraction), line, true);
        canvas.drawPath(line, progressPaint);
        if (percentStyle != null && !indeterminate) {
            percentStyle.draw(canvas, progress, w, h);
        }
    }
}
