package com.peldenex.xunxin.servicefloating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.peldenex.xunxin.R;

/**
 * The floating customer-service button: shown over other windows while the service runs; tapping
 * it opens the chat.
 */
public class ServiceFloating extends Service {

    private WindowManager windowManager;
    private ImageView floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound. Returning null means no client can bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatingView = new ImageView(this);
        floatingView.setImageResource(R.drawable.xunxin_icon);
        floatingView.setOnClickListener(new FloatingClickListener(this));
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY, while older versions take
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input with the window beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        // The field is cleared after removal, so removeView runs at most once for this view.
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
