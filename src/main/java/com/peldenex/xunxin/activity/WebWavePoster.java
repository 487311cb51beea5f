/*
 * Marked for the WebView JavaScript bridge; postWave posts a WaveRunnable to the activity's
 * handler instead of calling the WebView directly.
 */
package com.peldenex.xunxin.activity;

class WebWavePoster {
    final NewXunXinWebActivity activity;

    WebWavePoster(NewXunXinWebActivity activity) {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void postWave() {
        activity.handler.post(new WaveRunnable(this));
    }
}
