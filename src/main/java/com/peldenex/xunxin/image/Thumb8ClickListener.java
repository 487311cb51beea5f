/*
 * When thumbnail 8 is tapped, reloads the image at item.organizer into it, with Thumb8SaveListener
 * acting on completion and squareProgress8 showing progress.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class Thumb8ClickListener implements View.OnClickListener {

    final InvestmentLoanInfoFragment fragment;

    private final SettingsInfo item;

    Thumb8ClickListener(InvestmentLoanInfoFragment fragment, SettingsInfo item){
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // item is the detail captured when bindImages set this listener.
        fragment.imageLoader.displayImage(item.organizer,
                fragment.thumb8,
                fragment.displayOptions,
                new Thumb8SaveListener(this, item),
                fragment.createProgressListener(fragment.squareProgress8));
    }

}
