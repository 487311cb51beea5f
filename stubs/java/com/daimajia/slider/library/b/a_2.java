// Stand-in for the AndroidImageSlider library's BaseSliderView (members under their ProGuard names): one slide,
// with its image, description, scale type, click listener and bundle of extras.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class a_2 {

    /** OnSliderClickListener */
    public interface b_2 {
        /** onSliderClick */
        void a(a_2 slider);
    }

    /** ScaleType */
    public enum c_2 {
        Fit
    }

    protected final Context context;
    protected String description;
    protected int imageRes;
    protected c_2 scaleType = c_2.Fit;
    protected b_2 clickListener;
    private Bundle bundle;

    protected a_2(Context context) {
        this.context = context;
    }

    /** description */
    public a_2 a(String description) {
        this.description = description;
        return this;
    }

    /** image(int) */
    public a_2 c(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    /** setScaleType */
    public a_2 a(c_2 scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** setOnSliderClickListener */
    public a_2 a(b_2 listener) {
        this.clickListener = listener;
        return this;
    }

    /** bundle */
    public a_2 a(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /** getBundle */
    public Bundle i() {
        return bundle;
    }

    /** the slide's view, which SliderLayout shows */
    public abstract View getView();
}
