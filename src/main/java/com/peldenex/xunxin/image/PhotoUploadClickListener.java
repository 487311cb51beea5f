/*
 * On click, loads the item's publishTime image into the owner fragment's thumb3 view, with a
 * PhotoLoadListener that opens the result and a progress listener the fragment builds for
 * squareProgress3.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class PhotoUploadClickListener implements View.OnClickListener{
    private final SettingsInfo item;
    final InvestmentLoanInfoFragment owner;

    PhotoUploadClickListener(final InvestmentLoanInfoFragment loanPhotoFragment, final SettingsInfo settingsInfo) {
        this.owner = loanPhotoFragment;
        this.item = settingsInfo;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new PhotoLoadListener bound to this item, so repeated clicks start
        // separate loads.
        owner.imageLoader.displayImage(this.item.publishTime, owner.thumb3
                , owner.displayOptions, new PhotoLoadListener(this, this.item)
                , owner.createProgressListener(owner.squareProgress3));
    }
}
