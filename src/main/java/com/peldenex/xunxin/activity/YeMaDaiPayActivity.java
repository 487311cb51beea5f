/*
 * Payment screen that POSTs the order amount, bidding id, user id and a fixed client value of 2 to
 * a payment web page in a WebView. The page reports back through a JavaScript bridge named
 * payCallBack. The callback turns "1" into pay_result "success" and anything else into "fail",
 * sets result code 200 and finishes, so the caller reads pay_result from the extras.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peldenex.xunxin.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class YeMaDaiPayActivity extends NewAnalytiscScrollActivity {
	WebView webView;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateBodyWithTitle(R.layout.yemadai_pay,
				getString(R.string.pay));
		webView = (WebView) findViewById(R.id.webwiew);

		StringBuffer params = new StringBuffer();		
		// Each extra is URL-encoded as UTF-8. A missing extra becomes the text "null" through
		// String.valueOf.
		params.append("orderMoney").append("=").append(encodeParam(getIntent().getStringExtra("orderMoney")));
		params.append("&").append("biddingId").append("=").append(encodeParam(getIntent().getStringExtra("biddingId")));
		params.append("&").append("userId").append("=").append(encodeParam(getIntent().getStringExtra("userId")));
		params.append("&").append("client").append("=").append("2");

		// After URL encoding the body is plain ASCII, so getBytes() gives the same bytes under any
		// common default charset.
		webView.postUrl("https://www.lending-site.example/mobilePay", params.toString().getBytes());
		WebSettings settings = webView.getSettings();

		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		if(Build.VERSION.SDK_INT >= 19){
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}

		webView.setWebViewClient(new PayReturnWebViewClient(YeMaDaiPayActivity.this));

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webView.addJavascriptInterface(new PayCallback(), "payCallBack");
	}

	/**
	 * Java always supports UTF-8, so the catch only converts the checked exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException("UTF-8 not supported", e);
		}
	}


	// 支付页面通过 JS 回传支付结果，"1" 表示成功
	private final class PayCallback {
		@JavascriptInterface
		public void onPayResult(String isSuccess){
			Intent returnIntent = new Intent();
			Bundle bundle = new Bundle();
			// Only the exact string "1" counts as success. For example, "0" or "true" is reported
			// as "fail".
			if(isSuccess.equals("1")){
				bundle.putString("pay_result", "success");
				returnIntent.putExtras(bundle);
			}else {
				bundle.putString("pay_result", "fail");
				returnIntent.putExtras(bundle);
			}
			YeMaDaiPayActivity.this.setResult(200, returnIntent);
			YeMaDaiPayActivity.this.finish();
		}
	}
}
