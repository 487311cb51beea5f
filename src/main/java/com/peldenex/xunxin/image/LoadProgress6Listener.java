package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Toggles loadProgress6: visible when loading starts, hidden on completion, failure or cancel.
 */
class LoadProgress6Listener implements a_2 {

    final InvestmentLoanInfoFragment fragment;

    LoadProgress6Listener(InvestmentLoanInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(String imageUri, View view) {
        // Guards against the spinner id being absent from the layout.
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(String imageUri, View view) {
        // Cancel also hides the spinner, so an aborted load does not leave it spinning.
        if(fragment.loadProgress6 !=null){
            fragment.loadProgress6.setVisibility(View.GONE);
        }
    }
}
