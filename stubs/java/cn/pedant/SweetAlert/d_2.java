// Stand-in for the sweet-alert-dialog library's progress part under the ProGuard name `d_2`: the wheel that
// SweetAlertDialog shows for its progress type, drawn as an arc in the bar colour that c(int) sets.
package cn.pedant.SweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class d_2 extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    d_2(Context context) {
        super(context);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        barPaint.setColor(Color.rgb(0x97, 0x97, 0x97));
    }

    /** setBarColor */
    public void c(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = barPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A fixed arc that never spins, unlike the library's wheel.
        canvas.drawArc(bounds, -90, 270, false, barPaint);
    }
}
