/*
 * Submits a payment order to a bank gateway on a worker thread, then hands the returned trade
 * number to the UPPayAssistEx plugin. onPreExecute shows a loading dialog on the UI thread.
 * doInBackground calls runPayment, which posts a signed form built by buildParams and md5 and
 * parses tradeNo from the reply. onPostExecute calls showResult, which dismisses the dialog and
 * either starts the plugin or shows an error. tradeNo is the only state passed from the background
 * step to the UI step.
 */
package com.peldenex.xunxin.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.unionpay.UPPayAssistEx;
import com.peldenex.xunxin.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 银行网关支付
 */
@SuppressLint("SimpleDateFormat")
public class PaymentTask extends AsyncTask<Integer, Integer, Boolean> {
	/**
	 * Created in onPreExecute and dismissed in showResult, so showResult relies on onPreExecute
	 * having run first.
	 */
	private AlertDialog progressDialog;
	/**
	 * Written by submitOrder on the worker thread and read by showResult on the UI thread. It
	 * stays null when the order fails.
	 */
	private String tradeNo = null; // 交易号码
	private String commodityName = null;
	private String userName = null;
	private String additionalInfo = null;
	private String returnUrl = null;
	Activity activity;
	/**
	 * Decimal amount string. buildParams multiplies it by 100, so "1.5" is sent as 150.
	 */
	private String amount;

