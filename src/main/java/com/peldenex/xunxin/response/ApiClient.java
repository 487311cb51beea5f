/*
 * Starts background parsing of server response bodies and hands results to callers through
 * callbacks. Each fetch method records the calling Activity, sometimes resets a piece of shared
 * result state, then starts a new Thread running a response task built with this client as its
 * owner. Tasks such as UserInfoParser write resultCode, resultMessage and parsed objects into this
 * client's fields and post notifiers to the Activity's UI thread that read those same fields. All
 * requests share one set of result fields. Of the executor methods, only executePostSample sends a
 * request.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.peldenex.xunxin.api.HttpRequestExecutor;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.AddressInfo;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.ContactInfo;
import com.peldenex.xunxin.model.DetailedProfile;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.model.ExtendedRecord;
import com.peldenex.xunxin.model.NewsItem;
import com.peldenex.xunxin.model.Notice;
import com.peldenex.xunxin.model.ProductInfo;
import com.peldenex.xunxin.model.RecordHistory;
import com.peldenex.xunxin.model.ShortInfo;
import com.peldenex.xunxin.model.SimpleRecord;
import com.peldenex.xunxin.model.UserInfo;
import com.peldenex.xunxin.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class ApiClient implements HttpRequestExecutor {
	/**
	 * Set only by fetchWithFetchCallback, fetchWithProfileCallback and fetchWithDetailCallback,
	 * which pass no ResultCallback to their tasks and store the caller's callback here instead,
	 * each call replacing the last.
	 */
	Callbacks.ListCallback fetchCallback = null;
	Callbacks.InfoCallback profileCallback = null;
	Callbacks.UserCallback detailCallback = null;
	/**
	 * Result lists and objects are package-private so tasks in this package, which receive this
	 * client as owner, can fill them; ResponseDispatcher, for one, delivers extraItems from a
	 * ProductLoader's owner.
	 */
	List<AccountInfo> loanItems = new ArrayList<AccountInfo>();
	List<EmploymentInfo> productItems = new ArrayList<EmploymentInfo>();
	List<ShortInfo> repaymentItems = new ArrayList<ShortInfo>();
	List<UserProfile> contactItems = new ArrayList<UserProfile>();
	List<ExtendedRecord> creditItems = new ArrayList<ExtendedRecord>();
	List<Notice> recordItems = new ArrayList<Notice>();
	List<ProductInfo> extraItems = new ArrayList<ProductInfo>();
	RecordHistory requestBuilder = new RecordHistory();
	ContactInfo currentRecord = null;
	Map<String,String> paramMap = new HashMap<String,String>();
	CompositeInfo currentDetail = null;
	SimpleRecord currentRecord2 = null;
	ContactDetails currentContact = null;
	/**
	 * Overwritten by every fetch method before its task starts and handed to that task, which
	 * posts its outcome to this Activity's UI thread.
	 */
	private Activity activity = null;
	/**
	 * Status of the latest parsed reply: UserInfoParser stores error_code here and
	 * ResponseDispatcher treats AppConfig.initialIndex as success; it starts at
	 * AppConfig.defaultIndex, the same code the read-failure notifiers report.
	 */
	int resultCode = AppConfig.defaultIndex;
	String resultMessage = "";
	/**
	 * Reset to "0" by several fetch methods before their task starts, so a value left by an
	 * earlier request doesn't carry into the next.
	 */
	String resultType = "0";
	/**
	 * Replaced with a new UserInfo by UserInfoParser once it reaches the data key; fetchUserData
	 * and fetchUserDetail clear it first, so a reply that never gets that far leaves it null
	 * rather than holding the previous user.
	 */
	UserInfo currentUser = null;
	AddressInfo currentProfile = null;
	DetailedProfile currentExtra = null;
	double amount = 0.0;
	List<NewsItem> extraItems2 = new ArrayList<NewsItem>();
	
	/**
	 * The one client executePostSample sends through, constructed with this executor as its
	 * argument.
	 */
	private AsyncHttpClient httpClient = new CustomHttpRequestFactory(this);

	/**
	 * Same pattern as every fetch method below: store the Activity, start one new unpooled Thread
	 * per call with the raw body, and return at once; the result arrives later through the
	 * callback, not as a return value.
	 */
	public void fetchUserInfo(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new CodeResponseParser(this, body, thisactivity, callback));
		thread.start();
	}

	public void submitApplication(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		// Resets the status before the task starts so a success code left by an earlier request
		// can't be read as this one's result.
		resultCode = AppConfig.defaultIndex;
		thread = new Thread(new PhotoUploadParser(this, body, thisactivity, callback));
		thread.start();
	}

	public void fetchProfile(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new StatusResponseParser2(this, body, thisactivity, callback));
		thread.start();
	}

	/**
	 * The task here gets no callback argument; the caller's UserCallback is stored in
	 * detailCallback first, so it is in place before the thread starts.
	 */
	public void fetchWithDetailCallback(Activity thisactivity,
			byte[] body, Callbacks.UserCallback userCallback) {
		Thread thread = null;
		this.detailCallback = userCallback;
		activity = thisactivity;
		thread = new Thread(new UserInfoParser2(this, body, thisactivity));
		thread.start();
	}

	public void fetchLoanList(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(
				new BankInfoParser(this, body, thisactivity, callback));
		thread.start();
	}

	public void fetchProductList(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new UserInfoParser3(this, body, thisactivity, callback));
		thread.start();
	}

	/**
	 * Stores the InfoCallback in profileCallback before starting the task, which receives no
	 * callback of its own.
	 */
	public void fetchWithProfileCallback(Activity thisactivity,
			byte[] body, Callbacks.InfoCallback infoCallback) {
		Thread thread = null;
		profileCallback = infoCallback;
		activity = thisactivity;
		thread = new Thread(new PhoneInfoParser(this, body, thisactivity));
		thread.start();
	}

	/**
	 * Stores the ListCallback in fetchCallback before starting the task, which receives no
	 * callback of its own.
	 */
	public void fetchWithFetchCallback(Activity thisactivity, byte[] body,
			Callbacks.ListCallback listCallback) {
		Thread thread = null;
		fetchCallback = listCallback;
		activity = thisactivity;
		thread = new Thread(new BiddingListParser2(this, body, thisactivity));
		thread.start();
	}

	public void fetchRepayments(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new BiddingListParser(this, body, thisactivity, callback));
		thread.start();
	}

	public void fetchContacts(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new PlainResponseTask(this, body, thisactivity, callback));
		thread.start();
	}

	public void fetchCredit(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;		
		thread = new Thread(new LoanListParseTask(this, body, thisactivity, callback));
		thread.start();
	}

	@Override
	public RequestHandle executeGetSample(AsyncHttpClient arg0, String arg1, Header[] arg2, HttpEntity arg3,
			ResponseHandlerInterface arg4) {
		return null;
	}

	@Override
	public RequestHandle executeGetSample(Context arg0, String arg1, ResponseHandlerInterface arg2) {
		return null;
	}

	@Override
	public AsyncHttpRequest getHttpRequest(DefaultHttpClient arg0, HttpContext arg1,
			HttpUriRequest arg2, String arg3, ResponseHandlerInterface arg4, Context arg5) {	
		return null;
	}

	/**
	 * Sends a POST of the given params to the URL through httpClient without blocking; the
	 * response goes to the handler, and the returned RequestHandle lets the caller cancel or check
	 * the request.
	 */
	@Override
	public RequestHandle executePostSample(Context arg0, String arg1, RequestParams arg2,
			ResponseHandlerInterface arg3) {
		return httpClient.post(arg0, arg1, arg2, arg3);
	}

	public void fetchRecords(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		
		thread = new Thread(new SafeLoanListParseTask(this, body, thisactivity,
				callback));
		thread.start();
	}

	public void fetchExtra(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		
		thread = new Thread(new ItemListParseTask(this, body, thisactivity,
				callback));
		thread.start();
	}

	/**
	 * Runs ProductLoader; ResponseDispatcher reports its outcome from this client's resultCode,
	 * resultMessage and extraItems.
	 */
	public void fetchItemsK(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new ProductLoader(this, body, thisactivity,
				callback));
		thread.start();
	}

	/**
	 * Clears currentUser, then runs UserInfoParser, which fills resultCode, resultMessage and a
	 * new currentUser and reports through the callback on the Activity's UI thread; the activity
	 * field passed was just set from thisactivity.
	 */
	public void fetchUserData(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		currentUser = null;
		thread = new Thread(new UserInfoParser(this, body, activity, callback));
		thread.start();

	}


	/**
	 * Clears currentUser like fetchUserData, but parses the body with YearIncomeParser.
	 */
	public void fetchUserDetail(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		currentUser = null;
		thread = new Thread(new YearIncomeParser(this, body, activity, callback));
		thread.start();
	}

	public void fetchAccount(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new SimpleResponseParser(this, body, activity,
				callback));
		thread.start();
	}

	public void fetchOrders(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new StatusResponseParser(this, body, activity,
				callback));
		thread.start();
	}

	public void fetchStatus(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new BasicResponseParser(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchBills(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new DoubleResponseTask(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchNotices(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new DoubleResponseAltTask(
				this, body, activity,
				callback));
		thread.start();
	}

	public void fetchSettings(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new StatusResponseTask(this, body, activity, callback));
		thread.start();
	}

	public void fetchSettingsAlt(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new CommentResponseTask(this, body, activity, callback));
		thread.start();
	}

	public void fetchVersion(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new InvestListResponseTask(this, body, activity, callback));
		thread.start();
	}

	public void fetchBanners(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new BiddingListResponseTask(this, body, activity, callback));
		thread.start();
	}

	public void fetchAnnouncements(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new MoneyRecordParser(this, body, activity,
				callback));
		thread.start();
	}

	public void fetchFaq(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new CommentListParser(this, body, activity,
				callback));
		thread.start();
	}

	public void fetchFeedback(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new StatusParser(this, body, activity,
				callback));
		thread.start();
	}

	public void fetchPolicy(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(
				new MoneyResponseHandler(this, body, activity, callback));
		thread.start();
	}

	public void fetchAgreement(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new NewsListResponseHandler(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchHelp(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		resultType = "0";
		thread = new Thread(new StatusResponseHandler(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchCities(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new CreditInfoResponseHandler(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchBranches(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new SimpleResponseHandler(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchChannels(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new PlainResponseHandler(
				this, body, activity, callback));
		thread.start();
	}

	public void fetchCategories(Activity thisactivity, byte[] body,
			Callbacks.ResultCallback callback) {
		Thread thread = null;
		activity = thisactivity;
		thread = new Thread(new LoanListParser(
				this, body, activity, callback));
		thread.start();
	}

}
