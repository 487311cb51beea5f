// Stand-in for the AndroidImageSlider library's SliderLayout (members under their ProGuard names): a pager of
// slides with a dot indicator, turning to the next slide every duration while cycling, with a preset page
// transformer and an optional custom animation.
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends RelativeLayout {

    /** PresetIndicators */
    public enum a_2 {
        Center_Bottom
    }

    /** Transformer */
    public enum b_2 {
        Accordion, Stack
    }

    private final ViewPagerEx pager;
    private final LinearLayout indicator;
    private final List<com.daimajia.slider.library.b.a_2> slides = new ArrayList<com.daimajia.slider.library.b.a_2>();
    private final List<View> slideViews = new ArrayList<View>();
    private final List<ViewPagerEx.e_2> pageListeners = new ArrayList<ViewPagerEx.e_2>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 transformer;
    private BaseAnimationInterface customAnimation;
    private long duration = 4000;
    private boolean cycling = true;
    private int selected;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = slides.size();
            if (count > 1) {
                int to = (pager.getCurrentItem() + 1) % count;
                if (customAnimation != null) {
                    customAnimation.onPrepareCurrentItemLeaveScreen(slideViews.get(pager.getCurrentItem()));
                    customAnimation.onPrepareNextItemShowInScreen(slideViews.get(to));
                }
                pager.setCurrentItem(to, true);
            }
            handler.postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = slideViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator);
        a(a_2.Center_Bottom);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                transformPages();
                for (ViewPagerEx.e_2 listener : pageListeners) {
                    listener.a(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (customAnimation != null && selected < slideViews.size()) {
                    customAnimation.onCurrentItemDisappear(slideViews.get(selected));
                    customAnimation.onNextItemAppear(slideViews.get(position));
                }
                selected = position;
                showSelectedDot();
                for (ViewPagerEx.e_2 listener : pageListeners) {
                    listener.a(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.e_2 listener : pageListeners) {
                    listener.b(state);
                }
            }
        });
    }

    /** addSlider */
    public void a(com.daimajia.slider.library.b.a_2 slider) {
        slides.add(slider);
        slideViews.add(slider.getView());
        View dot = new View(getContext());
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, size, size / 2, size);
        indicator.addView(dot, params);
        adapter.notifyDataSetChanged();
        showSelectedDot();
    }

    /** setPresetTransformer */
    public void a(b_2 transformer) {
        this.transformer = transformer;
        transformPages();
    }

    /** setPresetTransformer by name */
    public void a(String transformerName) {
        for (b_2 t : b_2.values()) {
            if (t.name().equalsIgnoreCase(transformerName)) {
                a(t);
                return;
            }
        }
    }

    /** setPresetIndicator */
    public void a(a_2 presetIndicator) {
        // The argument is ignored: the indicator always sits centred at the bottom, while the
        // library places it by the preset it is given.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
    }

    /** setCustomAnimation */
    public void a(BaseAnimationInterface animation) {
        this.customAnimation = animation;
    }

    /** setDuration */
    public void a(long duration) {
        this.duration = duration;
        if (cycling) {
            b();
        }
    }

    /** addOnPageChangeListener */
    public void a(ViewPagerEx.e_2 listener) {
        pageListeners.add(listener);
    }

    /** startAutoCycle */
    public void b() {
        cycling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, duration);
    }

    /** stopAutoCycle */
    public void a() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            b();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void showSelectedDot() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(i == selected ? Color.WHITE : Color.GRAY);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void transformPages() {
        int width = pager.getWidth();
        if (width == 0 || transformer == null) {
            return;
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            float position = (page.getLeft() - pager.getScrollX()) / (float) width;
            switch (transformer) {
                case Accordion:
                    page.setPivotX(position < 0 ? 0 : width);
                    page.setScaleX(position < 0 ? Math.max(0f, 1f + position) : Math.max(0f, 1f - position));
                    break;
                case Stack:
                    page.setTranslationX(position < 0 ? 0f : -width * position);
                    break;
            }
        }
    }
}
