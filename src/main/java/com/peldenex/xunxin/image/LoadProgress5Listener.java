package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Shows loadProgress5 while the slot 5 image loads, and hides it on success, failure or cancel.
 */
class LoadProgress5Listener implements a_2 {

    final InvestmentLoanInfoFragment fragment;

    LoadProgress5Listener(InvestmentLoanInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(String imageUri, View view) {
        // The null check lets these callbacks run safely if the view lookup found no such id.
        if(fragment.loadProgress5!=null){
            fragment.loadProgress5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        if(fragment.loadProgress5!=null){
            fragment.loadProgress5.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if(fragment.loadProgress5!=null){
            fragment.loadProgress5.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(String imageUri, View view) {
        // The spinner is hidden on cancel too, so it never stays visible after an aborted load.
        if(fragment.loadProgress5!=null){
            fragment.loadProgress5.setVisibility(View.GONE);
        }
    }
}
