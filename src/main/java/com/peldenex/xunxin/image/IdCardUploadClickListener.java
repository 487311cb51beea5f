/*
 * On click, loads the item's tags image into the owner fragment's thumb4 view, with an
 * IdCardLoadListener that opens the result and a progress listener the fragment builds for
 * squareProgress4.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.peldenex.xunxin.model.SettingsInfo;

class IdCardUploadClickListener implements View.OnClickListener {
    private final SettingsInfo item;
    final InvestmentLoanInfoFragment owner;

    IdCardUploadClickListener(final InvestmentLoanInfoFragment loanPhotoFragment, final SettingsInfo settingsInfo) {
        this.owner = loanPhotoFragment;
        this.item = settingsInfo;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new IdCardLoadListener bound to this item, so repeated clicks start
        // separate loads.
        owner.imageLoader.displayImage(this.item.tags, owner.thumb4
            , owner.displayOptions, new IdCardLoadListener(this, this.item)
            , owner.createProgressListener(owner.squareProgress4));
    }
}
