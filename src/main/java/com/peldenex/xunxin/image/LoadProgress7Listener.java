package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Shows loadProgress7 only while slot 7 is loading, and hides it on success, failure or cancel.
 */
class LoadProgress7Listener implements a_2 {

    final InvestmentLoanInfoFragment fragment;

    LoadProgress7Listener(InvestmentLoanInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(String imageUri, View view) {
        // The null check covers a layout that lacks this spinner id.
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(String imageUri, View view) {
        // Hiding on cancel keeps the spinner from staying visible after an interrupted load.
        if(fragment.loadProgress7 !=null){
            fragment.loadProgress7.setVisibility(View.GONE);
        }
    }
}
