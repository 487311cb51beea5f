// Stand-in for the AndroidImageSlider library's pager (its page-change listener under its ProGuard name `e_2`):
// the support library's ViewPager.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class ViewPagerEx extends ViewPager {

    /** OnPageChangeListener */
    public interface e_2 {
        /** onPageScrolled */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** onPageSelected */
        void a(int position);

        /** onPageScrollStateChanged */
        void b(int state);
    }

    public ViewPagerEx(Context context) {
        super(context);
    }
}
