package com.peldenex.xunxin.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Puts a drawable beside a TextView's text, on the left, right or bottom, at its own size.
 */
public class ViewStyler {

    /**
     * setCompoundDrawables draws with the bounds already set, so they are set here to the
     * drawable's own minimum size; without them it shows nothing.
     */
    private static Drawable drawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Sets all four sides at once: any top, right or bottom drawable is cleared.
     */
    public static void setLeftBackground(Context context, TextView view, int resId) {
        view.setCompoundDrawables(drawable(context, resId), null, null, null);
    }

    /**
     * This and the next three are other names for setLeftBackground; the right and bottom setters
     * likewise clear the other sides.
     */
    public static void applyLeftStyle(Context context, TextView view, int resId) {
        setLeftBackground(context, view, resId);
    }

    public static void applyStyle(Context context, TextView view, int resId) {
        setLeftBackground(context, view, resId);
    }

    public static void setCreditBackground(Context context, TextView view, int resId) {
        setLeftBackground(context, view, resId);
    }

    public static void setLeftDrawable(Context context, TextView view, int resId) {
        setLeftBackground(context, view, resId);
    }

    public static void setRightBackground(Context context, TextView view, int resId) {
        view.setCompoundDrawables(null, null, drawable(context, resId), null);
    }

    public static void applyRightStyle(Context context, TextView view, int resId) {
        setRightBackground(context, view, resId);
    }

    public static void setBottomDrawable(Context context, TextView view, int resId) {
        view.setCompoundDrawables(null, null, null, drawable(context, resId));
    }

    public static void setStateIcon(Context context, TextView view, int resId) {
        setBottomDrawable(context, view, resId);
    }
}
