/*
 * Shows one record's details as fifteen text rows and up to eight image thumbnails. onCreate
 * builds the image loader options and registers the layout, onCreateView looks up every row,
 * caption, spinner and square progress bar, and onActivityCreated takes the thumbnails from inside
 * the bars. onModel must come after all three, because it writes to those fields. It receives a
 * CompositeInfo through Callbacks.ModelCallback, fills rows 3 to 15 by mapping field values to
 * string resources, and calls bindImages for the thumbnails. Each shown thumbnail loads through a
 * per-slot loading listener, and a tap on it reloads the image with a progress listener and opens
 * the cached file.
 */
package com.peldenex.xunxin.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.SquareProgressBarHelper;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.tabfm.BaseScrollNoTitleFragment;
import com.peldenex.xunxin.util.AppLog;

import net.yscs.android.square_progressbar.SquareProgressBar;

public class InvestmentLoanInfoFragment extends BaseScrollNoTitleFragment implements Callbacks.ModelCallback {

    private View rootView;

    /**
     * Text rows looked up in onCreateView; onModel writes rows 3 through 15.
     */
    private TextView loanInfo1;
    private TextView loanInfo2;
    private TextView loanInfo3;
    private TextView loanInfo4;
    private TextView loanInfo5;
    private TextView loanInfo6;
    private TextView loanInfo7;
    private TextView loanInfo8;
    private TextView loanInfo9;
    private TextView loanInfo10;
    private TextView loanInfo11;
    private TextView loanInfo12;
    private TextView loanInfo13;
    private TextView loanInfo14;
    private TextView loanInfo15;
    /**
     * Container of the image section; bindImages hides it when no slot has an image address.
     */
    private LinearLayout biddingImageLayout;
    /**
     * Package-private, like the thumbnail and spinner fields below, so listener classes in this
     * package can reach them; the tap listeners for slots 5 to 8 pass these bars to
     * createProgressListener.
     */
    SquareProgressBar squareProgress1;
    SquareProgressBar squareProgress2;
    SquareProgressBar squareProgress3;
    SquareProgressBar squareProgress4;
    SquareProgressBar squareProgress5;
    SquareProgressBar squareProgress6;
    SquareProgressBar squareProgress7;
    SquareProgressBar squareProgress8;
    /**
     * Not looked up by id: initThumbViews copies each one from the image view inside the matching
     * square bar, so these stay null until onActivityCreated has run.
     */
    ImageView thumb1;
    ImageView thumb2;
    ImageView thumb3;
    ImageView thumb4;
    ImageView thumb5;
    ImageView thumb6;
    ImageView thumb7;
    ImageView thumb8;
    /**
     * Per-slot spinners; LoadProgress5Listener, LoadProgress6Listener and LoadProgress7Listener
     * show and hide the fifth to seventh of them around a load.
     */
    ProgressBar loadProgress1;
    ProgressBar loadProgress2;
    ProgressBar loadProgress3;
    ProgressBar loadProgress4;
    ProgressBar loadProgress5;
    ProgressBar loadProgress6;
    ProgressBar loadProgress7;
    ProgressBar loadProgress8;
    /**
     * Captions under the thumbnails; bindImages hides all eight and then shows only those whose
     * slot has an image address.
     */
    private TextView imageTv1;
    private TextView imageTv2;
    private TextView imageTv3;
    private TextView imageTv4;
    private TextView imageTv5;
    private TextView imageTv6;
    private TextView imageTv7;
    private TextView imageTv8;

    private boolean loaded = false;
    /**
     * Starts as an empty instance and is replaced by bean.detail on each onModel call that passes
     * the null checks.
     */
    private SettingsInfo loanDetail = new SettingsInfo();

    /**
     * Groups the eight square bars so one call sets indeterminate mode and animation for all of
     * them; built in initThumbViews.
     */
    private SquareProgressBarHelper progressGroup;

    /**
     * Set in onCreate and read by the tap and save listeners through the fragment; the loader is
     * the shared ImageLoader singleton.
     */
    ImageLoader imageLoader = null;
    DisplayImageOptions displayOptions = null;