	@Override
	protected Boolean doInBackground(Integer... params) {
		return runPayment(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	/**
	 * Leaves commodityName, userName, additionalInfo and returnUrl null, so buildParams falls back
	 * to its defaults.
	 */
	public PaymentTask(Activity activity, String amount) {
		this.activity = activity;
		this.amount = amount;
	}

	/**
	 * @param amount
	 *            支付金额
	 * @param commodityName
	 *            商品名称
	 * @param userName
	 *            会员名称
	 * @param additionalInfo
	 *            商品的详细说明
	 */
	public PaymentTask(Activity activity, String amount, String commodityName,
			String userName, String additionalInfo) {
		this.activity = activity;
		this.amount = amount;
		this.commodityName = commodityName;
		this.userName = userName;
		this.additionalInfo = additionalInfo;
	}

	/**
	 * @param returnUrl
	 *            返回地址, 为空时使用默认地址
	 */
	public PaymentTask(Activity activity, String amount, String commodityName,
			String userName, String additionalInfo, String returnUrl) {
		this.activity = activity;
		this.amount = amount;
		this.commodityName = commodityName;
		this.userName = userName;
		this.additionalInfo = additionalInfo;
		this.returnUrl = returnUrl;
	}

	@Override
	protected void onPreExecute() {
		// 显示进度条
		progressDialog = new LoadingDialog(this, activity);
		progressDialog.setMessage(activity.getString(R.string.baofoo1));
		// Back cannot dismiss the dialog while the request is running; only showResult closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	// Call after onPreExecute method
	protected Boolean runPayment(Integer... params) {
		try {
			// 提交订单
			submitOrder();
		} catch (Exception e) {
			// Any failure ends here as false, which makes showResult show the error dialog.
			// Examples are a non-numeric amount, a network error or a reply that cannot be parsed.
			System.out.println(e);
			return false;
		}
		return true;
	}

	// Call after runPayment method
	protected void showResult(Boolean hasTN) {
		progressDialog.dismiss();

		if (hasTN) {
			// Only a return value of -1 is handled; any other value needs no further work here.
			int ret = UPPayAssistEx.startPay(activity, null, null, tradeNo,
					"00");
			// -1: 未安装银联支付插件
			if (ret == -1) {
				// Offers to install the plugin. Neither button calls startPay again.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.baofoo2));
				builder.setMessage(activity.getString(R.string.baofoo3));
				builder.setPositiveButton(activity.getString(R.string.ok),
						new InstallPluginListener(this));
				builder.setNegativeButton(activity.getString(R.string.cancel),
						new CancelPaymentListener(this));
				builder.create().show();
			}
		} else {
			// order fail.
			AlertDialog errorDialog = new ErrorDialog(this, activity);
			errorDialog.setMessage(activity.getString(R.string.baofoo1));
			errorDialog.show();
		}
	}

	// Called from runPayment: submits the order and reads the trade number
	private void submitOrder() throws Exception {
		String MerchantID = "YOUR_MERCHANT_ID";
		String TerminalID = "YOUR_TERMINAL_ID";
		String MD5Key = "YOUR_MD5_KEY";
		// 金额(注意:最小单位为分,参数值不要带小数点),如1元请提交100
		BigDecimal totalPrice = new BigDecimal(amount);
		String data = buildParams(MerchantID, TerminalID, MD5Key, totalPrice);
		URL url = new URL("https://gw.baofoo.com/payupwap");
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		connection.setUseCaches(false);
		connection.setConnectTimeout(30 * 1000);
		connection.connect();
		DataOutputStream out = new DataOutputStream(
				connection.getOutputStream());
		// writeBytes keeps only the low byte of each char. That is enough here because buildParams
		// URL-encodes the free-text values, which makes the body ASCII.
		out.writeBytes(data);
		out.flush();
		out.close();
		// 获得响应状态
		BufferedReader in = new BufferedReader(new InputStreamReader(
				connection.getInputStream()));
		// Only the first line of the reply is read. An empty reply gives null, so the substring
		// below throws and runPayment reports a failure.
		String readLine = in.readLine();
		in.close();
		connection.disconnect();
		// Takes the text after "tradeNo=" up to two characters before "respCode". For
		// "tradeNo=123456&,respCode=0000", this is substring(8, 14), which gives "123456".
		tradeNo = readLine.substring(readLine.indexOf("tradeNo=") + 8,
				readLine.indexOf("respCode") - 2);
	}

	/**
	 * @param MerchantID
	 *            商户号
	 * @param TerminalID
	 *            终端号
	 * @param MD5Key
	 *            密钥
	 * @param totalPrice
	 * 
	 *            请求地址：https://gw.baofoo.com/payupwap
	 */
	private String buildParams(String MerchantID, String TerminalID,
			String MD5Key, BigDecimal totalPrice) throws Exception {
		// The raw ReturnUrl goes into the signature, and its URL-encoded form goes into the form
		// body.
		String ReturnUrl = returnUrl == null ? "http://payment-return.example"
				: returnUrl;
		// 支付接口ID号
		String PayID = "4010001";

		String PageUrl = "";// 直接提交地址为空

		String InterfaceVersion = "4.0";// 接口版本

		// 证书类型(标识商户私钥的证书格式:1为MD5)
		String KeyType = "1";
		/*
		 * 商品名称、会员名称和商品的详细说明: utf-8格式, 编码成url格式
		 */
		String CommodityName = commodityName == null ? URLEncoder.encode(
				"示例商品", "utf-8") : URLEncoder.encode(commodityName, "utf-8");
		String CommodityAmount = "1";
		String UserName = userName == null ? URLEncoder.encode("示例用户", "utf-8")
				: URLEncoder.encode(userName, "utf-8");
		String AdditionalInfo = URLEncoder.encode("" + additionalInfo, "utf-8");
		// 编码提交地址和通知地址
		PageUrl = URLEncoder.encode(PageUrl, "utf-8");
		String EncodedReturnUrl = URLEncoder.encode(ReturnUrl, "utf-8");
		// TradeDate and TransID each read the clock separately. TransID is the current time in
		// milliseconds as a decimal string.
		String TradeDate = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());// 时间为:yyyyMMddHHmmss
		String Notice_Type = "0";
		String TransID = "" + new Date().getTime();
		// Example: amount "12.345" becomes 1234.5, and intValue truncates it to 1234. A product
		// too large for an int keeps only its low 32 bits.
		totalPrice = totalPrice.multiply(new BigDecimal("100"));
		// 支付总金额
		String OrderMoney = "" + totalPrice.intValue();
		// 签名: 以'|'连接各字段和MD5Key后做MD5
		String sourceStr = new StringBuilder().append(MerchantID).append('|')
				.append(PayID).append('|').append(TradeDate).append('|')
				.append(TransID).append('|').append(OrderMoney).append('|')
				.append("").append('|').append(ReturnUrl).append('|')
				.append("0").append('|').append(MD5Key).toString();
		// sourceStr joins MerchantID, PayID, TradeDate, TransID, OrderMoney, an empty field, the
		// raw ReturnUrl, "0" and MD5Key with '|'. MD5Key is signed but never sent. Any change to a
		// signed value must be made in both the signature and the form so they stay consistent.
		String Signature = md5(sourceStr, "utf-8");
		// Values are appended as they are, with no encoding, so each must already be URL-safe; the
		// free-text ones were encoded above.
		StringBuilder paramsBuilder = new StringBuilder("");
		paramsBuilder.append("PayID=").append(PayID);
		paramsBuilder.append("&MemberID=").append(MerchantID);
		paramsBuilder.append("&TerminalID=").append(TerminalID);
		paramsBuilder.append("&TradeDate=").append(TradeDate);
		paramsBuilder.append("&OrderMoney=").append(OrderMoney);
		paramsBuilder.append("&TransId=").append(TransID);
		paramsBuilder.append("&ReturnUrl=").append(EncodedReturnUrl);
		paramsBuilder.append("&PageUrl=").append(PageUrl);

		paramsBuilder.append("&KeyType=").append(KeyType);
		paramsBuilder.append("&Signature=").append(Signature);

		paramsBuilder.append("&CommodityName=").append(CommodityName);
		paramsBuilder.append("&CommodityAmount=").append(CommodityAmount);
		paramsBuilder.append("&UserName=").append(UserName);
		paramsBuilder.append("&AdditionalInfo=").append(AdditionalInfo);
		paramsBuilder.append("&InterfaceVersion=").append(InterfaceVersion);
		paramsBuilder.append("&noticeType=").append(Notice_Type);

		return paramsBuilder.toString();
	}

	/**
	 * 使用MD5对传入的字符串进行摘要, 返回小写十六进制串
	 */
	public String md5(String resource, String charset) throws Exception {
		String ret = null;
		// A null resource returns null instead of throwing.
		if (resource != null) {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(resource.getBytes(charset));
			byte[] digestBytes = md.digest();
			StringBuffer buffer = new StringBuffer();
			// & binds tighter than |, so each byte is masked to 0..255 and padded with ffffff, and
			// substring(6) keeps the last two hex digits. For example, byte 0x0A gives ffffff0a
			// and then 0a, so each byte yields exactly two digits.
			for (int i = 0; i < digestBytes.length; i++)
				buffer.append(
						Integer.toHexString(0xFFFFFF00 | 0xFF & digestBytes[i])
								.substring(6));
			ret = buffer.toString();
		}
		return ret;
	}
}
