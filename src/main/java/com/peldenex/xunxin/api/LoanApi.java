/*
 * Gathers the app's server calls into one class. Most public request methods first check
 * connectivity through NetworkUtil using the stored activity. When offline they report
 * AppConfig.defaultIndex and the netError string to the callback; otherwise they build a map of
 * form fields, wrap it in RequestParams and pass it to executePostSample with a response handler
 * from a small private factory method. executePostSample and executeGetSample share the one
 * asyncClient and reset its timeout to five seconds before each call. Authenticated calls copy
 * userId and userToken from AppConfig.currentUser, so a user must be set there first, while
 * getDownloadFile caches one target file for downloads.
 */
package com.peldenex.xunxin.api;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.BriefInfo;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.model.ExtendedRecord;
import com.peldenex.xunxin.model.UserInfo;
import com.peldenex.xunxin.network.NetworkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Implements HttpRequestExecutor, whose GET and POST hooks further down carry most requests; each
 * response handler is given this instance along with the caller's callback.
 */
public class LoanApi implements HttpRequestExecutor {
	
	/**
	 * One client is shared by every request made through this instance and is built with this
	 * instance passed in. Because both execute methods set its timeout on each call, any timeout
	 * set elsewhere is replaced on the next GET or POST.
	 */
	private AsyncHttpClient asyncClient = new RequestFactoryWrapper(this);
	/**
	 * Set only by the Context constructor; getDownloadFile falls back to it when activity is null.
	 */
	private Context context;
	
	/**
	 * Created lazily by getDownloadFile on first use and reused afterwards, so the download
	 * location stays fixed for the life of this instance.
	 */
	private File cachedFile;
	
	/**
	 * Built once at construction from AppConfig.apiV1BaseUrl, so a base URL changed later is not
	 * seen by login.
	 */
	private String loginUrl = AppConfig.apiV1BaseUrl + "login";
	/**
	 * Serves as the connectivity-check argument, the source of the netError string and the request
	 * context. The Context constructor sets it only when the context is an Activity.
	 */
	Activity activity ;
	ContactDetails userInfo = null;
	
	/**
	 * Keeps the context and also stores it as activity when it is one, so the request methods can
	 * be used from either kind of caller.
	 */
	public LoanApi(Context context) {
		this.context = context;
		if(context instanceof Activity){
			this.activity = (Activity) context;
		}
	}
	/**
	 * Sets only activity and leaves context null, so getDownloadFile relies on activity for its
	 * cache-directory fallback.
	 */
	public LoanApi(Activity activity){
		this.activity=activity;
	}
	
	@Override
	public AsyncHttpRequest getHttpRequest(
			DefaultHttpClient client , 
			HttpContext httpContext, 
			HttpUriRequest request,
			String contentType, 
			ResponseHandlerInterface responseHandler, 
			Context context) {	
		return null;
	}
	
