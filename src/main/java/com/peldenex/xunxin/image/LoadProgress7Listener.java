/*
 * Shows InvestmentLoanInfoFragment's seventh spinner while bindImages' first load of thumbnail 7
 * runs. The spinner becomes visible when loading starts and is hidden when the load fails,
 * completes or is cancelled.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadProgress7Listener implements ImageLoadingListener {

    final InvestmentLoanInfoFragment fragment;

    LoadProgress7Listener(InvestmentLoanInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The field is read at callback time, so it sees the spinner looked up in onCreateView; if
        // the layout lacks that spinner, every callback does nothing.
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure, completion and cancellation all hide the spinner, so whichever callback ends
        // the load clears it.
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }
}
