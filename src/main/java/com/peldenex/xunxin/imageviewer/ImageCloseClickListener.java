package com.peldenex.xunxin.imageviewer;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the full-screen image.
 */
class ImageCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    ImageCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap on the full image closes it and returns to the page.
        dialog.dismiss();
    }
}
