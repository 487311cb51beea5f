/*
 * Calls the page's JavaScript wave() function in the web activity's WebView; WebWavePoster posts
 * it to the activity's handler.
 */
package com.peldenex.xunxin.activity;

class WaveRunnable implements Runnable {
    final WebWavePoster poster;

    WaveRunnable(WebWavePoster webWavePoster) {
        poster = webWavePoster;
    }

    @Override
    public void run() {
        poster.activity.webView.loadUrl("javascript:wave()"); // 调用JavaScript中的wave()方法
    }
}
