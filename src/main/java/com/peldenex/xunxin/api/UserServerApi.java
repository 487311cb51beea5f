/*
 * Builds and sends the app's HTTP requests to account, financing, bidding, registration and news
 * endpoints, and gives each reply to a handler object made by a small private factory method. Most
 * public methods follow one path: ask NetworkUtil for connectivity and report netError to the
 * callback if there is none; for many of them, also require AppConfig.currentUser to have a
 * non-empty userId and userToken. They then put the request fields into a JSONObject, encrypt its
 * text with DesCipher into the form field arg, usually add user_token in clear, and post through
 * executePostSample. Every post except uploadFile uses one shared AsyncHttpClient, whose timeout
 * is set to 5000 ms before each request. Callers get results through the Callbacks they pass in,
 * which the handlers invoke. AppConfig.currentUser, AppConfig.isFirstRun and
 * XunXinMainActivity.MaxNewsId are static state read at call time, so they must be set before the
 * calls that use them.
 */
package com.peldenex.xunxin.api;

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
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.model.ExtendedRecord;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.UserInfo;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.codec.RegisterEncryptor;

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
 * Implements HttpRequestExecutor. Of its methods, only executeGetSample with a Context and
 * executePostSample do any work here; the other two return null.
 */
public class UserServerApi
  implements HttpRequestExecutor
{
  /**
   * Cache behind getDownloadFile. It stays null until the first call, then the same File is reused
   * for every later download handler.
   */
  private File downloadedFile;
  /**
   * Serves as the Context for connectivity checks, string lookups and every request. It stays null
   * when the Context constructor receives something that is not an Activity.
   */
  Activity activity;
  /**
   * Starts empty, and both constructors replace it with the errorRefused string.
   */
  String errorMessage = "";
  /**
   * Shared client for executeGetSample, executePostSample and downloadFile. It is built with a
   * reference to this object.
   */
  private AsyncHttpClient httpClient = new CustomRequestFactory(this);
  /**
   * Set only by the Context constructor. getDownloadFile falls back to it for the cache directory
   * when activity is null.
   */
  private Context context;
  /**
   * Endpoint that registerUser posts to. It is built from AppConfig.apiV1BaseUrl at construction,
   * so a later change to the base URL does not reach an existing instance.
   */
  private String loginUrl;
  ContactDetails userData = null;

  /**
   * Binds the client to an Activity. The context field stays null on this path.
   */
  public UserServerApi(Activity activity)
  {
    this.loginUrl = (AppConfig.apiV1BaseUrl + "login");
    this.activity = activity;
    this.errorMessage = activity.getString(R.string.errorRefused);
  }

  /**
   * Accepts any Context, and keeps the Activity cast only when the Context really is an Activity.
   */
  public UserServerApi(Context context) {
    this.loginUrl = (AppConfig.apiV1BaseUrl + "login");
    this.context = context;
    if (context instanceof Activity)
      this.activity = (Activity) context;
    this.errorMessage = context.getString(R.string.errorRefused);
  }

  /**
   * Public factory for the handler that registerUser uses. Each call wraps the callback in a new
   * FinancingHandler that refers back to this object.
   */
  public ResponseHandlerInterface newCallback(Callbacks.ResultCallback callback) {
    return new FinancingHandler(this, callback);
  }

  /**
   * Posts only user_id, encrypted in arg, plus user_token to the given url, and routes the reply
   * to PaymentResponseHandler through newPaymentHandler.
   */
  public void postAuthenticated(String url, Callbacks.ResultCallback callback)
  {
    // With no connection, the callback gets AppConfig.defaultIndex and the netError text, and
    // nothing is sent.
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      // Reached when currentUser is null or its userId or userToken is null or empty. The || chain
      // stops at the first true test, so the later dereferences never see a null currentUser.
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        // The "" + prefix makes the JSON value a String, whatever type userId has.
        json.put("user_id", "" + AppConfig.currentUser.userId);
        // DesCipher turns the JSON text into the string sent as arg. If put throws, str keeps its
        // initial value and the request still goes out.
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", str);
      // The token travels as a plain form field beside the encrypted arg, not inside it.
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      // RequestParams built from the map sends each entry as a separate form field.
      RequestParams params = new RequestParams(body);
      executePostSample(this.activity, url, params, newPaymentHandler(callback));
    }
  }

  private ResponseHandlerInterface newPaymentHandler(Callbacks.ResultCallback callback) {
    return new PaymentResponseHandler(this, callback);
  }

  /**
   * Needs no login. Sends only the newest news id the app has seen, read from the static
   * XunXinMainActivity.MaxNewsId, so that value must be current before the call.
   */
  public void fetchLatestNews(String url, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else {
      Map body = new HashMap();
      // Example: a MaxNewsId of 42 is sent as last_news_id=42 in clear, not encrypted.
      body.put("last_news_id", "" + XunXinMainActivity.MaxNewsId);
      RequestParams params = new RequestParams(body);
      executePostSample(this.activity, url, params, newNewsHandler(callback));
    }
  }

  private ResponseHandlerInterface newNewsHandler(Callbacks.ResultCallback callback) {
    return new NewsResponseHandler(this, callback);
  }

  /**
   * Sends bank account details for the current user. The JSON keys are filled from EmploymentInfo
   * fields as mapped below, so a change on either side must keep this mapping in step.
   */
  public void submitBankAccount(String url, EmploymentInfo info, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        // money comes from employerName. The six bank keys that follow take name, phone, email,
        // address, zip and remark, in that order.
        json.put("money", info.employerName);
        json.put("bank_account_name", info.name);
        json.put("bank_account_number", info.phone);
        json.put("bank_name", info.email);
        json.put("bank_province", info.address);
        json.put("bank_city", info.zip);
        json.put("bank_subbranch_name", info.remark);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);
      // The reply goes to DecryptedRechargeHandler through newBankHandler.
      executePostSample(this.activity, url, params, newBankHandler(callback));
    }
  }

  private ResponseHandlerInterface newBankHandler(Callbacks.ResultCallback callback) {
    return new DecryptedRechargeHandler(this, callback);
  }

  private ResponseHandlerInterface newBankCardHandler(Callbacks.ResultCallback callback) {
    return new TestResponseHandler(this, callback);
  }

  /**
   * Submits a wish request whose endpoint depends on flag: 2 posts to i_wanna_buy_property, 1 to
   * i_wanna_buy_car and 4 to i_wanna_get_card.
   */
  public void submitWishRequest(int flag, String hasIdleFunds, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try
      {
        // Card requests (flag 4) carry only user_id. Flags 1 and 2 also send has_idle_funds as
        // text.
        if (flag != 4)
        {
          // Example: a null hasIdleFunds is sent as the text null because of the "" + prefix.
          json.put("has_idle_funds", "" + hasIdleFunds);
        }
        json.put("user_id", AppConfig.currentUser.userId);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);
      // Any flag other than 1, 2 or 4 leaves url empty, and the post is still issued with it.
      String url = "";
      if (flag == 2)
        url = AppConfig.apiV1BaseUrl + "i_wanna_buy_property";
      else if (flag == 1)
        url = AppConfig.apiV1BaseUrl + "i_wanna_buy_car";
      else if (flag == 4) {
        url = AppConfig.apiV1BaseUrl + "i_wanna_get_card";
      }
      executePostSample(this.activity, url, params, newWishHandler(callback));
    }
  }

  private ResponseHandlerInterface newWishHandler(Callbacks.ResultCallback callback) {
    return new ServiceResponseHandler(this, callback);
  }

  /**
   * Sends an amount for the current user to the given url. amount is passed through as text and is
   * not parsed here.
   */
  public void submitAmount(String url, String amount, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        // Example: an amount of "100" becomes money "100" inside the encrypted JSON.
        json.put("money", "" + amount);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map params = new HashMap();
      params.put("arg", "" + str);
      params.put("user_token", "" + AppConfig.currentUser.userToken);
      // Writes the raw amount through AppLog.logError before the request is built.
      AppLog.logError("amount:" + amount);
      RequestParams body = new RequestParams(params);

      executePostSample(this.activity, url, body, newAmountHandler(callback));
    }
  }

  private ResponseHandlerInterface newAmountHandler(Callbacks.ResultCallback callback) {
    return new RechargeResponseHandler(this, callback);
  }

  /**
   * Posts a financing request to the fixed financing endpoint. A null financingInfo sends only
   * user_id.
   */
  public void submitFinancing(AccountInfo financingInfo, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        if (financingInfo != null) {
          // bidding_name comes from financingInfo.code. The keys below read owner, createdAt,
          // modifiedAt, region and unit as written.
          json.put("bidding_name", "" + financingInfo.code);
          // the entered amount is scaled by 10000 before sending
          json.put("money", "" + Double.parseDouble(financingInfo.name) * 10000.0D);
          json.put("annual_rate", "" + financingInfo.owner);
          json.put("allotted_time", "" + financingInfo.createdAt);
          json.put("income_approach", "" + financingInfo.modifiedAt);

          json.put("info", "" + financingInfo.region);
          json.put("assist_financing", "" + financingInfo.unit);
        }
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map params = new HashMap();
      params.put("arg", str);
      params.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams body = new RequestParams(params);

      String url = AppConfig.apiV1BaseUrl + "financing";
      executePostSample(this.activity, url, body, newFinancingHandler(callback));
    }
  }

  private ResponseHandlerInterface newFinancingHandler(Callbacks.ResultCallback callback) {
    return new FinancingSucceedHandler(this, callback);
  }

  /**
   * Posts with no parameters and routes the reply to InvestmentResponseHandler. With no connection
   * it returns without calling the callback.
   */
  public void fetchByDate(String url, Callbacks.ResultCallback callback)
  {
    if (NetworkUtil.checkNetworkConnected(this.activity, false))

      executePostSample(this.activity, url, null, newFetchHandler(callback));
  }

  private ResponseHandlerInterface newFetchHandler(Callbacks.ResultCallback callback)
  {
    return new InvestmentResponseHandler(this, callback);
  }

  /**
   * Pays into a bidding. The parameters map as money=moneyAmount, bidding_id=name and
   * pay_type=biddingId, so callers must pass them in that positional order.
   */
  public void payBidding(String url, String moneyAmount, String name, String biddingId, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        json.put("money", "" + moneyAmount);
        json.put("bidding_id", "" + name);
        json.put("pay_type", "" + biddingId);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);

      executePostSample(this.activity, url, params, newBiddingPayHandler(callback));
    }
  }

  private ResponseHandlerInterface newBiddingPayHandler(Callbacks.ResultCallback callback) {
    return new BiddingHandler(this, callback);
  }

  /**
   * Fetches one bidding by adding its id as a path segment, with no form body. Example: a url
   * ending in bidding with id 7 gives a request to that url plus /7.
   */
  public void fetchBiddingDetail(String url, String id, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else {
      url = url + "/" + id;
      // Logs the final url before it is sent.
      AppLog.logError("biddingmount:" + url);
      executePostSample(this.activity, url, null, newBiddingMountHandler(callback));
    }
  }

  /**
   * Sends user_id and a date string, encrypted, and gives the reply to AgentHandler through
   * newDateHandler.
   */
  public void fetchData(String url, String date, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false)) {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));

      return;
    }
    // A null url with a callback present calls onSuccess and then onFailure with a fixed message,
    // in that order, and nothing is sent.
    if ((url == null) && (callback != null)) {
      callback.onSuccess();
      callback.onFailure(AppConfig.defaultIndex, "url is Null Pointer!");
      return;
    }
    if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));

      return;
    }

    JSONObject json = new JSONObject();
    String str = "";
    try {
      json.put("user_id", AppConfig.currentUser.userId);
      // date is stored as given. With org.json, putting a null value removes the key, so a null
      // date leaves date out of the payload.
      json.put("date", date);
      str = DesCipher.encryptString(json.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Map body = new HashMap();
    body.put("arg", "" + str);
    body.put("user_token", "" + AppConfig.currentUser.userToken);
    RequestParams params = new RequestParams(body);
    executePostSample(this.activity, url, params, newDateHandler(callback));
  }

  private ResponseHandlerInterface newBiddingMountHandler(Callbacks.ResultCallback callback) {
    return new BiddingResponseHandler3(this, callback);
  }

  /**
   * Requests the current user's details with only user_id and user_token. The reply goes to
   * UserInfoHandler.
   */
  public void fetchUserInfo(String url, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false)) {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));

      return;
    }
    // A null url is handled as in fetchData: onSuccess, then onFailure, then return.
    if ((url == null) && (callback != null)) {
      callback.onSuccess();
      callback.onFailure(AppConfig.defaultIndex, "User Info is Null Pointer!");
      return;
    }
    if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));

      return;
    }

    JSONObject json = new JSONObject();
    String str = "";
    try {
      json.put("user_id", AppConfig.currentUser.userId);
      str = DesCipher.encryptString(json.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Map body = new HashMap();
    body.put("arg", "" + str);
    body.put("user_token", "" + AppConfig.currentUser.userToken);
    RequestParams params = new RequestParams(body);
    executePostSample(this.activity, url, params, newUserDetailHandler(callback));
  }

  public void uploadUserProfile(String url, UserInfo newUserData, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false)) {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));

      return;
    }
    // A null profile with a callback calls onSuccess and then onFailure, and returns before the
    // login check. newUserData.property must be non-null further down, because most keys read from
    // it.
    if ((newUserData == null) && (callback != null)) {
      callback.onSuccess();
      callback.onFailure(AppConfig.defaultIndex, "User Info is Null Pointer!");
      return;
    }
    if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));

      return;
    }

    JSONObject json = new JSONObject();
    String str = "";
    try {
      json.put("user_id", AppConfig.currentUser.userId);
      // These values are put without the "" + prefix, so a null field removes its key instead of
      // sending the text null.
      json.put("real_name", newUserData.realName);

      json.put("identity_card_num", newUserData.identityCardNum);
      json.put("tel1", newUserData.tel1);
      json.put("tel2", newUserData.tel2);
      json.put("social_security_time", newUserData.socialSecurityTime);

      json.put("shenzhen", newUserData.inShenzhen);

      // The house, company, credit card limit, car, other property and mortgage keys read the
      // generic fields of property in the order written. Swapping or renaming a property field
      // changes what these keys carry.
      json.put("house_property", newUserData.property.title);

      json.put("house_assessment", newUserData.property.subtitle);
      json.put("house_pledge", newUserData.property.intro);
      json.put("house_pledge_sum", newUserData.property.cover);
      json.put("company", newUserData.property.url);
      json.put("company_name", newUserData.property.path);
      json.put("manage_time", newUserData.property.mime);
      json.put("creditcard_max_money_limit", newUserData.property.extra);
      json.put("within_2_years_credit_record", newUserData.within2YearsCreditRecord);
      json.put("car", newUserData.property.size);
      json.put("car_assessment", newUserData.property.width);
      json.put("car_pledge", newUserData.property.height);
      json.put("car_pledge_sum", newUserData.property.duration);
      json.put("other_property", newUserData.property.format);
      json.put("mortgage_loan_from_bank", newUserData.property.image);
      json.put("mortgage_loan_from_bank_info", newUserData.property.detail);
      json.put("in_business_circles", newUserData.inBusinessCircles);
      json.put("business_circles", newUserData.businessCircles);
      json.put("has_introducer", newUserData.hasIntroducer);
      json.put("introducer", newUserData.introducer);
      json.put("gender", newUserData.gender);
      json.put("education", newUserData.education);
      json.put("age", newUserData.age);
      json.put("monthly_income", newUserData.monthlyIncome);
      json.put("marriage", newUserData.marriage);
      json.put("career_position", newUserData.careerPosition);
      json.put("current_location", newUserData.currentLocation);
      str = DesCipher.encryptString(json.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Map body = new HashMap();
    body.put("arg", "" + str);
    body.put("user_token", "" + AppConfig.currentUser.userToken);
    RequestParams params = new RequestParams(body);
    executePostSample(this.activity, url, params, newProfileUpdateHandler(callback));
  }

  private ResponseHandlerInterface newUserDetailHandler(Callbacks.ResultCallback callback)
  {
    return new UserInfoHandler(this, callback);
  }

  /**
   * Wraps the callback for fetchData replies.
   */
  private ResponseHandlerInterface newDateHandler(Callbacks.ResultCallback callback)
  {
    return new AgentHandler(this, callback);
  }

  /**
   * Handler for uploadUserProfile replies.
   */
  private ResponseHandlerInterface newProfileUpdateHandler(Callbacks.ResultCallback callback)
  {
    return new SubmitUserInfoHandler2(this, callback);
  }

  /**
   * Handler for submitFinancingInfo, shared by all three of its endpoints.
   */
  private ResponseHandlerInterface newSubmitInfoHandler(Callbacks.ResultCallback callback)
  {
    return new DecryptedRegisterUserHandler(this, callback);
  }

  private ResponseHandlerInterface newSimpleHandler() {
    return new FinancingLogHandler(this);
  }

  /**
   * Handler for fetchStatus replies.
   */
  private ResponseHandlerInterface newFlagSetHandler(Callbacks.ResultCallback callback) {
    return new InvestmentDetailHandler(this, callback);
  }

  private ResponseHandlerInterface newDefaultHandler() {
    return new FinancingLogOnlyHandler(this);
  }

  /**
   * Issues a GET on the shared client after setting a 5000 ms timeout. The returned RequestHandle
   * lets the caller cancel the request.
   */
  @Override
  public RequestHandle executeGetSample(Context context, String url, ResponseHandlerInterface handler)
  {
    // setTimeout changes the shared client, so it also applies to every later request from this
    // instance.
    this.httpClient.setTimeout(5000);

    return this.httpClient.get(context, url, handler);
  }

  /**
   * Every encrypted request in this class ends here. params may be null, as in fetchByDate and
   * fetchList, which gives a POST without form fields.
   */
  @Override
  public RequestHandle executePostSample(Context context, String url, RequestParams params, ResponseHandlerInterface callback) {
    this.httpClient.setTimeout(5000);
    return this.httpClient.post(context, url, params, callback);
  }

  /**
   * Posts the username and the MD5 of the password to loginUrl, encrypted in arg and without
   * user_token. The reply goes to FinancingHandler through newCallback.
   */
  public void registerUser(String phoneNum, String password, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      Map params = new HashMap();
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("username", phoneNum);
        // md5Hex yields 32 lowercase hex characters, so the plain password never enters the JSON.
        json.put("password", DigestUtils.md5Hex(password));
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      params.put("arg", str);
      RequestParams body = new RequestParams(params);

      executePostSample(this.activity, this.loginUrl, body, newCallback(callback));
    }
  }

  /**
   * Posts with no body to the given url. The reply goes to InvestmentDetailHandler.
   */
  public void fetchStatus(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else
      executePostSample(this.activity, url, null, newFlagSetHandler(callback));
  }

  /**
   * Fetches the user's bank account from the fixed get_user_bank_account endpoint. A null callback
   * makes the whole call do nothing.
   */
  public void fetchProfile(Callbacks.ResultCallback callback)
  {
    if (callback != null){
      if (!NetworkUtil.checkNetworkConnected(this.activity, false))
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
      else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
      }
      else
      {
        JSONObject json = new JSONObject();
        String str = "";
        try {
          json.put("user_id", "" + AppConfig.currentUser.userId);
          str = DesCipher.encryptString(json.toString());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        Map body = new HashMap();
        body.put("arg", "" + str);
        body.put("user_token", "" + AppConfig.currentUser.userToken);
        RequestParams params = new RequestParams(body);


        executePostSample(this.activity, AppConfig.apiV1BaseUrl + "get_user_bank_account", params, newBankAccountHandler(callback));
      }
    }
  }

  private ResponseHandlerInterface newBankAccountHandler(Callbacks.ResultCallback callback) {
    return new BankCardsHandler(this, callback);
  }

  private ResponseHandlerInterface newSubmitValidCodeHandler(Callbacks.ResultCallback callback) {
    return new SubmitValidCodeHandler(this, callback);
  }

  private ResponseHandlerInterface newRegisterHandler(Callbacks.ResultCallback callback) {
    return new RegisterAmountHandler(this, callback);
  }

  /**
   * Asks the server to send a verification code to phoneNum. The request format depends on
   * AppConfig.isFirstRun.
   */
  public void requestValidCode(String url, String phoneNum, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      Map body = new HashMap();

      // When isFirstRun is true, the text phone=<number> is encrypted with RegisterEncryptor and
      // sent as arg; otherwise phone_number goes in clear. Example: 12345 yields the plaintext
      // phone=12345 before encryption.
      if (AppConfig.isFirstRun) {
        String str = "phone=" + phoneNum;
        try {
          String value = new RegisterEncryptor().encrypt(str);
          body.put("arg", value);
        } catch (Exception e) {
          // If encryption throws, the method prints the trace and returns without sending and
          // without calling the callback.
          e.printStackTrace();
          return;
        }
      }
      else {
        body.put("phone_number", phoneNum);
      }
      RequestParams params = new RequestParams(body);
      executePostSample(this.activity, url, params, newSubmitValidCodeHandler(callback));
    }
  }

  /**
   * Checks a phone verification code. There is no login check, so AppConfig.currentUser must be
   * non-null before the call, or reading userId throws NullPointerException.
   */
  public void assertPhoneCode(String url, String phoneNum, String validCode, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String value = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        json.put("valid_code", validCode);
        json.put("phone_number", phoneNum);
        value = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      // Only arg is sent. Unlike the logged-in calls, no user_token field is added.
      body.put("arg", value);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newAssertValidCodeHandler(callback));
    }
  }

  /**
   * Uses the same payload shape as assertPhoneCode, with realName placed under phone_number. The
   * reply goes to RegisterHandler.
   */
  public void resetPassword(String url, String realName, String validCode, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String value = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        json.put("valid_code", validCode);
        json.put("phone_number", realName);
        value = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", value);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newResetHandler(callback));
    }
  }

  private ResponseHandlerInterface newAssertValidCodeHandler(Callbacks.ResultCallback callback)
  {
    return new AssertValidCodeHandler(this, callback);
  }

  private ResponseHandlerInterface newResetHandler(Callbacks.ResultCallback callback) {
    return new RegisterHandler(this, callback);
  }

  /**
   * Registers an account with all identity fields in one encrypted JSON. That JSON includes
   * user_id from AppConfig.currentUser, which must therefore be non-null.
   */
  public void registerAccount(String url, String username, String realName, String identityCardNum, String password, String phoneNum, String introducer, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      Map params = new HashMap();
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        json.put("username", username);
        json.put("password", DigestUtils.md5Hex(password));
        json.put("phone_number", phoneNum);
        // String.valueOf turns a null introducer into the text null, so the key is always present.
        json.put("introducer", String.valueOf(introducer));
        json.put("real_name", realName);
        json.put("identity_card_num", identityCardNum);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      params.put("arg", str);
      RequestParams body = new RequestParams(params);
      executePostSample(this.activity, url, body, newRegisterHandler(callback));
    }
  }

  /**
   * Posts one fixed form field and no user data to url. The reply goes to DataResponseHandler.
   */
  public void verifyCode(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else {
      Map Body = new HashMap();
      Body.put("xxx", "xx");
      RequestParams params = new RequestParams(Body);

      executePostSample(this.activity, url, params, newVerifyHandler(callback));
    }
  }

  /**
   * Uploads a borrower record as a multipart form. The text fields go in clear, not encrypted, and
   * up to four photos are attached. When invalidResult is null, nothing is sent and no callback
   * runs.
   */
  public void uploadBorrowerInfo(String url, ExtendedRecord invalidResult, String file1, String file2, String file3, String file4, Callbacks.ResultCallback resultCallback, Callbacks.ProgressCallback progressCallback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      resultCallback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      resultCallback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      Map params = new HashMap();
      if (invalidResult != null) {
        params.put("user_id", "" + AppConfig.currentUser.userId);
        params.put("user_token", "" + AppConfig.currentUser.userToken);
        params.put("real_name", "" + invalidResult.realName);
        params.put("telephone", "" + invalidResult.tel1);
        params.put("identity_number", "" + invalidResult.identityCardNum);
        // The record's generic fields carry the borrowing data as mapped: name is money, type is
        // borrowed_time, key is agreed_time, value is overdue_time, and the rest follow as
        // written.
        params.put("money", "" + invalidResult.name);
        params.put("borrowed_time", "" + invalidResult.type);
        params.put("agreed_time", "" + invalidResult.key);
        params.put("overdue_time", "" + invalidResult.value);
        // order is put without the "" + prefix, unlike the fields around it.
        params.put("borrower_real_name", invalidResult.order);
        params.put("borrower_telephone", "" + invalidResult.parent);
        params.put("borrower_identity_number", "" + invalidResult.child);
        params.put("borrower_born_place", "" + invalidResult.prefix);
        params.put("borrower_living_place", "" + invalidResult.suffix);
        params.put("borrower_info", "" + invalidResult.group);

        // String.valueOf turns a null path into a file named null. That file then fails the exists
        // checks and is skipped.
        File moneyPhoto = new File(String.valueOf(file1));
        File borrowerPhoto = new File(String.valueOf(file2));
        File borrowerIdPhoto = new File(String.valueOf(file3));
        File identityPhoto = new File(String.valueOf(file4));
        // These checks only write to the log. Whether a file is attached is decided again below.
        if (moneyPhoto.exists())
          AppLog.logError("file1 exists!");
        else {
          AppLog.logError("file1 not exists!");
        }
        AppLog.logError("file1:" + file1);
        if (borrowerPhoto.exists())
          AppLog.logError("file2 exists!");
        else {
          AppLog.logError("file2 not exists!");
        }
        AppLog.logError("file2:" + file2);
        if (borrowerIdPhoto.exists())
          AppLog.logError("file3 exists!");
        else {
          AppLog.logError("file3 not exists!");
        }
        AppLog.logError("file3:" + file3);
        if (identityPhoto.exists())
          AppLog.logError("file4 exists!");
        else {
          AppLog.logError("file4 not exists!");
        }
        AppLog.logError("file4:" + file4);
        RequestParams body = new RequestParams(params);
        try {
          // Only files that exist at this point are attached, each typed as
          // application/octet-stream. Missing photos are left out without any report to the
          // callback.
          if (moneyPhoto.exists()) {
            body.put("money_photo", moneyPhoto, "application/octet-stream");
          }
          if (borrowerPhoto.exists()) {
            body.put("borrower_photo", borrowerPhoto, "application/octet-stream");
          }
          if (borrowerIdPhoto.exists()) {
            body.put("borrower_identity_photo", borrowerIdPhoto, "application/octet-stream");
          }
          if (identityPhoto.exists()) {
            body.put("identity_photo", identityPhoto, "application/octet-stream");
          }
        } catch (FileNotFoundException e) {
          // A FileNotFoundException stops the remaining photos from being added, but the request
          // is still sent with whatever was added before it.
          e.printStackTrace();
        }
        // The upload handler receives both the progress and the result callbacks.
        executePostSample(this.activity, url, body, newUploadHandler(progressCallback, resultCallback));
      }
    }
  }

  private ResponseHandlerInterface newUploadHandler(Callbacks.ProgressCallback progressCallback, Callbacks.ResultCallback callback) {
    return new RequestProgressHandler(this, progressCallback, callback);
  }

  /**
   * Submits financing and/or profile data. The int named url selects both the payload and the
   * endpoint: 3 is financing, 2 is i_wanna_buy_property and 1 is i_wanna_buy_car.
   */
  public void submitFinancingInfo(AccountInfo financingInfo, UserInfo accountInfo, int url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        // The financing fields are added only for 3 with a non-null financingInfo. money here is
        // the name text as given, not scaled as in submitFinancing.
        if ((url == 3) && (financingInfo != null)) {
          json.put("op", "with_user_info");
          json.put("financing_name", "" + financingInfo.code);
          json.put("money", "" + financingInfo.name);
          json.put("annual_rate", "" + financingInfo.owner);
          json.put("allotted_time", "" + financingInfo.createdAt);
          json.put("repay_approach", "" + financingInfo.modifiedAt);
          json.put("purpose", "" + financingInfo.region);
          // In this branch, JSONObject.put replaces the user_id set above with
          // financingInfo.version.
          json.put("user_id", "" + financingInfo.version);
          json.put("assist_financing", "" + financingInfo.unit);
        }
        // When accountInfo is given, accountInfo.property must be non-null, because several keys
        // read from it.
        if (accountInfo != null) {
          json.put("has_idle_funds", "" + accountInfo.property.hasIdleFunds);

          json.put("real_name", "" + accountInfo.realName);

          json.put("identity_card_num", "" + accountInfo.identityCardNum);
          json.put("tel1", "" + accountInfo.tel1);
          json.put("tel2", "" + accountInfo.tel2);
          json.put("social_security_time", "" + accountInfo.socialSecurityTime);
          json.put("shenzhen", "" + accountInfo.inShenzhen);

          json.put("house_property", "" + accountInfo.property.title);
          json.put("house_pledge", "" + accountInfo.property.intro);
          json.put("house_pledge_sum", "" + accountInfo.property.cover);
          json.put("company", "" + accountInfo.property.url);
          json.put("company_name", "" + accountInfo.property.path);
          json.put("manage_time", "" + accountInfo.property.mime);

          json.put("within_2_years_credit_record", "" + accountInfo.within2YearsCreditRecord);
          json.put("car", "" + accountInfo.property.size);

          json.put("car_pledge", "" + accountInfo.property.height);
          json.put("car_assessment", "" + accountInfo.property.width);
          json.put("car_pledge_sum", "" + accountInfo.property.duration);
          json.put("other_property", "" + accountInfo.property.format);
          json.put("mortgage_loan_from_bank", "" + accountInfo.property.image);
          json.put("mortgage_loan_from_bank_info", "" + accountInfo.property.detail);

          json.put("age", "" + accountInfo.age);
          json.put("gender", "" + accountInfo.gender);
          json.put("marriage", "" + accountInfo.marriage);
          json.put("monthly_income", "" + accountInfo.monthlyIncome);
          // education and career_position have no "" + prefix, so a null removes the key.
          // current_location is always sent empty.
          json.put("education", accountInfo.education);
          json.put("career_position", accountInfo.careerPosition);
          json.put("current_location", "");
        }
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);
      // Any other value of url leaves url2 empty.
      String url2 = "";
      if (url == 3)
      {
        url2 = AppConfig.apiV1BaseUrl + "financing";
      }
      else if (url == 2)
      {
        url2 = AppConfig.apiV1BaseUrl + "i_wanna_buy_property";
      }
      else if (url == 1)
      {
        url2 = AppConfig.apiV1BaseUrl + "i_wanna_buy_car";
      }
      executePostSample(this.activity, url2, params, newSubmitInfoHandler(callback));
    }
  }

  private ResponseHandlerInterface newPhoneCheckHandler(Callbacks.ResultCallback callback) {
    return new DecodedResponseHandler(this, callback);
  }

  private ResponseHandlerInterface newVerifyHandler(Callbacks.ResultCallback callback) {
    return new DataResponseHandler(this, callback);
  }

  private ResponseHandlerInterface newSimpleCallHandler(Callbacks.ResultCallback callback)
  {
    return new DetailResponseHandler3(this, callback);
  }

  private ResponseHandlerInterface newClearHandler(Callbacks.ResultCallback callback) {
    return new ResultResponseHandler(this, callback);
  }

  private ResponseHandlerInterface newBankIdHandler(Callbacks.ResultCallback callback) {
    return new BodyResponseHandler(this, callback);
  }

  /**
   * Checks whether phoneNum is registered. It makes the same isFirstRun choice as requestValidCode
   * between an encrypted phone=... arg and a clear phone_number field.
   */
  public void checkPhoneRegistered(String url, String phoneNum, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      Map body = new HashMap();
      if (AppConfig.isFirstRun) {
        String str = "phone=" + phoneNum;
        try {
          String result = new RegisterEncryptor().encrypt(str);
          body.put("arg", result);
        } catch (Exception e) {
          // On encryption failure it returns silently, as requestValidCode does, and the callback
          // is never called.
          e.printStackTrace();
          return;
        }
      }
      else {
        body.put("phone_number", phoneNum);
      }
      RequestParams params = new RequestParams(body);

      executePostSample(this.activity, url, params, newPhoneCheckHandler(callback));
    }
  }

  /**
   * Posts with no body. The reply goes to DetailResponseHandler3.
   */
  public void fetchList(String url, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else
      executePostSample(this.activity, url, null, newSimpleCallHandler(callback));
  }

  /**
   * Posts with no body. The reply goes to ResultResponseHandler.
   */
  public void cancelWithdraw(String url, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else
      executePostSample(this.activity, url, null, newClearHandler(callback));
  }

  /**
   * Looks up a bank by id without a login check or user_token. Only bank_id is encrypted into arg.
   */
  public void fetchBankById(String url, String id, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String value = "";
      try {
        // id + "" turns a null id into the text null.
        json.put("bank_id", id + "");
        value = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", value + "");
      RequestParams params = new RequestParams(body);

      executePostSample(this.activity, url, params, newBankIdHandler(callback));
    }
  }

  private ResponseHandlerInterface newPasswordHandler(Callbacks.ResultCallback callback) {
    return new RegisterResponseHandler3(this, callback);
  }

  /**
   * Changes the password using a phone number and a code. realName is sent as phone_number, and
   * the same MD5 hash fills both password and repassword, so the two always match.
   */
  public void changePassword(String url, String realName, String password, String validCode, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        json.put("phone_number", realName);
        json.put("valid_code", validCode);
        json.put("password", DigestUtils.md5Hex(password));
        json.put("repassword", DigestUtils.md5Hex(password));
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", str);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newPasswordHandler(callback));
    }
  }

  /**
   * Chooses and creates the download target on first use, then caches it in downloadedFile so
   * later calls return the same File.
   */
  private File getDownloadFile() {
    if (this.downloadedFile == null) {
      File storageDir = getExternalStorageDir();
      // Uses external storage when it is mounted. Otherwise it uses the cache directory of
      // activity, or of context when activity is null.
      File sdCardDir = new File((storageDir != null ? storageDir : (activity != null ? activity : context).getCacheDir()).toString());
      // Every download handler gets the same path: the chosen directory plus /xinxin.png.
      String fileName = sdCardDir.toString() + "/xinxin.png";

      // Errors from creating the directory and the file are swallowed, and the File is cached even
      // if creation failed.
      if (!sdCardDir.exists()){
        try {
          sdCardDir.mkdirs();
        }catch (Exception e){}
      }

      File file = new File(fileName);
      if (!file.exists()) {
        try {
          file.createNewFile();
        } catch (Exception e) {
        }
      }
      this.downloadedFile = file;
    }
    AppLog.logError("download file :" + this.downloadedFile.toString());
    return this.downloadedFile;
  }

  /**
   * Returns null unless the storage state equals "mounted", the value of
   * Environment.MEDIA_MOUNTED.
   */
  private File getExternalStorageDir() {
    if (Environment.getExternalStorageState().equals("mounted")) {
      return Environment.getExternalStorageDirectory();
    }
    return null;
  }

  /**
   * Posts with no body. The reply goes to SucceedHandler, the same handler type submitUserProfile
   * uses.
   */
  public void fetchFlagSet(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    else
      executePostSample(this.activity, url, null, newFlagSetCallbackHandler(callback));
  }

  private ResponseHandlerInterface newFlagSetCallbackHandler(Callbacks.ResultCallback callback) {
    return new SucceedHandler(this, callback);
  }

  /**
   * Uploads one file under the form name filename through a new AsyncHttpClient, so the shared
   * client's timeout does not apply. If the file is missing, FileNotFoundException is ignored and
   * nothing is sent.
   */
  public void uploadFile(String filePath) {
    File file = new File(filePath);
    RequestParams params = new RequestParams();
    try {
      params.put("filename", file);
      AsyncHttpClient httpClient = new AsyncHttpClient();
      httpClient.post("http://10.0.2.2:8080/jsontest/servlet/UploadServlet", params, new LoggingResponseHandler3(this));
    } catch (FileNotFoundException e) {
    }
  }

  /**
   * Creating this handler calls getDownloadFile, so the target directory and file are made at that
   * moment.
   */
  public ResponseHandlerInterface newDownloadHandler() {
    return new FileDownloadHandler2(this, getDownloadFile());
  }

  /**
   * Sends a GET for url on the shared client without resetting its timeout. The single pattern .*
   * matches any content type.
   */
  public void downloadFile(String url) {
    String[] allowedContentTypes = { ".*" };
    this.httpClient.get(url, new ImageDownloadHandler2(this, allowedContentTypes));
  }

  /**
   * Fetches account data for the current user. The reply goes to DecryptedDataHandler.
   */
  public void fetchAccount(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      // The login check sits inside the else branch and returns early. Its tests match those
      // chained after the network check in postAuthenticated.
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);
      executePostSample(this.activity, url, params, newProfileHandler(callback));
    }
  }

  private ResponseHandlerInterface newProfileHandler(Callbacks.ResultCallback callback) {
    return new DecryptedDataHandler(this, callback);
  }

  /**
   * Sends the same user_id-only request as fetchAccount; only the handler differs, here
   * LoanQueryHandler.
   */
  public void fetchStatusList(String url, Callbacks.ResultCallback callback) {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject jSONObject = new JSONObject();
      String str = "";
      try {
        jSONObject.put("user_id", AppConfig.currentUser.userId);

        str = DesCipher.encryptString(jSONObject.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newListHandler(callback));
    }
  }

  private ResponseHandlerInterface newListHandler(Callbacks.ResultCallback callback) {
    return new LoanQueryHandler(this, callback);
  }

  /**
   * Adds withdraw_id to the user_id payload. A null withdrawId is sent as the text null.
   */
  public void fetchRecord(String url, String withdrawId, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);
        json.put("withdraw_id", withdrawId + "");
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newWithdrawHandler(callback));
    }
  }

  private ResponseHandlerInterface newWithdrawHandler(Callbacks.ResultCallback callback) {
    return new LoanRepayHandler(this, callback);
  }

  /**
   * Sends the same user_id-only payload. The reply goes to DecryptedApplyForStateHandler.
   */
  public void fetchSecurityInfo(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Map params = new HashMap();
      params.put("arg", "" + str);
      params.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams body = new RequestParams(params);


      executePostSample(this.activity, url, body, newSecurityHandler(callback));
    }
  }

  private ResponseHandlerInterface newSecurityHandler(Callbacks.ResultCallback callback) {
    return new DecryptedApplyForStateHandler(this, callback);
  }

  /**
   * Sends the same user_id-only payload. The reply goes to CardBindHandler.
   */
  public void fetchAccountState(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Map params = new HashMap();
      params.put("arg", "" + str);
      params.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams body = new RequestParams(params);


      executePostSample(this.activity, url, body, newAccountStateHandler(callback));
    }
  }

  private ResponseHandlerInterface newAccountStateHandler(Callbacks.ResultCallback callback) {
    return new CardBindHandler(this, callback);
  }

  /**
   * Sends the same user_id-only payload. The reply goes to DecryptedResponseHandler.
   */
  public void fetchEncryptedData(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map Body = new HashMap();
      // Decrypts the freshly built arg and writes the plain JSON to the log, so the log line shows
      // the user_id being sent.
      AppLog.logError("desValue:" + DesCipher.decryptString(str));
      Body.put("arg", "" + str);
      Body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams body = new RequestParams(Body);


      executePostSample(this.activity, url, body, newAccountHandler(callback));
    }
  }

  private ResponseHandlerInterface newAccountHandler(Callbacks.ResultCallback callback) {
    return new DecryptedResponseHandler(this, callback);
  }

  /**
   * Sends the same user_id-only payload. The reply goes to LoanApplyHandler.
   */
  public void fetchPersonalData(String url, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject jsonObject = new JSONObject();
      String str = "";
      try {
        jsonObject.put("user_id", AppConfig.currentUser.userId);

        String json = jsonObject.toString();
        // This inner catch also covers non-JSON exceptions from DesCipher, which leave str at its
        // initial value.
        try {
          str = DesCipher.encryptString(json);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);
      executePostSample(this.activity, url, params, newFlagHandler(callback));
    }
  }

  private ResponseHandlerInterface newFlagHandler(Callbacks.ResultCallback callback) {
    return new LoanApplyHandler(this, callback);
  }

  /**
   * Sends nickName, sex, pwd, uname and title. The password goes as given, without the MD5 step
   * that registerUser and changePassword apply.
   */
  public void submitUserProfile(String url, String titleName, String name, String password, String nickName, int sex, Callbacks.ResultCallback callback)
  {
    if (!NetworkUtil.checkNetworkConnected(this.activity, false))
    {
      callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.netError));
    }
    else
    {
      if ((AppConfig.currentUser == null) || (AppConfig.currentUser.userId == null) || (AppConfig.currentUser.userId.equals("")) || (AppConfig.currentUser.userToken == null) || (AppConfig.currentUser.userToken.equals("")))
      {
        callback.onFailure(AppConfig.defaultIndex, this.activity.getString(R.string.tokenOrIdError));
        return;
      }

      JSONObject json = new JSONObject();
      String str = "";
      try {
        json.put("user_id", AppConfig.currentUser.userId);

        json.put("nickName", "" + nickName);
        // sex is an int, so it is sent as its decimal text; for example, 1 becomes "1".
        json.put("sex", "" + sex);
        json.put("pwd", "" + password);
        json.put("uname", "" + name);
        json.put("title", "" + titleName);
        str = DesCipher.encryptString(json.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Map body = new HashMap();
      body.put("arg", "" + str);
      body.put("user_token", "" + AppConfig.currentUser.userToken);
      RequestParams params = new RequestParams(body);


      executePostSample(this.activity, url, params, newSubmitHandler(callback));
    }
  }

  private ResponseHandlerInterface newSubmitHandler(Callbacks.ResultCallback callback) {
    return new SucceedHandler(this, callback);
  }

  /**
   * Performs no request and returns null.
   */
  @Override
  public RequestHandle executeGetSample(AsyncHttpClient arg1, String arg2, Header[] arg3,
      HttpEntity arg4, ResponseHandlerInterface arg5) {
    return null;
  }

  /**
   * Returns null and creates no request object.
   */
  @Override
  public AsyncHttpRequest getHttpRequest(DefaultHttpClient threadSafeClient,
      HttpContext httpContext, HttpUriRequest uriRequest,
      String contentType, ResponseHandlerInterface responseHandler,
      Context context) {
    return null;
  }
}
