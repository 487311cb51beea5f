package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldenex.xunxin.R;

/**
 * Shows a web page (extra "url", a web address or a file:///android_asset/ page) under the title
 * "titleName". With "sharedContents" the title bar offers to share the page's link and text. The
 * page may call wave.postWave() to run its wave() script.
 */
public class NewXunXinWebActivity extends NewAnalyticsActivity {

	Handler handler = new Handler();
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.yemadai_pay, getIntent().getStringExtra("titleName"));
		webView = (WebView) findViewById(R.id.webwiew);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		// Added before loadUrl, so the page's scripts can reach wave as soon as it loads.
		webView.addJavascriptInterface(new WebWavePoster(this), "wave");

		String url = getIntent().getStringExtra("url");
		String contents = getIntent().getStringExtra("sharedContents");
		// Sharing is offered only with sharedContents, and the url passed along may be null.
		if (contents != null) {
			setSharedUrl(url, contents);
			showShared();
		}
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
