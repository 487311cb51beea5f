/*
 * Shows three remote images inside square progress bars and manages what a tap on each one does.
 * Call setUrls and initViews before loadImages. initViews finds the views, builds the shared
 * display options and gives each image a tap handler that only shows an error dialog. loadImages
 * starts one download per URL. Per-image progress listeners then update the bars, and per-image
 * load listeners swap the tap handler once their picture arrives. The listener classes read and
 * set the package-private fields directly.
 */
package com.peldenex.xunxin.imagegallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.SquareProgressBarHelper;

import net.yscs.android.square_progressbar.SquareProgressBar;

/**
 * 处理图片的展示效果和加载动作
 */
public class ImageGallery {
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageLoader imageLoader = null;
    /**
     * The matching progress listener sets each flag on its first update, so its bar is prepared
     * only once.
     */
    boolean progressStarted1 = false;
    boolean progressStarted2 = false;
    boolean progressStarted3 = false;
    Activity activity;
    private DisplayImageOptions displayOptions = null;
    /**
     * Must hold at least three entries before loadImages, or before a loaded image is tapped.
     * Indexes 0 to 2 map to image1 to image3.
     */
    String[] urls = null;

    public void setUrls(String... urls) {
        this.urls = urls;
    }

    SquareProgressBar progressBar1;
    SquareProgressBar progressBar2;
    SquareProgressBar progressBar3;
    private SquareProgressBarHelper progressGroup;
    private TextView blacklistText1, blacklistText2, blacklistText3,
            blacklistText4, blacklistText5;
    private LinearLayout blacklistLayout;

    public void initViews(Activity activity) {
        this.activity = activity;
        // Disc caching matters here, because the open listeners look up the downloaded file in the
        // disc cache by its URL. RGB_565 uses two bytes per pixel and has no alpha.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppConfig.defaultPicIcon)
                .showImageForEmptyUri(AppConfig.defaultPicIcon)
                .showImageOnFail(AppConfig.defaultPicIcon).cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置加载图片的格式
                .build();
        this.imageLoader = ImageLoader.getInstance();
        this.blacklistLayout = (LinearLayout) activity
                .findViewById(R.id.blacklist_layout);
        this.blacklistText1 = (TextView) activity
                .findViewById(R.id.blacklist1);
        this.blacklistText2 = (TextView) activity
                .findViewById(R.id.blacklist2);
        this.blacklistText3 = (TextView) activity
                .findViewById(R.id.blacklist3);
        this.blacklistText4 = (TextView) activity
                .findViewById(R.id.blacklist4);
        this.blacklistText5 = (TextView) activity
                .findViewById(R.id.blacklist5);

        this.progressBar1 = (SquareProgressBar) activity
                .findViewById(R.id.subi0);
        this.progressBar2 = (SquareProgressBar) activity
                .findViewById(R.id.subi1);
        this.progressBar3 = (SquareProgressBar) activity
                .findViewById(R.id.subi2);

        this.progressGroup = new SquareProgressBarHelper(); // 图片进度条封装
        progressGroup.setBars(progressBar1, progressBar2, progressBar3);
        // Set on all three bars before any download starts.
        progressGroup.setIndeterminate(true);
        progressGroup.setAnimated(false);// 是否带动画效果

        this.image1 = progressBar1.a();
        this.image2 = progressBar2.a();
        this.image3 = progressBar3.a();

        // These handlers stay in place while a load is pending, has failed or was cancelled. Each
        // load listener replaces its image's handler only after a successful load.
        image1.setOnClickListener(new FirstImageClickListener(this, activity));
        image2.setOnClickListener(new SecondImageClickListener(this, activity));
        image3.setOnClickListener(new ThirdImageClickListener(this, activity));
    }

    public void setBlacklistVisible(boolean visible) {
        // The layout is null before initViews runs or when the screen lacks the view; in that case
        // the call does nothing. GONE also gives up the space the layout took.
        if (blacklistLayout != null) {
            if (visible) {
                blacklistLayout.setVisibility(View.VISIBLE);
            } else {
                blacklistLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs setUrls and initViews first. The three loads run independently and may finish in any
     * order.
     */
    public void loadImages() {
        // 加载三张图片, 并在进度条中显示加载进度
        imageLoader.displayImage(urls[0], image1, displayOptions,
                new FirstImageLoadListener(this), new FirstProgressListener(
                this));
        imageLoader.displayImage(urls[1], image2, displayOptions,
                new SecondImageLoadListener(this), new SecondProgressListener(
                this));
        imageLoader.displayImage(urls[2], image3, displayOptions,
                new ThirdImageLoadListener(this), new ThirdProgressListener(
                this));
    }
}
