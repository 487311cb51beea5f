/*
 * Holds the app's shared constants and process-wide static state: endpoint path names for the
 * remote API, base URLs built from host settings, default UI, download and paging values, the
 * session token and current user, and two enums of app events and download states. The non-final
 * fields work as global mutable state that any class can overwrite, and LoginChecker reads
 * currentUser from here to decide whether a user is logged in.
 */
package com.peldenex.xunxin.common;

import android.os.Environment;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.model.ContactDetails;

import java.io.Serializable;

/**
 * 配置文件
 */
public class AppConfig {
    // Public API Key
    public static final String loginApi = "login";
    /**
     * The endpoint values in these groups carry no scheme or host, so they only form a full
     * address once joined to one of the base URLs below, each of which ends with a slash.
     */
    public static final String registerApi = "register";
    public static final String assertPhoneCodeApi = "assert_phone_valid_code";
    public static final String phoneCodeApi = "get_phone_valid_code";
    public static final String completeUserInfoApi = "complete_user_info";
    public static final String foundPasswordSendCodeApi = "foundpassword/send_valid";
    public static final String resetPasswordApi = "resetpassword";

    // Others FINANCE API Key
    public static final String bankProductsApi = "bank/products";
    public static final String banksApi = "banks";
    public static final String biddingsApi = "biddings";
    public static final String financingApi = "financing";
    public static final String userPayApi = "user_pay";
    public static final String userBiddingApi = "user_bidding";

    // USER API KEY
    public static final String getUserInfoApi = "get_user_info";
    public static final String getUserBankAccountApi = "get_user_bank_account";
    public static final String myBiddingsApi = "my_biddings";
    public static final String myFinancingsApi = "my_financings";
    public static final String myOnlineAccountMoneyApi = "my_online_account_money";
    public static final String myInvestsApi = "my_invests";
    public static final String myCreditApi = "my_credit";
    public static final String myAgentApi = "my_agent";

    // TOOL API KEY
    public static final String buyPropertyApi = "i_wanna_buy_property";
    public static final String buyCarApi = "i_wanna_buy_car";
    public static final String getCardApi = "i_wanna_get_card";
    public static final String getBuyPropertyRecordApi = "get_i_wanna_buy_property";
    public static final String getBuyCarRecordApi = "get_i_wanna_buy_car";
    public static final String getCardRecordApi = "get_i_wanna_get_card";
    public static final String biddingSurplusApi = "bidding_surplus_money";

    // Others API Key
    public static final String assertPhoneCodeKey = "assert_phone_valid_code";
    public static final String userWithdrawApi = "user_withdraw";
    public static final String complainApi = "i_wanna_complain";
    public static final String appUpdateApi = "app/update";
    public static final String withdrawHistoryApi = "get_my_withdraw_history";
    public static final String cancelMyWithdrawApi = "cancel_my_withdraw";
    public static final String newsApi = "news";
    public static final String blackListApi = "black_list";
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour=4;
    public static final int stateTwo = 2;

    // Test, Release, Secure
    public static final boolean isTestMode = false;
    /**
     * Derived from isTestMode, so flipping that one flag switches both; with isTestMode false,
     * isReleaseMode is true. Both are compile-time constants and get inlined into the classes that
     * use them.
     */
    public static final boolean isReleaseMode = !isTestMode;
    public static final boolean isSecureMode = true;

