/*
 * When thumbnail 7 is tapped, reloads the image at item.startTime into it, with Thumb7SaveListener
 * acting on completion and squareProgress7 showing progress.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class Thumb7ClickListener implements View.OnClickListener {

    final InvestmentLoanInfoFragment fragment;

    private final SettingsInfo item;

    Thumb7ClickListener(InvestmentLoanInfoFragment fragment, SettingsInfo item){
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // item is the detail captured when bindImages set this listener.
        fragment.imageLoader.displayImage(item.startTime,
                fragment.thumb7,
                fragment.displayOptions,
                new Thumb7SaveListener(this, item),
                fragment.createProgressListener(fragment.squareProgress7));
    }

}
