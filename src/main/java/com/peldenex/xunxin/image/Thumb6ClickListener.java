/*
 * When thumbnail 6 is tapped, reloads the image at item.shares into it, with Thumb6SaveListener
 * acting on completion and squareProgress6 showing progress.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class Thumb6ClickListener implements View.OnClickListener {

    final InvestmentLoanInfoFragment fragment;

    private final SettingsInfo item;

    Thumb6ClickListener(InvestmentLoanInfoFragment fragment, SettingsInfo item){
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // item is the detail captured when bindImages set this listener.
        fragment.imageLoader.displayImage(item.shares,
                fragment.thumb6,
                fragment.displayOptions,
                new Thumb6SaveListener(this, item),
                fragment.createProgressListener(fragment.squareProgress6));
    }
}
