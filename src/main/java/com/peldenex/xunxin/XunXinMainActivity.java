package com.peldenex.xunxin;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.umeng.a.f;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.FloatingWindowManager;
import com.peldenex.xunxin.common.FragmentTabController;
import com.peldenex.xunxin.common.MyInstalledReceiver;
import com.peldenex.xunxin.download.services.DownloadService;
import com.peldenex.xunxin.download.services.TrafficCounterService;
import com.peldenex.xunxin.download.util.DownloadConfig;
import com.peldenex.xunxin.download.util.NetworkUtils;
import com.peldenex.xunxin.jpushd.JPushAliasHelper;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.ItemInfo;
import com.peldenex.xunxin.model.NewsItem;
import com.peldenex.xunxin.online_im.ImLoginManager;
import com.peldenex.xunxin.online_im.NotificationHelper;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.tab.TabSwitcher;
import com.peldenex.xunxin.tabfm.FinancingFragment;
import com.peldenex.xunxin.tabfm.InvestmentFragment;
import com.peldenex.xunxin.tabfm.MainPageFragment;
import com.peldenex.xunxin.tabfm.MyXunxinFragment;
import com.peldenex.xunxin.tabfm.SetupFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XunXinMainActivity extends FragmentActivity{
    
    /**
     * Tab fragments in display order; index 0 is the main page, which is selected first.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private MyInstalledReceiver installedReceiver;
    /**
     * Static state shared with other screens; onCreate clears smsValidCodes each time the activity
     * is created.
     */
    public static List<NewsItem> xunXinNewss = null;
    public static List<String> smsValidCodes = new ArrayList<>();
    public static String MaxNewsId = "0";
    Intent imIntent = null;
    TabSwitcher tabBarView = null;
    Animation mAnimation = null;
    SweetAlertDialog sweetAlertDialog = null;
    SweetAlertDialog pDialog = null;
    SweetAlertDialog progressDialog = null;
    private Callbacks.SimpleCallback mainListener;
    ImageView unReadMessageView;
    ImageView imageViewCover;
    private Intent trafficIntent;
    
    private Intent downloadIntent;
    private Intent bootUpService;
    private int m_i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy; the onEventMainThread
        // handler receives the posted events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        DownloadConfig.initDefaults();
        DownloadConfig.initPaths();
        UILApplication.initImageLoader(this.getApplicationContext());

        // Resets global session state, so each new main activity starts offline with a zero
        // balance and a blank user.
        AppConfig.isOnline = false;
        AppConfig.balance = "0";
        AppConfig.isNetworkChecked = false;

        AppConfig.currentUser = new ContactDetails();
        smsValidCodes.clear();

        setContentView(R.layout.new_main);

        float scale = getResources().getDisplayMetrics().density;


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 当前分辨率
        int densityDpi = (int)dm.density;
        int mWidth = dm.widthPixels;
        int mHeight = dm.heightPixels;
        fragments.add(new MainPageFragment());
        fragments.add(new InvestmentFragment());
        fragments.add(new FinancingFragment());
        fragments.add(new MyXunxinFragment());
        fragments.add(new SetupFragment());

        LinearLayout a = (LinearLayout)findViewById(R.id.tab_linear_layout_a);
        LinearLayout b = (LinearLayout)findViewById(R.id.tab_linear_layout_b);
        LinearLayout c = (LinearLayout)findViewById(R.id.tab_linear_layout_c);
        LinearLayout d = (LinearLayout)findViewById(R.id.tab_linear_layout_d);
        LinearLayout e = (LinearLayout)findViewById(R.id.tab_linear_layout_e);
        tabBarView = new TabSwitcher();
        tabBarView.bindViews(this);

        // Tab bar and fragment controller both start at index 0 and must agree; TabChangeListener
        // keeps the bar in step with later changes.
        tabBarView.selectTab(0);
        LinearLayout[] tabLayouts = {a, b, c, d, e};
        FragmentTabController controller = new FragmentTabController(this, fragments, R.id.tab_content, tabLayouts, 0);

        controller.setClickListener(new TabChangeListener(this));

        imageViewCover = (ImageView)this.findViewById(R.id.main_cover);
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.main_cover);
        mAnimation.setAnimationListener(new CoverAnimationListener(this));
        // The cover animation is started 3000 ms after creation through CoverAnimationRunnable.
        new Handler().postDelayed(new CoverAnimationRunnable(this), 3000);

        trafficIntent = new Intent(this, TrafficCounterService.class);
        startService(trafficIntent);

        // The service is started by class, with its action name and type 2 in the extras.
        downloadIntent = new Intent(this, DownloadService.class).setAction("com.peldenex.xunxin.download.services.IDownloadService");
        downloadIntent.putExtra("type", 2);
        startService(downloadIntent);

        installedReceiver = new MyInstalledReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // not match them.
        filter.addDataScheme("package");
        registerReceiver(installedReceiver, filter);

        if (AppConfig.useProxy) {
            getXunXinNews();
        }




        f.d(false);
        f.d(this);
        com.umeng.a.a_2.a(true);

        String userId = PrefsStore.getUserId(this);
        AppLog.logError("push id:" + userId);
        // Sets the push alias even when userId is null or empty; the second call runs only for a
        // non-empty id and uses a callback that does nothing.
        JPushAliasHelper.setAlias(this, userId, new AliasResultLogger(this));
        if (userId != null && !userId.equals("") && userId.length() > 0) {
            JPushAliasHelper.setAlias(this, userId, new AliasNoopCallback(this));
        }


        unReadMessageView = (ImageView)findViewById(R.id.tab_tv_unread_message);

        ImLoginManager loginManager = new ImLoginManager(XunXinMainActivity.this);
        // Account creation and login are started before the login callback is set.
        loginManager.createAccountAndLogin();
        loginManager.setLoginCallback(new ImConnectionCallback(this));
        loginManager.ensureLoggedIn();

        //接受聊天广播
        NotificationHelper mNotificationHelper = NotificationHelper.getInstance(XunXinMainActivity.this);
        mNotificationHelper.registerReceivers();

        SharedPreferences sharedPreferences2 = getSharedPreferences("customernumber", Context.MODE_PRIVATE);// 私有数据

        // The key of the customer conversation defaults to "support_user" when none is stored;
        // onResume reads the same key.
        final String customerKey = sharedPreferences2.getString("customerkey",
                "support_user");

        NotificationHelper.getInstance(XunXinMainActivity.this).setMessageListener(new ImMessageCallback(this, customerKey));
        bootUpService = new Intent(this, BootUpService.class);
        startService(bootUpService);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        f.b(this);
        AppLog.logError("MainActivity onResume");
        SharedPreferences sharedPreferences2 = getSharedPreferences("customernumber", Context.MODE_PRIVATE);// 私有数据

        final String customerKey = sharedPreferences2.getString("customerkey", "support_user");

        // Shows the unread marker and posts the matching event from the unread count of the
        // customer conversation.
        EMConversation  mConversation= EMChatManager.getInstance().getConversation(customerKey);

        if (mConversation.getUnreadMsgCount() > 0) {
            EventBus.getDefault().post(AppConfig.AppEvent.ImUnreadMessage);
            unReadMessageView.setVisibility(View.VISIBLE);
        } else {
            unReadMessageView.setVisibility(View.GONE);
            EventBus.getDefault().post(AppConfig.AppEvent.ImReadedMessage);
        }
        FloatingWindowManager.refreshFloatingService(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        try {
            // Keeps the most recently attached fragment that implements SimpleCallback; other
            // fragments fail the cast and are ignored.
            mainListener = (Callbacks.SimpleCallback)fragment;
        } catch (Exception ex) {

        }
        super.onAttachFragment(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("trace", "XunXinMainActivity onKeyDown");
        // Back is handled here with an exit confirmation dialog, and true is returned so the
        // default finish does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e("trace", "XunXinMainActivity keyDown");
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                Log.e("trace", "XunXinMainActivity keyBack");
                String exitTitle = getString(R.string.isExit);
                sweetAlertDialog = new SweetAlertDialog(XunXinMainActivity.this, 3)
                                .a(exitTitle)
                                .c(getString(R.string.cancel))
                                .d(getString(R.string.ok))
                                .a(true)
                                .a(new ExitCancelClickListener(this))
                                .b(new ExitClickListener(this));

                sweetAlertDialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5f);
    }

    @Override
    public void onBackPressed() {
        Log.e("trace", "XunXinMainActivity onBackPressed");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imIntent is never assigned here, so this branch runs only if other code sets it.
        if (imIntent != null) {
            stopService(imIntent);
        }
        if (installedReceiver != null) {
            unregisterReceiver(installedReceiver);
        }
        EventBus.getDefault().unregister(this);
        NotificationHelper mNotificationHelper = NotificationHelper.getInstance(XunXinMainActivity.this);
        mNotificationHelper.unregisterReceivers();
    }

    // 递归删除文件夹
    private static void delete(File file) {

        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    // 处理 EventBus 事件
    public void onEventMainThread(Object v) {
        if (v instanceof AppConfig.AppEvent) {
            if (v == AppConfig.AppEvent.AppExit) {
                appExit();
            } else if (v == AppConfig.AppEvent.AppInstallExit) {

            } else if ((v == AppConfig.AppEvent.ImUnreadMessage)) {

            } else if (v == AppConfig.AppEvent.ImReadedMessage) {

            }
        } else if (v instanceof ItemInfo) {
            ItemInfo ev = (ItemInfo)v;
            if (ev.category == AppConfig.DownloadState.AppUpdate) {
                pDialog = new SweetAlertDialog(XunXinMainActivity.this, 3)
                        .a(getString(R.string.updateInfo1) + "(" + ev.title + ")"
                                + getString(R.string.updateInfo2))
                        .c(getString(R.string.cancel)).d(getString(R.string.ok))
                        .a(true)
                        .a(new DismissClickListener(this))
                        .b(new StartDownloadClickListener(this));

                pDialog.show();
            } else if (ev.category == AppConfig.DownloadState.DownLoading) {

                // The first download event creates and shows the progress dialog; later events
                // either show it again or update the percentage.
                if (progressDialog == null) {
                    progressDialog = new SweetAlertDialog(XunXinMainActivity.this,
                            5).a("Loading..");
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    progressDialog.j().c(getResources().getColor(R.color.blue_btn_bg_color));

                } else if (progressDialog.isShowing() == false) {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    progressDialog.j().c(getResources().getColor(R.color.blue_btn_bg_color));
                } else if (progressDialog.isShowing() == true) {
                    progressDialog.b(ev.parentCode + "%");
                    // parentCode holds the percentage text; a non-numeric value throws
                    // NumberFormatException here. The colour changes only for 99 or less; 100
                    // keeps the last colour.
                    int barPer = Integer.parseInt(ev.parentCode);
                    if (barPer <= 99) {
                        if (barPer > 80) {
                            progressDialog.j().c(getResources().getColor(R.color.warning_stroke_color));
                        } else if (barPer > 60) {
                            progressDialog.j().c(getResources().getColor(R.color.warning_stroke_color));
                        } else if (barPer > 40) {
                            progressDialog.j().c(getResources().getColor(R.color.material_deep_teal_20));
                        } else if (barPer > 20) {
                            progressDialog.j().c(getResources().getColor(R.color.success_stroke_color));
                        } else if (barPer > 10) {
                            progressDialog.j().c(getResources().getColor(R.color.material_deep_teal_50));
                        } else {
                            progressDialog.j().c(getResources().getColor(R.color.blue_btn_bg_color));
                        }
                    }

                }
            } else if (ev.category == AppConfig.DownloadState.End) {
                AppLog.logError("DownLoadState.Installed XunXinMainActivity");
                // Reuses the progressDialog created by earlier download events; if an End event
                // arrives first, a new dialog is created here.
                if (progressDialog == null) {
                    progressDialog = new SweetAlertDialog(XunXinMainActivity.this, 3);
                }
                progressDialog.a(3);
                progressDialog.a(getString(R.string.isInstall))
                          .c(getString(R.string.no))
                          .d(getString(R.string.yes))
                          .a(true)
                          .a(new CancelProgressListener(this))
                          .b(new InstallClickListener(this, ev))
                          .show();

            }
        } else if (v instanceof AppConfig.DownloadState && v == AppConfig.DownloadState.AppUpdate) {
            // If building the dialog throws, pDialog1 stays null and the next line throws.
            SweetAlertDialog pDialog1 = null;
            try {
                pDialog1 = new SweetAlertDialog(XunXinMainActivity.this, 3)
                        .a(getString(R.string.updateInfo3) + "(" + getVersionName() + ")"
                                + getString(R.string.updateInfo4)).b(R.drawable.weixiao);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The system alert window type requires the overlay permission.
            pDialog1.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            pDialog1.show(); // 显示
        }
    }

    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version + "";
    }

    /**
     * Stops the services, finishes the activity, then kills the process 1000 ms later. Any
     * exception is swallowed.
     */
    final void appExit() {
        try {
            f.e(this);
            if (downloadIntent != null) {
                stopService(downloadIntent);
            }
            if (trafficIntent != null) {
                stopService(trafficIntent);
            }
            finish();
            new Handler().postDelayed(new KillProcessRunnable(this), 1000);
        } catch (Exception ex) {

        }

    }

    private void getXunXinNews() {
        String newsUrl = AppConfig.apiV2BaseUrl + "news";

        GuardedApiClient pic = new GuardedApiClient(this);

        pic.fetchLatestNews(newsUrl, new NewsLoadCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        f.a(this);
        AppLog.logError("MainActivity onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();

        AppLog.logError("MainActivity onStop");

        FloatingWindowManager.refreshFloatingService(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        AppLog.logError("MainActivity onStart");
    }

    final void installApk(String desc) {
        // The AppInstallExit event is posted before the install intent is started.
        EventBus.getDefault().post(AppConfig.AppEvent.AppInstallExit);
        String ss = DownloadConfig.downloadDir + NetworkUtils.getFileName(desc);
        AppLog.logError("install apk:" + ss);
        File f = new File(ss);

        if (f.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse("file://" + f.toString()), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i); // 安装程序
        }
    }

}
