/*
 * When thumbnail 5 is tapped, reloads the image at item.views into it, with Thumb5SaveListener
 * acting on completion and squareProgress5 showing progress.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class Thumb5ClickListener implements View.OnClickListener {

    final InvestmentLoanInfoFragment fragment;

    private final SettingsInfo item;

    Thumb5ClickListener(InvestmentLoanInfoFragment fragment, SettingsInfo item){
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // item is the detail captured when bindImages set this listener.
        fragment.imageLoader.displayImage(item.views,
                fragment.thumb5,
                fragment.displayOptions,
                new Thumb5SaveListener(this, item),
                fragment.createProgressListener(fragment.squareProgress5));
    }

}