    // 网络配置信息相关
    public static final String localApiBaseUrl = "http://192.168.0.120/app/json/";
    public static final String newsDetailBaseUrl = "http://mobile.lendapp.example/xinwen_info/";
    public static int maxCount = 12; // 图片选择器最多支持图片数
    public static boolean isNetworkChecked = false; // 是否已经检测网络情况
    public static String hostWithPort = "lendapp.example:446"; // 设置api接口地址
    public static String port = "446"; // 设置api接口端口号
    public static String host = "lendapp.example";
    /**
     * The three versioned base URLs are computed once, when the class initializes, from
     * hostWithPort. Because they are final and hostWithPort is not, a later assignment to
     * hostWithPort, host or port leaves them unchanged. Assigning port alone never changes
     * hostWithPort either, since the two strings are independent.
     */
    public static final String apiV1BaseUrl = "https://" + hostWithPort + "/api/v1/"; // api的请求地址
    public static final String apiV2BaseUrl = "https://" + hostWithPort + "/api/v2/"; // api的请求地址
    public static final String apiV3BaseUrl = "https://" + hostWithPort + "/api/v3/"; // api的请求地址
    public static String sharedProxyUrl = "http://mobile.lendapp.example/shared_proxy/";
    public static boolean useProxy = true; // 使用第三方proxy
    /**
     * Built from host rather than hostWithPort, so it carries no port and uses plain http. Like
     * the API base URLs, it is fixed at class initialization.
     */
    public static final String imageBaseUrl = "http://img." + host;
    /**
     * sessionToken starts as null. currentUser starts as an empty ContactDetails rather than null,
     * so login checks depend on that object's userId and userToken fields.
     */
    public static String sessionToken = null;
    public static ContactDetails currentUser = new ContactDetails();
    public static boolean isOnline = false;
    public static boolean accountChanged = false;
    public static String balance = "0";

    // 默认数据、配置
    public static int dialogStyle = android.R.style.Animation_InputMethod;
    public static float alphaValue = 0.5f;
    public static int defaultIndex = -1;
    public static int initialIndex = 0;
    /**
     * Evaluated once at class load: the external storage directory is converted to its path string
     * and the folder name is appended to it.
     */
    public static String downloadDir = Environment.getExternalStorageDirectory() + "/LendAppDownLoadDir/";
    public static String apkFileName = "LendApp.apk";
    public static int bufferSize = 256; // 可根据网络环境调整
    public static int threadCount = 4; // 下载文件线程数，可根据网络环境调整
    public static final int pageLimit = 31;
    public static final int typeSix = 6;
    public static String typeOne = "1";
    public static String typeTwo = "2";
    public static String emptyText = "";
    public static String zeroText = "0";
    public static final int errorCode = -100;
    public static boolean isFirstRun = true;
    public static int addContentIcon = R.drawable.addcontent;
    public static int defaultPicIcon = R.drawable.defult_pic;
    public static int timeoutSeconds = 60;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public static int maxFileSize = 3 * 1024 * 1024; // 3M 上传文件大小
    public static String appId = "1069000000000";
    public static String emptyString = "";
    public static String zeroValue = "0";
    /**
     * Starts as Noknow, meaning that no download or version check has reported a state yet.
     */
    public static DownloadState downloadState = DownloadState.Noknow;
    public static int maxPhoneLength = 11;
    public static boolean isSilentUpdate = false;
    public static String servicePhone = "4000000000";
    public static boolean isNotificationEnabled = true;

    /**
     * Java enums are already Serializable, so these constants can be passed wherever a
     * Serializable value is required.
     */
    public enum AppEvent implements Serializable {
        AppDownLoading,//更新应用时下载
        AppExit,//正常退出应用
        AppInstallExit,//安装前退出应用
        ImUnreadMessage,//im未读消息
        ImReadedMessage,//im已读消息
        PushMessage,//推送消息
        LoginStart,//登录
        LogOut, // 退出登录时清除用户资料
        LoginSucceed, // 登录成功
        LoginError, // 登录失败
        UnReadNewsMessage,//未读消息
        ReadNewsMessage,//已读消息
        AppUpdate,//更新
        ReadNotifyMessage,//已读系统通知消息
        NoReadNotifyMessage;//未读系统通知消息

    }

    /**
     * Noknow is the starting value held in downloadState.
     */
    public enum DownloadState implements Serializable {
        Star,//开始
        DownLoading,//下载中
        Cancel,//取消
        Stop,//停止
        Installed,//安装后
        End,//结束
        Continue,//继续
        Pause,//暂停
        Error,//发生错误
        Noknow,//未知
        CheckVersionEnd,//检查新版本完成
        AppUpdate;

    }

}