	/**
	 * Public so callers can reuse the login reply handling; each call makes a new
	 * FinancingResponseHandler bound to the given callback.
	 */
	public ResponseHandlerInterface createLoginHandler(Callbacks.ResultCallback callback){
		return new FinancingResponseHandler(this, callback);
	}
	@Override
	public RequestHandle executeGetSample(
			AsyncHttpClient client, 
			String url, 
			Header[] headers, 
			HttpEntity entity, 
			ResponseHandlerInterface responseHandler) {
		return null;
	}

	
	/**
	 * Posts username together with DigestUtils.md5Hex of the password, so only the 32-character
	 * lowercase hex digest leaves the device. The reply goes to the handler from
	 * createLoginHandler. When offline, no request is made and the callback gets onFailure
	 * instead.
	 */
	public void login(String uname, String pwd, Callbacks.ResultCallback callback) {
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("username", uname);
			params.put("password", DigestUtils.md5Hex(pwd));
			
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, loginUrl, requestParams, createLoginHandler(callback));
		}
	}
	
	/**
	 * Posts to the financing endpoint with no form fields. The caller passes a DownloadListener,
	 * so an offline failure is reported through onError rather than onFailure.
	 */
	public void fetchFinancing(Callbacks.DownloadListener callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onError(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, AppConfig.apiV1BaseUrl + "financing", null, createFinancingEmptyHandler(callback));
		}
	}
	

	/**
	 * Returns the file that downloads are written into and builds it on the first call. It uses
	 * the external storage root when storage is mounted; otherwise it uses the cache directory of
	 * activity or, if activity is null, of context. The file inside is always named xinxin.png.
	 */
	private File getDownloadFile(){
		if(cachedFile == null){
			File root = getExternalStorageDir();
			if(root == null){
				root = (activity != null ? activity : context).getCacheDir();
			}
			// Rebuilds the directory from its path string, so dir and root name the same location.
			File dir = new File(root.toString());
			String filepath = dir.toString()+"/xinxin.png";
			// Errors from mkdirs and createNewFile are caught and ignored, and the File object is
			// cached and returned in every case.
			if(!dir.exists()){
				try{
					dir.mkdirs();
				}catch(Exception e){

				}
			}
			File f = new File(filepath);
			// createNewFile is tried only when the file is missing, so content from an earlier
			// download stays until it is overwritten.
			if(!f.exists()){
				try{
					f.createNewFile();
				}catch(Exception e){

				}
			}
			cachedFile = f;
		}
		// Logged through AppLog.logError on every call, not only when the file is first created.
		AppLog.logError("download file :" + cachedFile.toString());
		return cachedFile;
	}
	
	/**
	 * Returns null rather than throwing when storage is not mounted, and getDownloadFile takes
	 * that null as the signal to use a cache directory.
	 */
	private File getExternalStorageDir(){
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
		if   (sdCardExist) { 
			return Environment.getExternalStorageDirectory();//获取跟目录
		}
		return null;
	}
	
	
	/**
	 * Requests downloadurl with POST and no form fields, through the shared client. The outcome is
	 * reported to the callback by InvestmentDetailResponseHandler2.
	 */
	public void download(String downloadurl,Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, downloadurl, null, createDownloadHandler(callback));
		}
		
	}
	
	private ResponseHandlerInterface createDownloadHandler(Callbacks.ResultCallback callback){
		return new InvestmentDetailResponseHandler2(this,callback);
	}
	
	
	/**
	 * Sends the file as the multipart field filename using a new AsyncHttpClient instead of
	 * asyncClient, so the five-second timeout reset does not apply. There is no connectivity check
	 * and no caller callback; replies go to LoggingResponseHandler2.
	 */
	public void uploadFile(String filePath){
		File file = new File(filePath);
		RequestParams  params = new RequestParams ();
		// RequestParams.put throws FileNotFoundException when the path does not exist; that case
		// is caught, and nothing is sent and nothing is reported.
		try {
			params.put("filename", file);
			AsyncHttpClient  client= new AsyncHttpClient ();
			client.post("http://10.0.2.2:8080/jsontest/servlet/UploadServlet", params, new LoggingResponseHandler2(this));
		} catch (FileNotFoundException e1) {

		}
	}
	
	/**
	 * Each call makes a new FileDownloadHandler, but all of them get the single cached file from
	 * getDownloadFile, so overlapping downloads would target the same file.
	 */
	public ResponseHandlerInterface createDownloadCallback(){
		return new FileDownloadHandler(this , getDownloadFile());
	}
	
	/**
	 * Fetches with GET through asyncClient, without a connectivity check or a timeout reset. The
	 * single regular expression .* is passed to TempImageDownloadHandler as its content types and
	 * matches any value.
	 */
	public void downloadTempImage(String downloadurl){
		String contentTypes[] = new String[]{
				".*"
		};
		asyncClient.get(downloadurl, new TempImageDownloadHandler(this, contentTypes));
	}
	
	
	/**
	 * The check, status, detail, count and list posts share one shape: they send only user_id and
	 * user_token and differ only in the handler that reads the reply. Appending "" turns a null id
	 * or token into the text null, but AppConfig.currentUser itself must be non-null.
	 */
	public void postCheck(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createCheckHandler(callback));
		}
	}
	
	/**
	 * Sends the same two fields as postCheck; the reply goes to DataUpdateHandler.
	 */
	public void postStatus(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createStatusHandler(callback));
		}
	}
	
	
	/**
	 * Sends the same two fields as postCheck; the reply goes to AccountDataHandler.
	 */
	public void postDetail(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createDetailHandler(callback));
		}
	}
	
	/**
	 * Sends the same two fields as postCheck; the reply goes to OrderHandler.
	 */
	public void postCount(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createCountHandler(callback));
		}
	}
	
	/**
	 * Sends the same two fields as postCheck; the reply goes to ApplyStateHandler.
	 */
	public void postList(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createListHandler(callback));
		}
	}
	
	/**
	 * Sends pwd exactly as given, whereas login, register and updatePassword send an MD5 hex
	 * digest. Every value is joined with "", so a null argument arrives as the text null and sex
	 * is sent in decimal, for example 1 becomes "1".
	 */
	public void saveProfile(String url,String title, String uname, String pwd, String nickName, int sex, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			params.put("nickName", nickName+"");
			params.put("sex", sex+"");
			params.put("pwd", pwd+"");
			params.put("uname", uname+"");
			params.put("title", title+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createProfileSaveHandler(callback));
		}
	}
	
	/**
	 * Posts the user's id and token to url; the reply is read by GetUserInfoHandler.
	 */
	public void postProfile(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			if(url == null && callback != null){
				callback.onSuccess();
				callback.onFailure(AppConfig.defaultIndex, "User Info is Null Pointer!");
			}else{
				Map<String , String> params = new HashMap<String, String>();
				params.put("user_id", AppConfig.currentUser.userId+"");
				params.put("user_token", AppConfig.currentUser.userToken+"");
				
				RequestParams requestParams = new RequestParams(params);
				executePostSample(activity, url, requestParams, createProfileHandler(callback));
			}
		}
	}
	
	/**
	 * Maps a UserInfo onto the server's form keys. Many values come from user.property, whose
	 * field names do not match the keys, so the lines below are the only record of which field
	 * carries which value; for example, property.title is sent as house_property. Values are put
	 * without + "", so user.property must be non-null and null fields stay null in the map.
	 */
	public void submitUserInfo(String url, UserInfo user, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			if(user == null && callback != null){
				callback.onSuccess();
				callback.onFailure(AppConfig.defaultIndex, "User Info is Null Pointer!");
			}else{
				Map<String , String> params = new HashMap<String, String>();
				params.put("user_id", AppConfig.currentUser.userId+"");
				params.put("user_token", AppConfig.currentUser.userToken+"");
				params.put("real_name", user.realName);
				params.put("identity_card_num", user.identityCardNum);
				params.put("tel1", user.tel1);
				params.put("tel2", user.tel2);
				params.put("social_security_time", user.socialSecurityTime);
				params.put("shenzhen", user.inShenzhen);
				// The property fields carry house, company, credit-card and car values.
				// submitApply sends most of the same keys from the same fields, so change the
				// pairs in both places together.
				params.put("house_property", user.property.title);
				params.put("house_assessment", user.property.subtitle);
				params.put("house_pledge", user.property.intro);
				params.put("house_pledge_sum", user.property.cover);
				params.put("company", user.property.url);
				params.put("company_name", user.property.path);
				params.put("manage_time", user.property.mime);
				params.put("creditcard_max_money_limit", user.property.extra);
				params.put("within_2_years_credit_record", user.within2YearsCreditRecord);
				params.put("car", user.property.size);
				params.put("car_assessment", user.property.width);
				params.put("car_pledge", user.property.height);
				params.put("car_pledge_sum", user.property.duration);
				params.put("other_property", user.property.format);
				params.put("mortgage_loan_from_bank", user.property.image);
				params.put("mortgage_loan_from_bank_info", user.property.detail);
				params.put("in_business_circles", user.inBusinessCircles);
				params.put("business_circles", user.businessCircles);
				params.put("has_introducer", user.hasIntroducer);
				params.put("introducer", user.introducer);
				params.put("gender", user.gender);
				params.put("education", user.education);
				params.put("age", user.age);
				params.put("monthly_income", user.monthlyIncome);
				params.put("marriage", user.marriage);
				params.put("career_position", user.careerPosition);
				params.put("current_location", user.currentLocation);
				RequestParams requestParams = new RequestParams(params);
				executePostSample(activity, url, requestParams, createProfileUpdateHandler(callback));
			}
		}
	}
	
	/**
	 * fee selects the endpoint: 3 posts to financing, 2 to i_wanna_buy_property and 1 to
	 * i_wanna_buy_car. Loan fields are added only when fee is 3 and accountDetail is present, and
	 * user fields are added whenever userDetails is present, so either block can be absent from
	 * the form.
	 */
	public void submitApply(AccountInfo accountDetail,UserInfo userDetails ,int fee, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			// With fee 3, the op field with_user_info is added along with the loan fields. Those
			// values are read from AccountInfo fields whose names differ from the keys; for
			// example, name is sent as money and region as purpose.
			if(fee == 3 
					&& accountDetail != null){
				params.put("op", "with_user_info");
				params.put("financing_name", accountDetail.code + "");
				params.put("money", accountDetail.name + "");
				params.put("annual_rate", accountDetail.owner + "");
				params.put("allotted_time", accountDetail.createdAt + "");
				params.put("repay_approach", accountDetail.modifiedAt + "");
				params.put("purpose", accountDetail.region + "");
				params.put("user_id", accountDetail.version + "");
				params.put("assist_financing", accountDetail.unit + "");
			}
			// Every value here except education and career_position is joined with "", so null
			// fields arrive as the text null. current_location is always sent as an empty string.
			if(userDetails != null){
				params.put("has_idle_funds", userDetails.property.hasIdleFunds+"");
				params.put("real_name", userDetails.realName+"");
				params.put("identity_card_num", userDetails.identityCardNum+"");
				params.put("tel1", userDetails.tel1+"");
				params.put("tel2", userDetails.tel2+"");
				params.put("social_security_time", userDetails.socialSecurityTime+"");
				params.put("shenzhen", userDetails.inShenzhen+"");
				params.put("house_property", userDetails.property.title+"");
				params.put("house_pledge", userDetails.property.intro+"");
				params.put("house_pledge_sum", userDetails.property.cover+"");
				params.put("company", userDetails.property.url+"");
				params.put("company_name", userDetails.property.path+"");
				params.put("manage_time", userDetails.property.mime+"");
				params.put("within_2_years_credit_record", userDetails.within2YearsCreditRecord+"");
				params.put("car", userDetails.property.size+"");
				params.put("car_pledge", userDetails.property.height+"");
				params.put("car_assessment", userDetails.property.width+"");
				params.put("car_pledge_sum", userDetails.property.duration+"");
				params.put("other_property", userDetails.property.format+"");
				params.put("mortgage_loan_from_bank", userDetails.property.image+"");
				params.put("mortgage_loan_from_bank_info", userDetails.property.detail+"");
				params.put("age", userDetails.age+"");
				params.put("gender", userDetails.gender+"");
				params.put("marriage", userDetails.marriage+"");
				params.put("monthly_income", userDetails.monthlyIncome+"");
				params.put("education", userDetails.education);
				params.put("career_position", userDetails.careerPosition);
				params.put("current_location", "");
			}
			RequestParams requestParams = new RequestParams(params);
			String url="";
			if(3 == fee){
				url = AppConfig.apiV1BaseUrl + "financing";
			}else if(2 == fee){
				url = AppConfig.apiV1BaseUrl + "i_wanna_buy_property";
			}else if(1 == fee){
				url = AppConfig.apiV1BaseUrl + "i_wanna_buy_car";
			}
			executePostSample(activity, url, requestParams, createApplyHandler(callback));
		}
	}
	
	/**
	 * Sends the four bank fields from BriefInfo to the financing endpoint, without user_id or
	 * user_token. When brief is null, nothing is sent and the listener is not called.
	 */
	public void submitBankCard(BriefInfo brief , Callbacks.DownloadListener callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onError(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();

			if(brief != null){
				params.put("bankAddress", brief.code+"");
				params.put("bankName", brief.name+"");
				params.put("banksUserName", brief.note+"");
				params.put("bankUserAccount", brief.kind+"");
				RequestParams requestParams = new RequestParams(params);
				executePostSample(activity, AppConfig.apiV1BaseUrl +  "financing", requestParams, createFinancingNoticeHandler(callback));
			}
		}
	}
	
	/**
	 * feeType 2, 1 and 4 select the property, car and card endpoints. has_idle_funds is sent for
	 * every type except 4. For example, feeType 2 with isIdle "1" posts user_id, user_token and
	 * has_idle_funds=1 to i_wanna_buy_property.
	 */
	public void submitWannaBuy(int feeType  , String isIdle, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			if(feeType != 4 ){
				params.put("has_idle_funds",  isIdle+"");
			}
			RequestParams requestParams = new RequestParams(params);
			String url = "";
			if(feeType == 2){
				url = AppConfig.apiV1BaseUrl +  "i_wanna_buy_property";
			}else if(feeType == 1){
				url = AppConfig.apiV1BaseUrl +  "i_wanna_buy_car";
			}else if(feeType == 4){
				url = AppConfig.apiV1BaseUrl +  "i_wanna_get_card";
			}
			executePostSample(activity, url, requestParams, createWannaBuyHandler(callback));
		}
	}
	
	/**
	 * Appends bebid as a final path segment and posts with no form fields; for example, url ending
	 * in amount with bebid 7 becomes amount/7.
	 */
	public void postBebinAmount(String url , String bebid , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			url = url +"/" + bebid;
			AppLog.logError("biddingmount:" + url);
			executePostSample(activity, url, null, createBidInfoHandler(callback));
		}
	}
	
	/**
	 * Posts to url with no form fields; the reply is read by RechargeHandler2.
	 */
	public void postBidDetail(String url , Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, url, null, createBidDetailHandler(callback));
		}
	}
	
	/**
	 * The parameter names differ from the keys: id is sent as money, biddingid as bidding_id and
	 * pwd as pay_type. Each value is joined with "", so nulls arrive as the text null.
	 */
	public void submitBid(String url , String id,String biddingid, String pwd, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			params.put("money", id+"");
			params.put("bidding_id", biddingid+"");
			
			params.put("pay_type", pwd + "");
			
			RequestParams requestParams = new RequestParams(params);

			executePostSample(activity, url, requestParams, createBidHandler(callback));
		}
	}
	
	
	/**
	 * id holds the amount; it is sent as money and also written to the log.
	 */
	public void postAmount(String url,String id, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			params.put("money", id+"");
			AppLog.logError("amount:"+id);
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createAmountHandler(callback));
		}
	}
	
	/**
	 * userId is put as is, without + "", which works only because it is a String; a null userId
	 * stays null in the map, while the token still goes through concatenation.
	 */
	public void postUserInfo(String url, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId);
			params.put("user_token", AppConfig.currentUser.userToken+"");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createUserInfoHandler(callback));
		};
		
	}
	/**
	 * Posts a new financing entry to the fixed financing endpoint. Without accountDetails, only
	 * the id and token are sent.
	 */
	public void submitFinancing(AccountInfo accountDetails, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId+"");
			params.put("user_token", AppConfig.currentUser.userToken+"");
			if(accountDetails != null){
				params.put("bidding_name", accountDetails.code + "");
				// money is name parsed as a double and multiplied by 10000; for example, "2.5"
				// becomes "25000.0". A null or non-numeric name throws before any request is sent.
				params.put("money", Double.parseDouble(accountDetails.name) * 10000 + "");
				params.put("annual_rate", accountDetails.owner + "");
				params.put("allotted_time", accountDetails.createdAt + "");
				params.put("income_approach", accountDetails.modifiedAt + "");
				params.put("info", accountDetails.region + "");
				params.put("assist_financing", accountDetails.unit + "");
			}
			RequestParams requestParams = new RequestParams(params);
			String url = AppConfig.apiV1BaseUrl + "financing";
			executePostSample(activity, url, requestParams, createFinancingHandler(callback));
		}
	}
	
	/**
	 * EmploymentInfo fields carry bank details under other names; for example, employerName is
	 * sent as money and phone as bank_account_number. info must be non-null because its fields are
	 * read directly.
	 */
	public void submitBankAccount(String url , EmploymentInfo info, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("user_id", AppConfig.currentUser.userId + "");
			params.put("user_token", AppConfig.currentUser.userToken + "");
			
			params.put("money", info.employerName);
			params.put("bank_account_name" , info.name);
			params.put("bank_account_number" , info.phone);
			params.put("bank_name", info.email );
			params.put("bank_province", info.address);
			params.put("bank_city" , info.zip);
			params.put("bank_subbranch_name" , info.remark);
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createBankInfoHandler(callback));
		}
	}
	
	/**
	 * Posts a fixed test form with no connectivity check, to a fixed address rather than one built
	 * from AppConfig.apiV1BaseUrl; the reply goes to TestHandler.
	 */
	public void postTestJson( Callbacks.ResultCallback callback){
			Map<String , String> params = new HashMap<String, String>();
			params.put("json", "testuser");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, "http://192.168.0.120/app/json/", requestParams, createHomeHandler(callback));
	}
	
	/**
	 * Issues a GET through the shared client with the caller's binary handler, keeping whatever
	 * timeout the last GET or POST set.
	 */
	public void registerListener(String apiurl , BinaryHttpResponseHandler responseListener){
		asyncClient.get(apiurl, responseListener);
	}
	
	/**
	 * When AppConfig.isFirstRun is true, the phone is sent as a single field arg holding
	 * DesCipher.encryptString of phone=<number>. Otherwise it is sent unchanged as phone_number.
	 */
	public void sendSmsCode(String url , String mobileNo, Callbacks.ResultCallback callback) {
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			if(AppConfig.isFirstRun){
				String origin = "phone="+mobileNo;
				DesCipher cipher = new DesCipher();
				String encrypted = cipher.encryptString(origin);
				params.put("arg", encrypted);
			}else{
				params.put("phone_number", mobileNo);
			}
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createSmsHandler(callback));
		}
	}
	
	/**
	 * Uses the same two phone encodings as sendSmsCode, but the reply goes to
	 * RegisterSuccessResponseHandler.
	 */
	public void sendRepayCode(String url , String mobileNo, Callbacks.ResultCallback callback) {
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			if(AppConfig.isFirstRun){
				String origin = "phone="+mobileNo;
				DesCipher cipher = new DesCipher();
				String encrypted = cipher.encryptString(origin);
				params.put("arg", encrypted);
			}else{
				params.put("phone_number", mobileNo);
			}
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createRepayHandler(callback));
		}
	}
	
	/**
	 * Sends the code the user typed together with the phone number; AssertValidCodeResponseHandler
	 * reads the reply.
	 */
	public void verifyCode(String url , String phoneNo, String inputSmsCode, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("valid_code", inputSmsCode);
			params.put("phone_number", phoneNo);
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createVerifyHandler(callback));
		}
	}
	
	/**
	 * Sends the same two fields as verifyCode and no password; updatePassword is the method that
	 * posts a new one.
	 */
	public void resetPassword(String url , String phoneNo, String smsCode,Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("valid_code", smsCode);
			params.put("phone_number", phoneNo);
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createResetHandler(callback));
		}
	}
	
	/**
	 * Only userpwd is hashed with MD5 before sending; the name, identity number and phone number
	 * go as given.
	 */
	public void register(String url , String username, String realName, String identityCardNum,
			String userpwd, String phoneNo, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("username", username);
			params.put("password", DigestUtils.md5Hex(userpwd));
			params.put("phone_number", phoneNo);
			params.put("real_name", realName);
			params.put("identity_card_num", identityCardNum);
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createRegisterAmountHandler(callback));
		}
	}
	
	/**
	 * Posts a single fixed field, xxx=xx; ProductResponseHandler2 reads the reply.
	 */
	public void postNotice(String url, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("xxx", "xx");
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createNoticeHandler(callback));
		}
	}
	
	/**
	 * Posts to url with no form fields; the reply goes to InfoResponseHandler2.
	 */
	public void postSubmit(String url, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, url, null, createSubmitHandler(callback));
		}
	}
	/**
	 * Posts to url with no form fields; the reply goes to ListResponseHandler2.
	 */
	public void postCancel(String url, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, url, null, createCancelHandler(callback));
		}
	}
	/**
	 * bankNo is sent as bank_id, joined with "" so a null becomes the text null.
	 */
	public void bindBank(String url , String bankNo, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("bank_id", bankNo+"");
			RequestParams requestParms = new RequestParams(params);
			executePostSample(activity, url, requestParms, createBankBindHandler(callback));
		}
	}
	
	/**
	 * password and repassword are both the MD5 hex of the same input, so the two fields always
	 * match.
	 */
	public void updatePassword(String url , String phoneNo, String password, String smsCode, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			params.put("phone_number", phoneNo);
			params.put("valid_code", smsCode);
			params.put("password", DigestUtils.md5Hex(password));
			params.put("repassword", DigestUtils.md5Hex(password));
			RequestParams requestParams = new RequestParams(params);
			executePostSample(activity, url, requestParams, createPasswordHandler(callback));
		}
	}
	
	/**
	 * Does nothing at all when callback is null; otherwise it behaves like the other id-and-token
	 * posts, but against the fixed get_user_bank_account endpoint.
	 */
	public void getUserBankAccount(Callbacks.ResultCallback callback){
		if(callback != null){
			if(!NetworkUtil.checkNetworkConnected(activity, false)){
				callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
			}else{
				Map<String , String> params = new HashMap<String, String>();
				params.put("user_id", AppConfig.currentUser.userId+"");
				params.put("user_token", AppConfig.currentUser.userToken+"");
				RequestParams requestParams = new RequestParams(params);
				executePostSample(activity, AppConfig.apiV1BaseUrl + "get_user_bank_account", requestParams, createBankAccountHandler2(callback));
			}
		}
	}
	
	/**
	 * Posts to url with no form fields; SucceedResponseHandler reads the reply.
	 */
	public void postBankAccount(String url, Callbacks.ResultCallback callback){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			executePostSample(activity, url, null, createBankAccountHandler(callback));
		}
	}
	
	
	
	
	/**
	 * Builds a multipart post from the record's text fields plus up to four photos, each attached
	 * only if its path names an existing file. When record is null, nothing is sent and no
	 * callback fires. progressListener and callback are both handed to UploadResponseHandler.
	 */
	public void uploadRecord(String url , ExtendedRecord record,
			String moneyPhoto,String borrowerPhoto, String borrowerIdentityPhoto,
			String identityPhoto,
			Callbacks.ResultCallback callback, Callbacks.ProgressCallback progressListener){
		if(!NetworkUtil.checkNetworkConnected(activity, false)){
			callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
		}else{
			Map<String , String> params = new HashMap<String, String>();
			if(record != null){
				
				params.put("user_id", AppConfig.currentUser.userId + "");
				params.put("user_token", AppConfig.currentUser.userToken + "");
				// ExtendedRecord fields carry values under different keys; for example, name is
				// sent as money and key as agreed_time. borrower_real_name is the only value put
				// without + "", so a null order stays null.
				params.put("real_name" , record.realName + "");
				params.put("telephone" , record.tel1 + "");
				params.put("identity_number" , record.identityCardNum + "");
				params.put("money" , record.name + "");
				params.put("borrowed_time" , record.type + "");
				params.put("agreed_time" , record.key + "");
				params.put("overdue_time" , record.value + "");
				params.put("borrower_real_name" , record.order);
				params.put("borrower_telephone" , record.parent + "");
				params.put("borrower_identity_number" , record.child + "");
				params.put("borrower_born_place" , record.prefix + "");
				params.put("borrower_living_place" , record.suffix + "");
				params.put("borrower_info" , record.group + "");
				
				// Prefixing "" turns a null path into a file named null, which normally does not
				// exist, so that photo is simply left out.
				File flag1 = new File("" + moneyPhoto); 
				File flag2 = new File("" + borrowerPhoto); 
				File flag3 = new File("" + borrowerIdentityPhoto); 
				File flag4 = new File("" + identityPhoto); 
				// These checks only log; the attach step below runs the exists test again.
				if(flag1.exists()){
					AppLog.logError("file1 exists!");
				}else{
					AppLog.logError("file1 not exists!");
				}
				
				AppLog.logError("file1:"+moneyPhoto);
				
				if(flag2.exists()){
					AppLog.logError("file2 exists!");
				}else{
					AppLog.logError("file2 not exists!");
				}
				AppLog.logError("file2:"+borrowerPhoto);
				
				if(flag3.exists()){
					AppLog.logError("file3 exists!");
				}else{
					AppLog.logError("file3 not exists!");
				}
				AppLog.logError("file3:"+borrowerIdentityPhoto);
				
				if(flag4.exists()){
					AppLog.logError("file4 exists!");
				}else{
					AppLog.logError("file4 not exists!");
				}
				AppLog.logError("file4:"+identityPhoto);
				
				RequestParams request1 = new RequestParams(params);
				// Each put is guarded by exists, so FileNotFoundException arises only if a file
				// disappears between the check and the put. It is printed, and the request still
				// goes out with the photos attached before the failure.
				try{
					if(flag1.exists()){
						request1.put("money_photo",flag1 ,"application/octet-stream");
					}
					if(flag2.exists()){
						request1.put("borrower_photo",flag2 ,"application/octet-stream");
					}
					if(flag3.exists()){
						request1.put("borrower_identity_photo",flag3 ,"application/octet-stream");
					}
					if(flag4.exists() ){
						request1.put("identity_photo",flag4 ,"application/octet-stream");
					}
				}catch(FileNotFoundException e){
					e.printStackTrace();
				}
				executePostSample(activity, url, request1, createUploadHandler(progressListener,callback));
			}
		}
	}

	/**
	 * Resets the shared client's timeout to 5 * 1000 = 5000 ms before each GET; the returned
	 * RequestHandle can be used to cancel the call.
	 */
	@Override
	public RequestHandle executeGetSample(Context context , String url, ResponseHandlerInterface responseHandler) {
		asyncClient.setTimeout(5 * 1000);
		return asyncClient.get(context, url, responseHandler);
	}

	/**
	 * The POST path used by most request methods above: the same 5000 ms timeout reset, then an
	 * asynchronous post tied to context. A null requestParams sends no form fields.
	 */
	@Override
	public RequestHandle executePostSample(
			Context context, 
			String url,
			RequestParams requestParams,
			ResponseHandlerInterface responseHandler) {
		asyncClient.setTimeout(5 * 1000);
		return asyncClient.post(context, url, requestParams, responseHandler);
	}
	
	/**
	 * Each factory below returns a new handler bound to this instance and the given callback, so
	 * no handler object is shared between two requests.
	 */
	private ResponseHandlerInterface createAmountHandler(Callbacks.ResultCallback callback){
		return new RechargeOrderHandler(this,callback);
	}
	private ResponseHandlerInterface createBidInfoHandler(Callbacks.ResultCallback callback) {
		return new BiddingAmountHandler2(this, callback);
	}
	private ResponseHandlerInterface createHomeHandler(Callbacks.ResultCallback callback){
		return new TestHandler(this,callback);
	}
	private ResponseHandlerInterface createUserInfoHandler(Callbacks.ResultCallback callback){
		return new RechargeCardHandler(this,callback);
	}
	private ResponseHandlerInterface createBidDetailHandler(Callbacks.ResultCallback callback){
		return new RechargeHandler2(this,callback);
	}
	private ResponseHandlerInterface createBankInfoHandler(Callbacks.ResultCallback callback){
		return new RechargeBHandler(this,callback);
	}
	private ResponseHandlerInterface createBidHandler(Callbacks.ResultCallback callback){
		return new BiddingResponseHandler2(this, callback);
	}
	private ResponseHandlerInterface createFinancingHandler(Callbacks.ResultCallback callback){
		return new SucceedFinancingHandler(this, callback);
	}
	private ResponseHandlerInterface createWannaBuyHandler(Callbacks.ResultCallback callback){
		return new GenericResponseHandler(this, callback);
	}
	/**
	 * Takes a DownloadListener rather than a ResultCallback, matching submitBankCard.
	 */
	private ResponseHandlerInterface createFinancingNoticeHandler(Callbacks.DownloadListener callback){
		return new FinancingLogResponseHandler(this, callback);
	}
	/**
	 * Serves fetchFinancing and likewise takes a DownloadListener.
	 */
	private ResponseHandlerInterface createFinancingEmptyHandler(Callbacks.DownloadListener callback){
		return new SucceedLogResponseHandler(this, callback);
	}
	private ResponseHandlerInterface createProfileHandler(Callbacks.ResultCallback callback){
		return new GetUserInfoHandler(this,callback);
	}
	private ResponseHandlerInterface createProfileUpdateHandler(Callbacks.ResultCallback callback){
		return new SubmitUserInfoHandler(this,callback);
	}
	private ResponseHandlerInterface createApplyHandler(Callbacks.ResultCallback callback){
		return new SucceedFinancingSimpleHandler(this, callback);
	}
	private ResponseHandlerInterface createBankAccountHandler(Callbacks.ResultCallback callback){
		return new SucceedResponseHandler(this, callback);
	}
	/**
	 * Serves getUserBankAccount, while createBankAccountHandler serves postBankAccount.
	 */
	private ResponseHandlerInterface createBankAccountHandler2(Callbacks.ResultCallback callback){
		return new BanksCardResponseHandler(this,callback);
	}
	
	private ResponseHandlerInterface createListHandler(Callbacks.ResultCallback callback){
		return new ApplyStateHandler(this,callback);
	}
	
	private ResponseHandlerInterface createDetailHandler(Callbacks.ResultCallback callback){
		return new AccountDataHandler(this,callback);
	}
	private ResponseHandlerInterface createCheckHandler(Callbacks.ResultCallback callback){
		return new DataFetchHandler(this,callback);
	}
	private ResponseHandlerInterface createStatusHandler(Callbacks.ResultCallback callback){
		return new DataUpdateHandler(this,callback);
	}
	private ResponseHandlerInterface createCountHandler(Callbacks.ResultCallback callback){
		return new OrderHandler(this,callback);
	}
	private ResponseHandlerInterface createBankBindHandler(Callbacks.ResultCallback callback){
		return new DetailResponseHandler2(this,callback);
	}
	/**
	 * Serves updatePassword.
	 */
	private ResponseHandlerInterface createPasswordHandler(Callbacks.ResultCallback callback){
		return new RegisterCountResponseHandler(this,callback);
	}
	
	/**
	 * Serves register.
	 */
	private ResponseHandlerInterface createRegisterAmountHandler(Callbacks.ResultCallback callback){
		return new RegisterAmountResponseHandler(this,callback);
	}
	private ResponseHandlerInterface createSmsHandler(Callbacks.ResultCallback callback){
		return new SubmitValidCodeResponseHandler(this,callback);
	}
	
	/**
	 * Serves sendRepayCode, while createSmsHandler serves sendSmsCode.
	 */
	private ResponseHandlerInterface createRepayHandler(Callbacks.ResultCallback callback){
		return new RegisterSuccessResponseHandler(this,callback);
	}
	private ResponseHandlerInterface createVerifyHandler(Callbacks.ResultCallback callback){
		return new AssertValidCodeResponseHandler(this, callback);
	}
	private ResponseHandlerInterface createResetHandler(Callbacks.ResultCallback callback){
		return new RegisterResponseHandler2(this, callback);
	}
	private ResponseHandlerInterface createNoticeHandler(Callbacks.ResultCallback callback){
		return new ProductResponseHandler2(this,callback);
	}
	
	private ResponseHandlerInterface createSubmitHandler(Callbacks.ResultCallback callback){
		return new InfoResponseHandler2(this,callback);
	}
	private ResponseHandlerInterface createCancelHandler(Callbacks.ResultCallback callback){
		return new ListResponseHandler2(this, callback);
	}
	/**
	 * The only factory that also takes a progress callback; uploadRecord uses it.
	 */
	private ResponseHandlerInterface createUploadHandler(Callbacks.ProgressCallback progressListener,Callbacks.ResultCallback callback){
		return new UploadResponseHandler(this,progressListener,callback);
	}
	/**
	 * Serves saveProfile.
	 */
	private ResponseHandlerInterface createProfileSaveHandler(Callbacks.ResultCallback callback){
		return new RegisterUserHandler(this,callback);
	}
	
}