    public InvestmentLoanInfoFragment() {
    }


    /**
     * Carries no arguments bundle; all data arrives later through onModel.
     */
    public static InvestmentLoanInfoFragment newInstance() {
        InvestmentLoanInfoFragment fm = new InvestmentLoanInfoFragment();

        return fm;
    }

    @Override
    public void onAttach(Activity activity) {
        AppLog.logError("InvestmentLoanInfoFm onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.logError("InvestmentLoanInfoFm onCreate");
        setFragmentName("InvestmentLoanInfoFm");
        super.onCreate(savedInstanceState);

        // The same placeholder drawable is shown while loading, for an empty URI and on failure.
        // Images are kept in memory and on disk, and the save listeners read the file back from
        // the disk cache after a tap-triggered load. RGB_565 uses two bytes per pixel and has no
        // alpha channel.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.trang)
                .showImageForEmptyUri(R.drawable.trang)
                .showImageOnFail(R.drawable.trang)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        this.imageLoader = ImageLoader.getInstance();
        // Passes the layout resource to the base class; onCreateView takes its root view from
        // super.onCreateView and looks every view up inside it.
        loadLayout(R.layout.new_investment_loan_info_fm);
    }

    /**
     * Reads the eight squareProgress fields, so it must run after onCreateView has set them. The
     * bars are set indeterminate and unanimated, and their inner image views become thumb1 to
     * thumb8.
     */
    private void initThumbViews() {
		progressGroup = new SquareProgressBarHelper();
		progressGroup.setBars(squareProgress1, squareProgress2, squareProgress3, squareProgress4, squareProgress5, squareProgress6, squareProgress7, squareProgress8);

		progressGroup.setIndeterminate(true);
		progressGroup.setAnimated(false);

		thumb1 = squareProgress1.getImageView();
		thumb2 = squareProgress2.getImageView();
		thumb3 = squareProgress3.getImageView();
		thumb4 = squareProgress4.getImageView();
		thumb5 = squareProgress5.getImageView();
		thumb6 = squareProgress6.getImageView();
		thumb7 = squareProgress7.getImageView();
		thumb8 = squareProgress8.getImageView();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        AppLog.logError("InvestmentLoanInfoFm onCreateView");

        // Every findViewById below searches this root; an id missing from the layout leaves its
        // field null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        loanInfo1 = (TextView) rootView.findViewById(R.id.loan_info1);
        loanInfo2 = (TextView) rootView.findViewById(R.id.loan_info2);
        loanInfo3 = (TextView) rootView.findViewById(R.id.loan_info3);
        loanInfo4 = (TextView) rootView.findViewById(R.id.loan_info4);
        loanInfo5 = (TextView) rootView.findViewById(R.id.loan_info5);
        loanInfo6 = (TextView) rootView.findViewById(R.id.loan_info6);
        loanInfo7 = (TextView) rootView.findViewById(R.id.loan_info7);
        loanInfo8 = (TextView) rootView.findViewById(R.id.loan_info8);
        loanInfo9 = (TextView) rootView.findViewById(R.id.loan_info9);
        loanInfo10 = (TextView) rootView.findViewById(R.id.loan_info10);
        loanInfo11 = (TextView) rootView.findViewById(R.id.loan_info11);
        loanInfo12 = (TextView) rootView.findViewById(R.id.loan_info12);
        loanInfo13 = (TextView) rootView.findViewById(R.id.loan_info13);
        loanInfo14 = (TextView) rootView.findViewById(R.id.loan_info14);
        loanInfo15 = (TextView) rootView.findViewById(R.id.loan_info15);
        biddingImageLayout = (LinearLayout) rootView.findViewById(R.id.biddingImageLayout);
        // Bar ids subi1 to subi8 map in order to squareProgress1 to squareProgress8, and through
        // initThumbViews to thumb1 to thumb8.
        this.squareProgress1 = (SquareProgressBar) rootView.findViewById(R.id.subi1);
		this.squareProgress2 = (SquareProgressBar) rootView.findViewById(R.id.subi2);
		this.squareProgress3 = (SquareProgressBar) rootView.findViewById(R.id.subi3);
		this.squareProgress4 = (SquareProgressBar) rootView.findViewById(R.id.subi4);
		this.squareProgress5 = (SquareProgressBar) rootView.findViewById(R.id.subi5);
		this.squareProgress6 = (SquareProgressBar) rootView.findViewById(R.id.subi6);
		this.squareProgress7 = (SquareProgressBar) rootView.findViewById(R.id.subi7);
		this.squareProgress8 = (SquareProgressBar) rootView.findViewById(R.id.subi8);
        this.loadProgress1 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar1);
        this.loadProgress2 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar2);
        this.loadProgress3 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar3);
        this.loadProgress4 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar4);
        this.loadProgress5 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar5);
        this.loadProgress6 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar6);
        this.loadProgress7 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar7);
        this.loadProgress8 = (ProgressBar) rootView.findViewById(R.id.loadProgressBar8);
        this.imageTv1 = (TextView) rootView.findViewById(R.id.imagetv1);
        this.imageTv2 = (TextView) rootView.findViewById(R.id.imagetv2);
        this.imageTv3 = (TextView) rootView.findViewById(R.id.imagetv3);
        this.imageTv4 = (TextView) rootView.findViewById(R.id.imagetv4);
        this.imageTv5 = (TextView) rootView.findViewById(R.id.imagetv5);
        this.imageTv6 = (TextView) rootView.findViewById(R.id.imagetv6);
        this.imageTv7 = (TextView) rootView.findViewById(R.id.imagetv7);
        this.imageTv8 = (TextView) rootView.findViewById(R.id.imagetv8);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here rather than in onCreate because the bars only exist once onCreateView has
        // run.
        initThumbViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        AppLog.logError("InvestmentLoanInfoFm onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing unless bean, bean.base and bean.detail are all non-null, and then every view
     * keeps its current content. Otherwise the images are bound first, then each row is set from
     * one field. A field equal to AppConfig.zeroText, typeOne or typeTwo shows a matching string
     * resource, and rows with three outcomes clear their text for any other value.
     */
    @Override
    public void onModel(CompositeInfo bean) {
        if (bean != null && bean.base != null && bean.detail != null) {
			loanDetail = bean.detail;
			bindImages(loanDetail);
            // String concatenation turns a null name into the text "null" rather than failing.
            loanInfo5.setText(bean.base.name + "");

            // The region counts as missing when it is null, the literal text "null" or empty; for
            // example "" shows testifyNo1.
            if (bean.base.region != null && !bean.base.region.equals("null") &&
                    bean.base.region.length() != 0) {
                loanInfo6.setText(bean.base.region);
            } else {
                loanInfo6.setText(R.string.testifyNo1);
            }

            if (loanInfo3 != null && bean != null && bean.base != null) {
                // A null or empty currency shows the noStart string instead; row 4 does the same
                // with postalCode.
                if (bean.base.currency != null &&
                        !bean.base.currency.equals("")) {
                    loanInfo3.setText(bean.base.currency);
                } else {
                    loanInfo3.setText(getString(R.string.noStart));
                }
            }

            if (loanInfo4 != null && bean != null && bean.base != null) {
                if (bean.base.postalCode != null &&
                        !bean.base.postalCode.equals("")) {
                    loanInfo4.setText(bean.base.postalCode);
                } else {
                    loanInfo4.setText(getString(R.string.noStart));
                }
            }

            // Logs the raw values just written to rows 3 and 4.
            AppLog.logError("money_fullfill_date:" + bean.base.currency);
            AppLog.logError("end_repay_date:" + bean.base.postalCode);

            if (loanInfo7 != null && bean != null) {
                // This reads bean.extra.extraInfo, which the outer guard does not check. A null
                // extra, or a null identityCardTestify, throws here.
                if (bean.extra.extraInfo.identityCardTestify.equals(AppConfig.zeroText)) {
                    loanInfo7.setText(R.string.testifyNo1);
                } else {
                    loanInfo7.setText(R.string.testifyOk1);
                }
            }

            // zeroText shows testifyNo1, typeOne shows testifyOk0, and any other value clears the
            // row.
            if (loanInfo8 != null && bean != null && bean.base != null) {
                if (bean.extra.extraInfo.homeAddressTestify.equals(AppConfig.zeroText)) {
                    loanInfo8.setText(R.string.testifyNo1);
                } else if (bean.extra.extraInfo.homeAddressTestify.equals(AppConfig.typeOne)) {
                    loanInfo8.setText(R.string.testifyOk0);
                } else {
                    loanInfo8.setText("");
                }
            }

            // Two outcomes only: zeroText shows testifyNo2, and every other value, typeOne
            // included, shows testifyOk1.
            if (loanInfo9 != null && bean != null) {
                if (bean.extra.extraInfo.incomeTestify.equals(AppConfig.zeroText)) {
                    loanInfo9.setText(R.string.testifyNo2);
                } else {
                    loanInfo9.setText(R.string.testifyOk1);
                }
            }

            if (loanInfo10 != null && bean != null && bean.base != null) {
                // Reads marriage directly from bean.extra, not from bean.extra.extraInfo like the
                // rows around it.
                if (bean.extra.marriage.equals(AppConfig.zeroText)) {
                    loanInfo10.setText(R.string.testifyNo4);
                } else if (bean.extra.marriage.equals(AppConfig.typeOne)) {
                    loanInfo10.setText(R.string.testifyOk2);
                } else {
                    loanInfo10.setText("");
                }
            }

            if (loanInfo11 != null && bean != null && bean.base != null) {
                if (bean.extra.extraInfo.otherWorkTestify.equals(AppConfig.zeroText)) {
                    loanInfo11.setText(R.string.testifyNo5);
                } else if (bean.extra.extraInfo.otherWorkTestify.equals(AppConfig.typeOne)) {
                    loanInfo11.setText(R.string.testifyOk1);
                } else {
                    loanInfo11.setText("");
                }
            }

            if (loanInfo12 != null && bean != null) {
                // No else branch here: an unknown creditReport leaves whatever text loanInfo12 held
                // from the layout or an earlier onModel call.
                if (bean.extra.extraInfo.creditReport.equals(AppConfig.zeroText)) {
                    loanInfo12.setText(R.string.testifyNo1);
                } else if (bean.extra.extraInfo.creditReport.equals(AppConfig.typeOne)) {
                    loanInfo12.setText(R.string.testifyOk1);
                } else if (bean.extra.extraInfo.creditReport.equals(AppConfig.typeTwo)) {
                    loanInfo12.setText(R.string.testifyNo6);
                }
            }

            if (loanInfo13 != null && bean != null && bean.base != null) {
                // Compares property.size, a field of bean.extra.property, against the same
                // constants.
                if (bean.extra.property.size.equals(AppConfig.zeroText)) {
                    loanInfo13.setText(R.string.testifyNo3);
                } else if (bean.extra.property.size.equals(AppConfig.typeOne)) {
                    loanInfo13.setText(R.string.testifyOk3);
                } else {
                    loanInfo13.setText("");
                }
            }

            if (loanInfo14 != null && bean != null) {
                // Reads educationCert from bean.base rather than from bean.extra; any value other
                // than zeroText shows testifyOk4.
                if (bean.base.educationCert.equals(AppConfig.zeroText)) {
                    loanInfo14.setText(R.string.testifyNo2);
                } else {
                    loanInfo14.setText(R.string.testifyOk4);
                }
            }

            if (loanInfo15 != null && bean != null && bean.base != null) {
                if (bean.extra.extraInfo.additionTestify.equals(AppConfig.zeroText)) {
                    loanInfo15.setText(R.string.testifyNo4);
                } else if (bean.extra.extraInfo.additionTestify.equals(AppConfig.typeOne)) {
                    loanInfo15.setText(R.string.testifyOk5);
                } else {
                    loanInfo15.setText("");
                }
            }
        }
    }

    /**
     * Package-private factory that the tap listeners for slots 5 to 8 use to drive one square bar
     * while a tap-triggered load runs.
     */
    ImageLoadingProgressListener createProgressListener(SquareProgressBar progressBar) {
		return new SquareProgressListener(progressBar);
	}

    private void bindImages(SettingsInfo bImages) {
		if (bImages != null) {
			// Appending "" renders a null field as the caption "null".
			imageTv1.setText(bImages.summary + "");
			imageTv1.setVisibility(View.GONE);
			imageTv2.setText(bImages.source + "");
			imageTv2.setVisibility(View.GONE);
			imageTv3.setText(bImages.category + "");
			imageTv3.setVisibility(View.GONE);
			imageTv4.setText(bImages.link + "");
			imageTv4.setVisibility(View.GONE);
			imageTv5.setText(bImages.comments + "");
			imageTv5.setVisibility(View.GONE);
			imageTv6.setText(bImages.priority + "");
			imageTv6.setVisibility(View.GONE);
			imageTv7.setText(bImages.location + "");
			imageTv7.setVisibility(View.GONE);
			imageTv8.setText(bImages.notes + "");
			imageTv8.setVisibility(View.GONE);
			// Set by any slot that matches; decides whether the whole image section is shown.
			boolean hasImages = false;
			if (bImages.title != null && bImages.title.contains("http://")) {
				imageTv1.setVisibility(View.VISIBLE);
				// A later bindImages call replaces this listener only if the slot matches again.
				thumb1.setOnClickListener(new FirstImageSaveClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.subtitle, thumb1, displayOptions, new ImageLoadingRListener(this));
				hasImages = true;
			}
			if (bImages.content != null && bImages.content.contains("http://")) {
				imageTv2.setVisibility(View.VISIBLE);
				thumb2.setOnClickListener(new SecondImageSaveClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.author, thumb2, displayOptions, new ImageLoadingSListener(this));
				hasImages = true;
			}
			if (bImages.publishTime != null && bImages.publishTime.contains("http://")) {
				imageTv3.setVisibility(View.VISIBLE);
				thumb3.setOnClickListener(new PhotoUploadClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.updateTime, thumb3, displayOptions, new ImageLoadProgressListener(this));
				hasImages = true;
			}
			if (bImages.tags != null && bImages.tags.contains("http://")) {
				imageTv4.setVisibility(View.VISIBLE);
				thumb4.setOnClickListener(new IdCardUploadClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.cover, thumb4, displayOptions, new IdCardImageLoadProgressListener(this));
				hasImages = true;
			}
			if (bImages.views != null && bImages.views.contains("http://")) {
				imageTv5.setVisibility(View.VISIBLE);
				thumb5.setOnClickListener(new Thumb5ClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.likes, thumb5, displayOptions, new LoadProgress5Listener(this));
				hasImages = true;
			}
			if (bImages.shares != null && bImages.shares.contains("http://")) {
				imageTv6.setVisibility(View.VISIBLE);
				thumb6.setOnClickListener(new Thumb6ClickListener(this, bImages));
				// Logs the URI about to be loaded into thumb6.
				AppLog.logError("bImages.photo_thumb6:" + bImages.status);
				this.imageLoader.displayImage(bImages.status, thumb6, displayOptions, new LoadProgress6Listener(this));
				hasImages = true;
			}
			if (bImages.startTime != null && bImages.startTime.contains("http://")) {
				imageTv7.setVisibility(View.VISIBLE);
				thumb7.setOnClickListener(new Thumb7ClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.endTime, thumb7, displayOptions, new LoadProgress7Listener(this));
				hasImages = true;
			}
			if (bImages.organizer != null && bImages.organizer.contains("http://")) {
				imageTv8.setVisibility(View.VISIBLE);
				thumb8.setOnClickListener(new Thumb8ClickListener(this, bImages));

				this.imageLoader.displayImage(bImages.budget, thumb8, displayOptions, new ImageLoadingYListener(this));
				hasImages = true;
			}
			if (hasImages == false) {
				biddingImageLayout.setVisibility(View.GONE);
			} else {
				biddingImageLayout.setVisibility(View.VISIBLE);
			}
		}
	}

}
