/*
 * Sends the app's account, financing, bidding, bank-card and registration requests to a remote
 * HTTP API as form POSTs. Most request methods follow one path: check connectivity with
 * NetworkUtil, check that AppConfig.currentUser has a non-empty id and token, build a JSON object,
 * pass its text through BodyDecoder.encode into an "arg" form field, usually add "user_token", and
 * post it. Failures found before sending go to ResultCallback.onFailure with
 * AppConfig.defaultIndex. Each call gets a fresh response handler from a private factory; the
 * handler holds this instance and the callback. All posts share one CustomHttpClient, the activity
 * field and the globals in AppConfig, so an instance must come from the Activity constructor
 * before its request methods are called.
 */
package com.peldenex.xunxin.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.codec.RegisterEncryptor;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.AccountInfo;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns a single CustomHttpClient that every executePostSample call reuses. Handlers
 * are built per request and get a reference back to this instance, so they can reach its
 * package-visible fields such as activity and errorMessage.
 */
public class XunXinApi implements HttpRequestExecutor{

    /**
     * Required by HttpRequestExecutor, but builds no request here and returns null, so a caller
     * that relies on it gets nothing to execute.
     */
    @Override
	public AsyncHttpRequest getHttpRequest(
			DefaultHttpClient client,
			HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType,
			ResponseHandlerInterface responseHandler, Context context) {
		return null;
	}

	/**
	 * Public factory that loginUser uses to pair the login response with the caller's callback.
	 * Each call returns a new handler, so two logins never share handler state.
	 */
	@SuppressLint("HandlerLeak")
    public ResponseHandlerInterface createResponseHandler(final
            ResultCallback callback) {
        return new SucceedFinancingHandler2(this,callback);
    }

    /**
     * This overload sends nothing and returns null; the Context/url overload further down is the
     * one that actually performs a GET.
     */
    @Override
    public RequestHandle executeGetSample(AsyncHttpClient client,
                                  String url, Header[] headers, HttpEntity entity,
                                  ResponseHandlerInterface responseHandler) {
        return null;
    }

    /**
     * Posts only the encoded user id plus the token, so any endpoint that needs just "who is
     * asking" can use it. The url is supplied by the caller, and the response is read by the
     * handler from createUserTokenHandler.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void postWithUserToken(String url, final ResultCallback callback){
        // Connectivity comes first, so an offline device reports netError even when no user is
        // logged in.
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        // Both id and token must be non-null and non-empty; a null currentUser is checked first,
        // so the later field reads cannot throw.
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        // The body is built as JSON and then encoded as a whole; the server receives only the
        // encoded string in "arg", never the raw JSON keys.
        JSONObject jo = new JSONObject();
        // Starts empty so that a JSONException leaves arg as "" and the request is still posted
        // with an empty "arg".
        String arg = "";
        try {
            // Prefixing with "" turns the id into a String before it goes into the JSON; the check
            // above already rules out a null id.
            jo.put("user_id", "" + AppConfig.currentUser.userId);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } 
        // RequestParams is built from this map, so these two keys become the form fields of the
        // POST.
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", arg);
        // The token goes as its own plain form field next to the encoded arg, not inside the JSON.
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        // The request is asynchronous; this method returns at once and the result arrives later
        // through the handler and callback.
        executePostSample(activity, url, params, createUserTokenHandler(callback));
    }

    /**
     * Needs no logged-in user. Posts the highest news id already known so the server can send only
     * newer items.
     */
    @SuppressLint("DefaultLocale")
    public void fetchNewsSince(String url,  final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Read from the static XunXinMainActivity.MaxNewsId and sent as plain text, not encoded;
        // if MaxNewsId is 42 the form field is last_news_id=42.
        map.put("last_news_id", "" + XunXinMainActivity.MaxNewsId);
        RequestParams params = new RequestParams(map);
        // No user_token is sent for this request.
        executePostSample(activity, url, params, createNewsHandler(callback));
    }

