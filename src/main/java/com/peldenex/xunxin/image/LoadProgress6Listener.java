/*
 * Shows InvestmentLoanInfoFragment's sixth spinner while bindImages' first load of thumbnail 6
 * runs. The spinner becomes visible when loading starts and is hidden when the load fails,
 * completes or is cancelled.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoadProgress6Listener implements ImageLoadingListener {

    final InvestmentLoanInfoFragment fragment;

    LoadProgress6Listener(InvestmentLoanInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The field is read at callback time, so it sees the spinner looked up in onCreateView; if
        // the layout lacks that spinner, every callback does nothing.
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure, completion and cancellation all hide the spinner, so whichever callback ends
        // the load clears it.
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }
}