    /**
     * Saves bank account details held in an EmploymentInfo object. dmp must be non-null: a null
     * dmp throws NullPointerException inside the try, and only JSONException is caught there.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void saveBankAccount(String url, EmploymentInfo dmp, final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        // Fields of EmploymentInfo are reused for bank data: employerName goes to money, name to
        // the account name, phone to the account number, email to the bank name, address to the
        // province, zip to the city and remark to the sub-branch.
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            // With org.json, put with a null value removes the key, so any null field below is
            // simply missing from the JSON instead of sent as null.
            jo.put("user_id", AppConfig.currentUser.userId);
            jo.put("money",  dmp.employerName);
            jo.put("bank_account_name", dmp.name);
            jo.put("bank_account_number", dmp.phone);
            jo.put("bank_name", dmp.email);
            jo.put("bank_province", dmp.address);
            jo.put("bank_city", dmp.zip);
            jo.put("bank_subbranch_name", dmp.remark);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } 
        Map<String,String> map=new HashMap<String,String>();
        // "" + arg only matters if arg were null; after a JSONException it is already "".
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createBankAccountHandler(callback));
    }

    /**
     * op picks both the body and the endpoint: 1 posts to i_wanna_buy_car, 2 to
     * i_wanna_buy_property, and 4 to i_wanna_get_card.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitIdleFunds(int op, String hasIdleFunds,  final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") ||
                              AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            // For op 4 the body holds only user_id; for every other op it also carries
            // has_idle_funds, so a null hasIdleFunds is sent as the text "null".
            if(op==4){
                }else{
                    jo.put("has_idle_funds", "" + hasIdleFunds);
            }
            // user_id is put after the op branch, so it appears in the body whatever op is.
            jo.put("user_id", AppConfig.currentUser.userId);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } 
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        // The url is chosen after the params are built; the same encoded body goes to whichever
        // endpoint op selects.
        String url = "";
        if(op==2){
            url = AppConfig.apiV1BaseUrl + "i_wanna_buy_property";
        }else if(op==1){
            url = AppConfig.apiV1BaseUrl + "i_wanna_buy_car";
        }else if(op==4){
            url = AppConfig.apiV1BaseUrl + "i_wanna_get_card";
        }
        // All three endpoints share one handler, so the callback sees the same result format for
        // car, property and card requests.
        executePostSample(activity, url, params, createIdleFundsHandler(callback));
    }

    /**
     * Posts a money amount for the logged-in user to the caller's url, and logs it through
     * AppLog.logError before sending.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitAmount(String url, String amount,  final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            // amount is sent as text exactly as given; no number parsing happens here, so "100.50"
            // is sent unchanged and a null amount becomes "null".
            jo.put("money", "" + amount);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } 
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        // The amount is written to the log on every call, whatever its value.
        AppLog.logError("amount:"+amount);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createAmountHandler(callback));
    }

    /**
     * Submits a financing request to the fixed financing endpoint. If _accountInfo is null, the
     * body holds only user_id.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitFinancing(AccountInfo _accountInfo,  final 
                                                               ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") ||
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        // AccountInfo fields are mapped to server keys: code to bidding_name, name to money
        // (scaled, see below), owner to annual_rate, createdAt to allotted_time, modifiedAt to
        // income_approach, region to info and unit to assist_financing.
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
            if(_accountInfo!=null){
                jObj.put("bidding_name", "" + 
                        _accountInfo.code);
                // The name field is read as a count of ten thousands, so "5" becomes 50000.0 and
                // is sent as the string "50000.0", because "" + double keeps the decimal. A name
                // that is null or not numeric makes Double.parseDouble throw. A non-numeric name
                // is reported to the callback as a failure and nothing is posted.
                double amount = 10000 * 
                                                        Double.parseDouble(_accountInfo.name);
                jObj.put("money", "" + amount);
                // The "" + prefix turns each value into a String, so a null field is sent as the
                // text "null" and is not dropped the way a raw null put would be.
                jObj.put("annual_rate", "" + _accountInfo.owner);
                jObj.put("allotted_time", "" + 
                                                        _accountInfo.createdAt);
                jObj.put("income_approach", "" + 
                                                             _accountInfo.modifiedAt);
                jObj.put("info", "" + _accountInfo.region);
                jObj.put("assist_financing", "" + 
                        _accountInfo.unit);
            }
            // JSON text is built only after every field is in place, so a parse failure above
            // means nothing is encoded.
            String value = jObj.toString();
                args = BodyDecoder.encode(value);
        } catch (JSONException e) {
           e.printStackTrace();
        } catch (NumberFormatException e) {
            // errorMessage holds the errorRefused string read in the constructor; the early return
            // keeps a request with a bad amount from being posted.
            callback.onFailure(AppConfig.defaultIndex, errorMessage);
            return;
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        // The url is fixed and not a parameter, so this method always posts to
        // AppConfig.apiV1BaseUrl + "financing".
        String url = AppConfig.apiV1BaseUrl + "financing";
        executePostSample(activity, url, params, createFinancingHandler(callback));
    }

    /**
     * Posts to url with no form fields. When the device is offline it returns without calling the
     * callback, so the caller gets no result at all in that case.
     */
    @SuppressLint("DefaultLocale")
    public void postWithoutArgs(String url, final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            return;
        }
        // Passing null params sends a POST with no form body fields.
        executePostSample(activity, url, null, createPlainHandler(callback));
    }

    /**
     * Pays for a bidding item. Amount, bidding id and pay type are each sent as text inside the
     * encoded arg, together with the user's id and token.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitBiddingPayment(String url, String amount, String biddingId,
                                     String payType, final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject juo = new JSONObject();
        String param = "";
        try {
            juo.put("user_id", AppConfig.currentUser.userId);
            // Each value is prefixed with "", so a null amount, biddingId or payType is sent as
            // the text "null".
            juo.put("money", "" + amount);
            juo.put("bidding_id", "" + biddingId);
            juo.put("pay_type", "" + payType);
            String jsonStr = juo.toString();
                param = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", "" + param);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createPayHandler(callback));
    }

    /**
     * Needs no logged-in user. The bidding id is appended to the path instead of being sent in the
     * body.
     */
    @SuppressLint("DefaultLocale")
    public void fetchBiddingAmount(String baseUrl, String biddingId,  final 
                                                                          ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        // With baseUrl ".../bidding" and biddingId "7" the url becomes ".../bidding/7"; a null
        // biddingId gives ".../bidding/null".
        String url = baseUrl + "/"+ biddingId;
        AppLog.logError("biddingmount:"+url);
        // The full url is logged before the POST, which has no form fields.
        executePostSample(activity, url, null, createBiddingAmountHandler(callback));
    }

    /**
     * Handler used by submitBiddingPayment.
     */
    private ResponseHandlerInterface createPayHandler(
            final ResultCallback callback) {
        return new BiddingResponseHandler(this, callback);
    }

    /**
     * Handler used by fetchBiddingAmount.
     */
    private ResponseHandlerInterface createBiddingAmountHandler(
            final ResultCallback callback) {
        return new BiddingAmountHandler(this,callback);
    }

    /**
     * Handler used by postWithoutArgs.
     */
    private ResponseHandlerInterface createPlainHandler(
            final ResultCallback callback) {
        return new InvestmentHandler(this,callback);
        
    }

    /**
     * Handler used by submitAmount.
     */
    private ResponseHandlerInterface createAmountHandler(
                                              final 
                                              ResultCallback callback) {
        return new RechargeHandler(this,callback);
    }

    /**
     * Handler used by submitIdleFunds for all three op endpoints.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createIdleFundsHandler(
            final ResultCallback callback) {
        return new CommonResponseHandler(this, callback);
    }

    /**
     * Handler used by postWithUserToken.
     */
    private ResponseHandlerInterface createUserTokenHandler(
            final ResultCallback callback) {
        return new RechargeStatusHandler(this,callback);
    }

    /**
     * Handler used by fetchNewsSince.
     */
    private ResponseHandlerInterface createNewsHandler(
            final ResultCallback callback) {
        return new NewsHandler(this, callback);
    }

    /**
     * Handler used by saveBankAccount.
     */
    private ResponseHandlerInterface createBankAccountHandler(
            final ResultCallback callback) {
        return new RechargeHandler3(this,callback);
    }

    @SuppressWarnings("unused")
    private ResponseHandlerInterface createSessionHandler(
            final ResultCallback callback) {
        return new TestResponseHandler2(this,callback);
    }

    /**
     * Handler used by updateNickname.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createProfileHandler(
            final ResultCallback callback) {
        return new RegisterTtUserHandler(this, callback);
    }

    /**
     * Handler used by fetchAccount.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createAccountHandler(
            final ResultCallback callback) {
        return new ApplyForStateHandler(this, callback);
    }

    /**
     * Handler used by fetchBalance.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createBalanceHandler(
            final ResultCallback callback) {
        return new FinancingStatusHandler(this,callback);
    }

    /**
     * Handler used by fetchCards.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createCardHandler(
            final ResultCallback callback) {
        return new FinancingDetailHandler2(this, callback);
    }

    /**
     * Handler used by fetchLoans.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createLoanHandler(
            final ResultCallback callback) {
        return new LoanRecordHandler(this,callback);
    }

    /**
     * Handler used by fetchDetails.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createDetailHandler(
            final ResultCallback callback) {
        return new ContractHandler(this, callback);
    }

    /**
     * Handler used by fetchStatus.
     */
    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createStatusHandler(
            final ResultCallback callback) {
        return new UserInfoBindHandler(this, callback);
    }

    /**
     * Fetches the logged-in user's profile from the given url using the standard encoded user_id
     * plus user_token body.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void fetchUserInfo(String url, final 
                                                        ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (url == null) {
            if(callback!=null){
                callback.onSuccess();
                callback.onFailure(AppConfig.defaultIndex, 
                                              "User Info is Null Pointer!");
                return;
            }
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        // Only user_id is encoded; the server identifies the profile from that id and checks the
        // token.
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
                args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", "" + args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createInfoHandler(callback));
    }

    /**
     * Posts the full loan-application profile. userInfo.property must be non-null, because its
     * fields are read directly and a NullPointerException there is not caught.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitUserProfile(String url, UserInfo userInfo, final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (userInfo == null && callback!=null) {
            callback.onSuccess();
            callback.onFailure(AppConfig.defaultIndex, "User Info is Null Pointer!");
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") ||
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            // Values are put without a "" prefix, so any null field is left out of the JSON
            // instead of being sent as "null", unlike submitApplication.
            jObj.put("user_id", AppConfig.currentUser.userId);
            jObj.put("real_name", userInfo.realName);
            jObj.put("identity_card_num",  userInfo.identityCardNum);
            jObj.put("tel1", userInfo.tel1);
            jObj.put("tel2",  userInfo.tel2);
            jObj.put("social_security_time", userInfo.socialSecurityTime);
            jObj.put("shenzhen",  userInfo.inShenzhen);
            // House, company, car and bank-loan answers all come from userInfo.property, whose
            // generic field names are reused here: title is the house property, subtitle the
            // assessment, intro the pledge, cover the pledge sum, and so on.
            jObj.put("house_property",  userInfo.property.title);
            jObj.put("house_assessment", userInfo.property.subtitle);
            jObj.put("house_pledge", userInfo.property.intro);
            jObj.put("house_pledge_sum",  userInfo.property.cover);
            jObj.put("company", userInfo.property.url);
            jObj.put("company_name", userInfo.property.path);
            jObj.put("manage_time", userInfo.property.mime);
            jObj.put("creditcard_max_money_limit", userInfo.property.extra);
            jObj.put("within_2_years_credit_record", userInfo.within2YearsCreditRecord);
            jObj.put("car",  userInfo.property.size);
            jObj.put("car_assessment", userInfo.property.width);
            jObj.put("car_pledge",  userInfo.property.height);
            jObj.put("car_pledge_sum", userInfo.property.duration);
            jObj.put("other_property", userInfo.property.format);
            jObj.put("mortgage_loan_from_bank", userInfo.property.image);
            jObj.put("mortgage_loan_from_bank_info", userInfo.property.detail);
            jObj.put("in_business_circles", userInfo.inBusinessCircles);
            jObj.put("business_circles", userInfo.businessCircles);
            jObj.put("has_introducer", userInfo.hasIntroducer);
            jObj.put("introducer", userInfo.introducer);
            jObj.put("gender", userInfo.gender);
            jObj.put("education", userInfo.education);
            jObj.put("age", userInfo.age);
            jObj.put("monthly_income", userInfo.monthlyIncome);
            jObj.put("marriage", userInfo.marriage);
            jObj.put("career_position", userInfo.careerPosition);
            jObj.put("current_location", userInfo.currentLocation);
            // Encoding happens inside the try, so a JSONException from any put leaves args as ""
            // and posts an empty arg.
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,String> map=new HashMap<String,String>();
        // The encoded body and the token travel as two separate form fields.
        map.put("arg", "" + args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createApplicationHandler(callback));
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createInfoHandler(
                                              final 
                                              ResultCallback callback) {
        // Handler used by fetchUserInfo.
        return new GetUserInfoHandler2(this, callback);
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createApplicationHandler(
            final ResultCallback callback) {
        // Handler used by submitUserProfile.
        return new SubmitUserInfoHandler3(this, callback);
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createFinancingHandler(
            final ResultCallback callback) {
        // Handler used by submitFinancing.
        return new FinancingSucceedHandler2(this,callback);
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createPurchaseHandler(
            final ResultCallback callback) {
        // Handler used by submitApplication for all of its op endpoints.
        return new FinancingRetryHandler(this, callback);
    }

    private ResponseHandlerInterface createFinancingLogHandler() {
        // Builds a handler that gets only this instance and no callback, so it cannot report a
        // result to a caller.
        return new FinancingLogHandler2(this);
    }

    private ResponseHandlerInterface createTransferHandler(
                                                 final 
                                                 ResultCallback callback) {
        // Handler used by postTransfer.
        return new SucceedResultHandler(this,callback);
    }

    @SuppressWarnings("unused")
    private ResponseHandlerInterface createFinancingLogOnlyHandler() {
        return new FinancingLogOnlyHandler2(this);
    }

    /**
     * Created in both constructors and shared by all executeGetSample and executePostSample calls,
     * so a timeout set on it applies to every later request.
     */
    private AsyncHttpClient httpClient = null;
    /**
     * Set only by the Activity constructor. Request methods use it for the network check, for
     * error strings and as the request Context.
     */
    Activity activity;
    /**
     * Set only by the Context constructor; none of the request methods read it.
     */
    private Context context;
    /**
     * The constructor to use for making requests, since it sets activity. It also reads
     * errorRefused once into errorMessage for later use by submitFinancing.
     */
    public XunXinApi(Activity ctx){
        httpClient = new CustomHttpClient(this);
        activity = ctx;
        errorMessage = activity.getString(R.string.errorRefused);
    }
    
    /**
     * Leaves activity null. Request methods that check the network or read strings through
     * activity therefore need an instance built with the Activity constructor.
     */
    public XunXinApi(Context context) {
        httpClient = new CustomHttpClient(this);
        this.context = context;
        errorMessage = context.getString(R.string.errorRefused);
    }
    
    /**
     * Sets a 5000 ms timeout on the shared client before each GET, then returns the handle the
     * client gives back.
     */
    @Override
    public RequestHandle executeGetSample(Context context,
                                     String url, ResponseHandlerInterface responseHandler) {
        httpClient.setTimeout(5000);
        return httpClient.get(context, url, responseHandler);
    }

    /**
     * Every request method sends through here. It resets the shared client's timeout to 5000 ms
     * each time, so a different value set elsewhere lasts only until the next post.
     */
    @Override
    public RequestHandle executePostSample(Context context,
                                             String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        httpClient.setTimeout(5000);
        // The Context passed in is forwarded to the client with the request; callers here always
        // pass activity.
        return httpClient.post(context, url, params, responseHandler);
    }

    /**
     * Computed once, when the instance is created, from AppConfig.apiV1BaseUrl; changing that base
     * url later does not move this instance's login url.
     */
    private String loginUrl = AppConfig.apiV1BaseUrl
            + "login";
    
    ContactDetails contactDetails =null;
    
    /**
     * Logs a user in with a username and password. It needs no current user, since login is what
     * creates one, and posts to the fixed loginUrl.
     */
    @SuppressLint("DefaultLocale")
    public void loginUser(final String username, final String pwd, 
                                                   final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        // The map is filled only after the JSON is encoded, so "arg" is the single form field of
        // the login request.
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("username", username);
            // The password passes through DigestUtils.md5Hex before it is put in the JSON. Login sends no
            // user_token, only the encoded arg.
            jObj.put("password", DigestUtils.md5Hex(pwd));
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If building the JSON failed, arg is "" and the login request is still sent.
        map.put("arg", args);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, loginUrl, params, createResponseHandler(callback));
    }

    /**
     * Posts to url with no form fields and no user token; the handler from createTransferHandler
     * reads the reply.
     */
    @SuppressLint("HandlerLeak")
    public void postTransfer(String url, final
            ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        executePostSample(activity, url, null, createTransferHandler(callback));
    }

    /**
     * Returns at once with no request when callback is null, so every later failure path can call
     * the callback without a null check.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void fetchBankAccount(final ResultCallback callback){
        // This null check runs before the network check, so an offline device with a null callback
        // also sees nothing happen.
        if (callback == null) {
            return;
        }
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null 
                ||AppConfig.currentUser.userId.equals("") ||AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String arg = "";
        try {
            jObj.put("user_id", "" + AppConfig.currentUser.userId);
            String strs = jObj.toString();
            arg = BodyDecoder.encode(strs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        // The endpoint is fixed; unlike most fetch methods, the caller supplies no url.
        final String url = AppConfig.apiV1BaseUrl
                + "get_user_bank_account";
        executePostSample(activity, url, params, createBankQueryHandler(callback));
    }

    private ResponseHandlerInterface createBankQueryHandler(
            final ResultCallback callback) {
        return new GetBankCardHandler(this,callback);
    }

    private ResponseHandlerInterface createPhoneHandler(
            final ResultCallback callback) {
        return new SubmitValidCodeHandler2(this, callback);
    }

    private ResponseHandlerInterface createRegisterHandler(
                                                  final ResultCallback callback) {
        return new RegisterAmountHandler2(this, callback);
    }

    /**
     * Requests an SMS code for phoneNo. AppConfig.isFirstRun decides the body format: the first
     * run sends an encrypted arg, later runs send the number in plain text.
     */
    @SuppressLint("DefaultLocale")
    public void sendPhoneCode(String url, String phoneNo,final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // On first run the text "phone=" + phoneNo is encrypted with RegisterEncryptor, so phoneNo
        // "123" is sent as the encryption of "phone=123".
        if (AppConfig.isFirstRun) {
            String postData = "phone=" + phoneNo;
            String phone;
            phone = null;
            try {
                // Any exception from encryption is caught and printed, leaving phone as null, and
                // that null is still put under "arg".
                phone = new RegisterEncryptor().encrypt(postData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("arg", phone);
        } else {
            // Later runs send the raw number under phone_number with no encoding.
            map.put("phone_number", phoneNo);
        }
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createPhoneHandler(callback));
    }

    /**
     * Checks an SMS code. It does no login check, yet it reads AppConfig.currentUser.userId, so
     * currentUser must be non-null or a NullPointerException is thrown.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void checkValidCode(String url, String phone_number, String validCode, final 
            ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            // currentUser is read without a null check here; a null currentUser throws
            // NullPointerException, which the JSONException catch does not handle.
            jo.put("user_id", AppConfig.currentUser.userId);
            jo.put("valid_code", validCode);
            jo.put("phone_number", phone_number);
            String jsonStr = jo.toString();
            arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        // Only the encoded arg is sent; no user_token field is added.
        map.put("arg", arg);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createValidCodeHandler(callback));
    }

    /**
     * Builds the same body as checkValidCode (user_id, valid_code, phone_number) and differs only
     * in the handler that reads the reply. It has the same need for a non-null currentUser.
     */
    public void confirmValidCode(String url, String phone_number, String validCode, 
                                                    final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            jo.put("valid_code", validCode);
            jo.put("phone_number", phone_number);
            String jsonStr = jo.toString();
            arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", arg);
        RequestParams params=new RequestParams(map);
        // The handler from createResetPasswordHandler reads this reply, not the one from
        // createValidCodeHandler.
        executePostSample(activity, url, params, createResetPasswordHandler(callback));
    }

    private ResponseHandlerInterface createValidCodeHandler(
            final ResultCallback callback) {
        return new ValidCodeResponseHandler(this, callback);
    }

    private ResponseHandlerInterface createResetPasswordHandler(
            final ResultCallback callback) {
        return new RegisterHandler2(this, callback);
    }

    /**
     * Registers an account. It reads AppConfig.currentUser.userId without a check, so currentUser
     * must exist even before registration.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void registerUser(String url, String userName, 
                                                  String realName,
                                                  String idCard, final 
                                                  String pwd, 
                                                  final 
                                                   String tel,
                                                  String inviteNo, final 
                                                   ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            // The current user's id is sent along with the new account data.
            jObj.put("user_id", AppConfig.currentUser.userId);
            jObj.put("username", userName);
            // The password is processed by DigestUtils.md5Hex, the same way as at login, before encoding.
            jObj.put("password", DigestUtils.md5Hex(pwd));
            jObj.put("phone_number", tel);
            // Concatenating with "" means a null inviteNo is sent as the text "null", not omitted.
            jObj.put("introducer", inviteNo + "");
            jObj.put("real_name", realName);
            jObj.put("identity_card_num", idCard);
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("arg", args);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createRegisterHandler(callback));
    }

    /**
     * Posts a fixed form field to url and passes the reply to the handler from createFormHandler.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void fetchFormData(String url,final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The request always carries this one constant field, whatever the endpoint.
        map.put("xxx", "xx");
        RequestParams params=new RequestParams(map);
        executePostSample(activity,url, params, createFormHandler(callback));
    }

    /**
     * Uploads a borrowing record as a multipart POST with up to four photos. Unlike the other
     * calls, fields go as plain form fields, not as an encoded arg. progressCallback goes to the
     * handler so upload progress can be reported.
     */
    public void submitBorrowing(String url, ExtendedRecord record, String photo1, String 
                                                   photo2, String photo3, String photo4,
            final ResultCallback callback, 
                                                   final 
                                                   ProgressCallback progressCallback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null ||AppConfig.currentUser.userId == null 
                || AppConfig.currentUser.userId.equals("") ||AppConfig.currentUser.userToken == null || AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        // When record is null, nothing is posted and the callback is never called.
        Map<String,String> map=new HashMap<String,String>();
        // user_id and user_token are added here as plain fields, not inside an encoded arg.
        if(record!=null){
            map.put("user_id", "" + AppConfig.currentUser.userId);
            map.put("user_token", "" + AppConfig.currentUser.userToken);
            map.put("real_name", "" + record.realName);
            map.put("telephone", "" + record.tel1);
            map.put("identity_number", "" + record.identityCardNum);
            map.put("money", "" + record.name);
            map.put("borrowed_time", "" + record.type);
            map.put("agreed_time", "" + record.key);
            map.put("overdue_time", "" + record.value);
            // This is the only field put without a "" prefix, so its value reaches RequestParams
            // exactly as record.order holds it.
            map.put("borrower_real_name", record.order);
            map.put("borrower_telephone", "" + record.parent);
            map.put("borrower_identity_number", "" + record.child);
            map.put("borrower_born_place", "" + record.prefix);
            map.put("borrower_living_place", "" + record.suffix);
            map.put("borrower_info", "" + record.group);
            // "" + photo turns a null path into a file named "null", which normally does not
            // exist, so that photo is skipped.
            File file1 = new File(photo1 + "");
            File file2 = new File(photo2 + "");
            File file3 = new File(photo3 + "");
            File file4 = new File(photo4 + "");
            if(file1.exists()){
                AppLog.logError("file1 exists!");
            }else{
                AppLog.logError("file1 not exists!");
            }
            AppLog.logError("file1:"+photo1);

            
            if(file2.exists()){
                AppLog.logError("file2 exists!");
            }else{
                AppLog.logError("file2 not exists!");
            }
            AppLog.logError("file2:"+photo2);
            
            if(file3.exists()){
                AppLog.logError("file3 exists!");
            }else{
                AppLog.logError("file3 not exists!");
            }
            AppLog.logError("file3:"+photo3);
            
            
            if(file4.exists()){
                AppLog.logError("file4 exists!");
            }else{
                AppLog.logError("file4 not exists!");
            }
            AppLog.logError("file4:"+photo4);
            
            // The text fields are set first and the files are added to the same params, so one
            // request carries both.
            RequestParams params=new RequestParams(map);
            try {
                // Each photo is attached only if its file exists, with content type
                // application/octet-stream; missing photos are left out without error.
                if(file1.exists()){
                    params.put("money_photo", file1,
                                         "application/octet-stream");
                }
                if(file2.exists()){
                    params.put("borrower_photo", file2,
                                         "application/octet-stream");
                }
                if(file3.exists()){
                    params.put("borrower_identity_photo", file3, 
                                             "application/octet-stream");
                }
                if(file4.exists()){
                    params.put("identity_photo", file4, 
                                             "application/octet-stream");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The post is sent even when no photo exists, so a record can be submitted with text
            // fields only.
            executePostSample(activity, url, params, createBorrowHandler(progressCallback, callback));
        }
    }

    /**
     * The only factory that takes a ProgressCallback; it hands both callbacks to the handler for
     * the multipart upload.
     */
    private ResponseHandlerInterface createBorrowHandler(
                                                final 
                                                ProgressCallback progressCallback, final
                                                ResultCallback callback) {
        return new CodeResponseHandler(this,progressCallback, callback);
    }

    /**
     * Submits a financing, property or car application. op 3 adds the financing fields from
     * _accountInfo2, a non-null userInfo2 adds the profile fields, and op also selects the
     * endpoint.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void submitApplication(AccountInfo _accountInfo2, final 
                                      UserInfo userInfo2, int op,  final 
                                      ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null|| AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
            // Account fields are added only when op is 3 and _accountInfo2 is non-null; for op 1
            // or 2 the body holds user_id and, if given, the profile.
            if(op==3&&_accountInfo2!=null){
                jObj.put("op", "with_user_info");
                jObj.put("financing_name", ""
                        + _accountInfo2.code);

                jObj.put("money", "" + 
                        _accountInfo2.name);
                jObj.put("annual_rate", "" + 
                        _accountInfo2.owner);
                jObj.put("allotted_time", ""
                        + _accountInfo2.createdAt);
                jObj.put("repay_approach", "" + 
                        _accountInfo2.modifiedAt);
                jObj.put("purpose", "" + 
                        _accountInfo2.region);
                // JSONObject.put replaces an existing key, so for op 3 the user_id sent is "" +
                // _accountInfo2.version, not the current user's id put above.
                jObj.put("user_id", "" + 
                        _accountInfo2.version);
                jObj.put("assist_financing", "" + 
                        _accountInfo2.unit);
            }
            // userInfo2.property must be non-null when userInfo2 is given, since its fields are
            // read directly.
            if(userInfo2!=null){
                // The "" prefix makes null fields arrive as the text "null"; education and
                // career_position below have no prefix and are dropped from the JSON when null.
                jObj.put("has_idle_funds", "" + 
                        userInfo2.property.hasIdleFunds);
                jObj.put("real_name", "" + 
                        userInfo2.realName);
                jObj.put("identity_card_num", ""
                        + userInfo2.identityCardNum);
                jObj.put("tel1", "" + 
                        userInfo2.tel1);
                jObj.put("tel2", "" + 
                        userInfo2.tel2);
                jObj.put("social_security_time", ""
                        + userInfo2.socialSecurityTime);
                jObj.put("shenzhen", "" + 
                        userInfo2.inShenzhen);
                jObj.put("house_property", "" + 
                        userInfo2.property.title);
                jObj.put("house_pledge", "" + 
                        userInfo2.property.intro);
                jObj.put("house_pledge_sum", "" +
                        userInfo2.property.cover);
                jObj.put("company", "" + 
                        userInfo2.property.url);
                jObj.put("company_name", "" + 
                        userInfo2.property.path);
                jObj.put("manage_time", "" + 
                        userInfo2.property.mime);
                jObj.put("within_2_years_credit_record", "" + 
                        userInfo2.within2YearsCreditRecord);
                jObj.put("car", "" + 
                        userInfo2.property.size);
                jObj.put("car_pledge", "" + 
                        userInfo2.property.height);
                jObj.put("car_assessment", "" + 
                        userInfo2.property.width);
                jObj.put("car_pledge_sum", "" + 
                        userInfo2.property.duration);
                jObj.put("other_property", "" + 
                        userInfo2.property.format);
                jObj.put("mortgage_loan_from_bank", "" + 
                        userInfo2.property.image);
                jObj.put("mortgage_loan_from_bank_info", "" + 
                        userInfo2.property.detail);
                jObj.put("age", "" + 
                        userInfo2.age);
                jObj.put("gender", "" + 
                        userInfo2.gender);
                jObj.put("marriage", "" + 
                        userInfo2.marriage);
                jObj.put("monthly_income", "" + 
                        userInfo2.monthlyIncome);
                jObj.put("education", userInfo2.education);
                jObj.put("career_position",
                        userInfo2.careerPosition);
                // current_location is always sent as an empty string here, whatever userInfo2
                // holds.
                jObj.put("current_location", "");
            }
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String,String> map=new HashMap<String,String>();
        map.put("arg", "" + args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        // op 3 posts to financing, 2 to i_wanna_buy_property and 1 to i_wanna_buy_car.
        String url = "";
        if(op==3){
            url = AppConfig.apiV1BaseUrl + "financing";
        }else if(op==2){
            url = AppConfig.apiV1BaseUrl + "i_wanna_buy_property";
        }else if(op==1){
            url = AppConfig.apiV1BaseUrl + "i_wanna_buy_car";
        }
        // The same handler reads the reply for all three endpoints.
        executePostSample(activity, url, params, createPurchaseHandler(callback));
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createFormHandler(
                                              final ResultCallback callback) {
        // Handler used by fetchFormData.
        return new ProductResponseHandler(this,callback);
    }

    private ResponseHandlerInterface createPlainPostHandler(
            final ResultCallback callback) {
        // Handler used by getWithoutArgs.
        return new InfoResponseHandler(this,callback);
    }

    private ResponseHandlerInterface createPhoneCheckHandler(
                                                    final ResultCallback callback) {
        // Handler used by checkPhone.
        return new RegisterResponseHandler(this,callback);
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createPlainGetHandler(
            final ResultCallback callback) {
        // Handler used by fetchWithoutArgs.
        return new DetailResponseHandler(this,callback);
    }

    private ResponseHandlerInterface createBankIdHandler(
                                                final ResultCallback callback) {
        // Handler used by fetchBankById.
        return new ListResponseHandler(this,callback);
    }

    /**
     * Checks a phone number with the same first-run switch as sendPhoneCode. Here the first-run
     * body is made with BodyDecoder.encode, not RegisterEncryptor, and no exception is caught.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void checkPhone(String url, String tel,final 
                                         ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // AppConfig.isFirstRun is read on each call, so the format changes as soon as that flag
        // changes.
        if (AppConfig.isFirstRun) {
            String postData = "phone=" + tel;
            // "phone=" + tel is encoded as plain text rather than JSON, so tel "123" becomes the
            // encoding of "phone=123".
            String phone = BodyDecoder.encode(postData);
            map.put("arg", phone);
        } else {
            // After the first run the number goes unencoded under phone_number.
            map.put("phone_number", tel);
        }
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createPhoneCheckHandler(callback));
    }

    /**
     * Sends a POST with no form fields, not a GET; the reply goes to the handler from
     * createPlainPostHandler.
     */
    @SuppressLint("HandlerLeak")
    public void getWithoutArgs(String url,final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        // null params means the POST body has no form fields.
        executePostSample(activity, url, null, createPlainPostHandler(callback));
    }

    /**
     * Same bodiless POST as getWithoutArgs; only the response handler differs.
     */
    @SuppressLint({ "HandlerLeak", "DefaultLocale" })
    public void fetchWithoutArgs(String url,  final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        executePostSample(activity, url, null, createPlainGetHandler(callback));
    }

    /**
     * Looks up a bank by id. It needs no logged-in user and sends no token, only the encoded
     * bank_id.
     */
    @SuppressLint("DefaultLocale")
    public void fetchBankById(String url, String bankId, 
                                                 final 
                                                 ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        JSONObject jo = new JSONObject();
        String param = "";
        try {
            // bankId + "" turns a null id into the text "null", which is then encoded and sent.
            jo.put("bank_id", bankId + "");
            String jsonStr = jo.toString();
                param = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        // If encoding failed, param is "" and the request goes out with an empty arg.
        map.put("arg", param + "");
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createBankIdHandler(callback));
    }

    private ResponseHandlerInterface createPasswordHandler(
            final ResultCallback callback) {
        return new RegisterStepResponseHandler(this,callback);
    }

    /**
     * Resets a password with phone, SMS code and new password. It reads
     * AppConfig.currentUser.userId without a check, so currentUser must be non-null.
     */
    public void resetPassword(String url, String phone,  final String pwd, String 
                                               validCode,
            final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            jo.put("phone_number", phone);
            jo.put("valid_code", validCode);
            // password and repassword are the same md5Hex digest of pwd, so the two always match
            // in the request.
            jo.put("password", DigestUtils.md5Hex(pwd));
            jo.put("repassword", DigestUtils.md5Hex(pwd));
            String jsonStr = jo.toString();
            arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", arg);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createPasswordHandler(callback));
    }

    /**
     * Despite taking no file, it sends a bodyless POST to url and passes the reply to the handler
     * from createUploadHandler.
     */
    public void uploadAttachment(String url, final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        executePostSample(activity, url, null, createUploadHandler(callback));
    }

    @SuppressLint("HandlerLeak")
    private ResponseHandlerInterface createUploadHandler(
            final ResultCallback callback) {
        // Handler used by uploadAttachment.
        return new InvestmentDetailResponseHandler(this, callback);
    }

    /**
     * Uploads one file to a fixed url through a new AsyncHttpClient, not the shared httpClient, so
     * no 5000 ms timeout is set and there is no network check or callback.
     */
    public void uploadFileToServer(String imgPath){
        String url = "http://10.0.2.2:8080/jsontest/servlet/UploadServlet";
        final File file = new File(imgPath);
        RequestParams params = new RequestParams();
        try {
            // A missing file makes put throw FileNotFoundException; the method then returns
            // silently without sending anything.
            params.put("filename", file);
        } catch (FileNotFoundException e) {
            return;
        }
        // The reply goes only to LoggingResponseHandler, so the caller gets no result.
        new AsyncHttpClient().post(url, params, new LoggingResponseHandler(this));
    }

    /**
     * Cached by getDownloadFile after its first call and reused for every later download handler.
     */
    private File downloadFile;
    /**
     * Starts empty and is replaced in both constructors by the errorRefused string.
     */
    String errorMessage = "";
    
    /**
     * Returns the lazily created xinxin.png file in the external storage root, creating directory
     * and file if they do not exist.
     */
    private File getDownloadFile() {
        if (downloadFile == null) {
            File rootDir = getExternalStorageDir();
            // Wraps the same path again, so appDir is the storage root itself and the file lands
            // directly in it.
            File appDir = new File(rootDir.toString());
            String filePath = appDir.toString() + "/xinxin.png";
            // Errors from mkdirs and createNewFile are swallowed, so the returned File may not
            // exist on disk.
            if (!appDir.exists()) {
                try {
                    appDir.mkdirs();
                } catch (Exception e) {
                }
            }
            File file = new File(filePath);
            // createNewFile runs only once per path, so an existing file is reused and not
            // truncated here.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                }
            }
            // Once cached, the file is kept even if storage is later unmounted or the file is
            // deleted.
            downloadFile = file;
        }
        // The path is logged on every call, not only when the file is first created.
        AppLog.logError("download file :" + downloadFile.toString());
        return downloadFile;
    }

    /**
     * Returns null unless the state is MEDIA_MOUNTED; getDownloadFile then calls toString on null
     * and throws NullPointerException.
     */
    private File getExternalStorageDir() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * Each call makes a new handler but gives it the same cached file, so successive downloads
     * target one path.
     */
    public ResponseHandlerInterface createDownloadHandler() {
        return new DownloadFileHandler(this,getDownloadFile());
    }

    /**
     * Sends a GET on the shared client without setting a timeout, so the timeout left by the last
     * post or get applies.
     */
    public void fetchAll(String url) {
        // A single pattern, ".*", which as a regular expression matches any string.
        String allowedContentTypes[] = new String[] { ".*" };
        httpClient.get(
                url,
                new ImageDownloadHandler(this, allowedContentTypes));
    }

    /**
     * Fetches the user's card data from url with the standard encoded user_id and token body.
     */
    @SuppressLint("DefaultLocale")
    public void fetchCards(String url, final
            ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null ||AppConfig.currentUser.userId.equals("") || 
                                 AppConfig.currentUser.userToken == null
                               || AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createCardHandler(callback));
    }

    /**
     * Same body and checks as fetchCards; only the url and the handler from createLoanHandler
     * differ.
     */
    @SuppressLint("DefaultLocale")
    public void fetchLoans(String url, final ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null ||AppConfig.currentUser.userId.equals("") || 
                                 AppConfig.currentUser.userToken == null
                               || AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createLoanHandler(callback));
    }

    /**
     * Same body and checks as fetchCards; the reply goes to the handler from createDetailHandler.
     */
    @SuppressLint("DefaultLocale")
    public void fetchDetails(String url, final 
                                               ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null ||AppConfig.currentUser.userId.equals("") || 
                                 AppConfig.currentUser.userToken == null
                               ||AppConfig. currentUser.userToken.equals("")) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", arg + "");
        map.put("user_token", AppConfig.currentUser.userToken + "");
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createDetailHandler(callback));
    }

    /**
     * Same body and checks as fetchCards; the reply goes to the handler from createBalanceHandler.
     */
    @SuppressLint("DefaultLocale")
    public void fetchBalance(String url, final 
                                               ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null ||AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                                 AppConfig.currentUser.userToken == null
                               || AppConfig.currentUser.userToken.equals("")) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createBalanceHandler(callback));
    }

    /**
     * Same body and checks as fetchCards; the reply goes to the handler from createStatusHandler.
     */
    @SuppressLint("DefaultLocale")
    public void fetchStatus(String url, final 
                                              ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null  || AppConfig.currentUser.userId == null ||AppConfig.currentUser.userId.equals("") || 
                                 AppConfig.currentUser.userToken == null
                               || AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String args = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
            args = BodyDecoder.encode(jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + args);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params=new RequestParams(map);
        executePostSample(activity, url, params, createStatusHandler(callback));
    }

    /**
     * Same body and checks as fetchCards, with one more catch around encoding.
     */
    @SuppressLint({ "HandlerLeak", "DefaultLocale" })
    public void fetchAccount(String url, final ResultCallback callback) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)) {
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null || AppConfig.currentUser.userId == null ||AppConfig.currentUser.userId.equals("") ||
                                AppConfig.currentUser.userToken == null
                               || AppConfig.currentUser.userToken.equals("")
                ) {
            callback.onFailure(AppConfig.defaultIndex,
                                           activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jObj = new JSONObject();
        String param = "";
        try {
            jObj.put("user_id", AppConfig.currentUser.userId);
            String strs = jObj.toString();
            // The inner catch takes any exception from encoding, so param stays "" and the request
            // is still posted.
            try {
                param = BodyDecoder.encode(strs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + param);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params = new RequestParams(map);
        executePostSample(activity, url, params,
                                    createAccountHandler(callback));
    }

    /**
     * Updates profile fields such as nickname, sex and password with the standard encoded body and
     * token.
     */
    @SuppressLint({ "DefaultLocale", "HandlerLeak" })
    public void updateNickname(String url, String realName, 
                                                              String uName,
                                                              String pwd,
                                                              String nickName,
                                                              int gender,  final 
                                            ResultCallback callback){
        if (!NetworkUtil.checkNetworkConnected(activity, false)){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.netError));
            return;
        }
        if (AppConfig.currentUser == null ||AppConfig.currentUser.userId == null || AppConfig.currentUser.userId.equals("") || 
                               AppConfig.currentUser.userToken == null
                             || AppConfig.currentUser.userToken.equals("")){
            callback.onFailure(AppConfig.defaultIndex, activity.getString(R.string.tokenOrIdError));
            return;
        }
        JSONObject jo = new JSONObject();
        String arg = "";
        try {
            jo.put("user_id", AppConfig.currentUser.userId);
            // Each value is joined with "", so a null nickName, pwd, uName or realName is sent as
            // the text "null".
            jo.put("nickName", nickName + "");
            // gender is an int, so 1 is sent as "1" under the key sex.
            jo.put("sex", gender + "");
            // The password goes into the body as given, not through md5Hex as in loginUser and
            // registerUser.
            jo.put("pwd", pwd + "");
            jo.put("uname", uName + "");
            jo.put("title", realName + "");
            String jsonStr = jo.toString();
                arg = BodyDecoder.encode(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("arg", "" + arg);
        map.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams rp=new RequestParams(map);
        executePostSample(activity, url, rp,
                       createProfileHandler(callback));
    }
}
