/*
 * Runs APK downloads in the background through a DownloadManager, shows their progress in a
 * status-bar notification and checks the server for app updates. Commands arrive as start intents
 * whose int "type" extra picks the action. Progress and completion arrive as broadcasts to
 * MyReceiver, which relays them to the UI as ItemInfo events on EventBus. A posted
 * DownloadState.Star event queues the stored ApkUrl as a task. Every step records its state in the
 * shared static AppConfig.downloadState, which defaultCheckUpdate reads so that it skips the
 * update check while a download is running.
 */
package com.peldenex.xunxin.download.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.HttpRequestExecutor;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.AppConfig.DownloadState;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.download.util.DownloadConfig;
import com.peldenex.xunxin.download.util.NetworkUtils;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.ItemInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadService extends Service implements HttpRequestExecutor{
	private DownloadManager mDownloadManager;
	private NotificationManager updateNotificationMgr = null;
	private Notification updateNotification = null;
	/**
	 * Built during construction, so it is tied to the looper of the thread that creates the
	 * service.
	 */
	Handler handler = new Handler();
	ItemInfo updateInfo = null;
	String ApkUrl = "";
	String error_message = null;
	int error_code = AppConfig.defaultIndex;

	private Context context;

	/**
	 * The init, refresh and cancel steps all use this one id, so there is only ever a single
	 * download notification to replace or remove.
	 */
	private static final int NOTIFY_ID = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return new DownloadBinder();
	}

	/**
	 * Service创建时调用
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Resets the shared speed and progress strings to a blank speed and "0" progress;
		// MyReceiver overwrites them on each progress broadcast.
		AppConfig.emptyString = "";
		AppConfig.zeroValue = "0";
		mDownloadManager = new DownloadManager(DownloadService.this);
		initBrodcast();
		AppLog.logError("DownloadServer onCreate");
		// The update check runs before the EventBus registration, and it does nothing if the
		// shared state already says a download is running.
		defaultCheckUpdate(false);
		EventBus.getDefault().register(this);
		context = this;
	}
	/**
	 * 定义内部的类的变量
	 */
	private MyReceiver mReceiver = null;

	/**
	 * 接收EventBus事件
	 */
	public void onEventMainThread(Object object) {
		// EventBus hands every posted object to this method on the main thread, so any type other
		// than DownloadState is ignored.
		if (object instanceof DownloadState) {
			DownloadState event = (DownloadState) object;
			// Only Star acts, and only when the manager exists and DownloadConfig reports
			// downloads as enabled.
			if (event == DownloadState.Star
					&& mDownloadManager != null && DownloadConfig.isEnabled()) {
				// 初始化通知栏
				initNotification();
				// 不在队列中的话，就可以增加进去继续下载
				if (!TextUtils.isEmpty(ApkUrl)) {
					// The hasTask check keeps a repeated Star event from queuing the same URL
					// twice.
					if (!mDownloadManager.hasTask(ApkUrl)) {
						mDownloadManager.addTask(ApkUrl);
						AppConfig.downloadState = DownloadState.DownLoading;
					}
				}
			}
		}
	}

	/**
	 * Service结束时调用
	 */
	@Override
	public void onDestroy() {
		AppLog.logError("DownloadServer onDestroy");
		// The receiver is null if initBrodcast failed, and unregistering an unregistered receiver
		// would throw.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		cancelNotification();

		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			handleIntent(intent);
		}

		/**
		 * 处理intent传进来的参数
		 * 
		 * @param intent
		 */
		private void handleIntent(Intent intent) {
			// Only broadcasts with the action registered in initBrodcast are handled; the "type"
			// numbers here are separate from the command types in onStartCommand, so 6 means pause
			// here but add there.
			if (intent == null
					|| !intent.getAction().equals(
							"com.yyxu.download.activities.DownloadListActivity")) {
				return;
			}
			switch (intent.getIntExtra("type", -1)) {
			case 0: // 下载进度
				String url = intent.getStringExtra("url");
				// The speed and progress strings are stored in shared static fields as well as
				// sent in the event, so other code can read the latest values.
				AppConfig.emptyString = intent
						.getStringExtra("process_speed");
				AppConfig.zeroValue = intent
						.getStringExtra("process_progress");
				// Only works after initNotification has built updateNotification; before that the
				// refresh hits a null and the exception is caught.
				reFreshNotification(AppConfig.zeroValue);
				AppConfig.downloadState = DownloadState.DownLoading;

				AppLog.logError("MyIntents.Types.PROCESS:" + AppConfig.zeroValue);
				ItemInfo item = new ItemInfo();
				// For example, a broadcast with progress "45" and some speed text gives parentCode
				// "45", color holding the speed text, and category DownLoading.
				item.parentCode = AppConfig.zeroValue;// 设置当前的进度
				item.color = AppConfig.emptyString;// 获取当前的速度
				item.category = DownloadState.DownLoading;// 返回状态
				EventBus.getDefault().post(item);
				break;
			case 1: // 下载完成
				// This local variable hides the ApkUrl field, so completion does not change the
				// URL that the Star handler queues.
				String ApkUrl = intent.getStringExtra("url");
				AppConfig.downloadState = DownloadState.End;
				cancelNotification();
				// In a silent update the UI gets no End event, though the state and the
				// notification are still updated.
				if (!AppConfig.isSilentUpdate) {
					ItemInfo item2 = new ItemInfo();
					item2.desc = ApkUrl;// 返回APK的地址
					item2.category = DownloadState.End;// 返回状态
					EventBus.getDefault().post(item2);
				}

				break;
			case 9: // 下载出错
				// 当前任务的URL
				String url2 = intent.getStringExtra("url");
				// Only the shared state records the error; no event is posted and the notification
				// stays up.
				AppConfig.downloadState = DownloadState.Error;
				break;
			case 6: // 暂停
				String url3 = intent.getStringExtra("url");
				boolean isPasued = intent.getBooleanExtra("is_paused", false);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 初始化通知栏
	 */
	private void initNotification() {
		try {
			updateNotificationMgr = (NotificationManager) this
					.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			updateNotification = new Notification();
			// 设置通知在状态栏显示的图标
			updateNotification.icon = R.drawable.xunxin_icon;

			// 通知时在状态栏显示的内容
			long when = System.currentTimeMillis();
			updateNotification.tickerText = getString(R.string.startDownLoad);
			updateNotification.when = when;
			// FLAG_ONGOING_EVENT keeps the user from swiping the notification away; it is removed
			// only through cancelNotification.
			updateNotification.flags = Notification.FLAG_ONGOING_EVENT;
	
			// 下载进度条
			RemoteViews contentView = new RemoteViews(getPackageName(),
					R.layout.download_notification_layout);
			contentView.setTextViewText(R.id.name, getString(R.string.xunxinApk) + getString(R.string.downLoading));
			// 指定个性化视图
			updateNotification.contentView = contentView;
			updateNotificationMgr.notify(NOTIFY_ID, updateNotification);
		} catch (Exception e) {

		}

	}

	/**
	 * 更新通知栏进度条
	 * 
	 * @param progressStr
	 *            当前的进度
	 */
	@SuppressWarnings("deprecation")
	private void reFreshNotification(String progressStr) {
		try {
			// Parsing first means text that is not a number throws before any view changes, so the
			// notification keeps its last state.
			int progress = Integer.parseInt(progressStr);
			updateNotification.contentView.setTextViewText(R.id.tv_progress,
					progressStr + "%");
			// The bar's maximum is 100, so the value is read as a percentage; "45" shows as 45%
			// with the bar at 45.
			updateNotification.contentView.setProgressBar(R.id.progressbar,
					100, progress, false);
			updateNotificationMgr.notify(NOTIFY_ID, updateNotification);
		} catch (Exception e) {

		}
	}

	/**
	 * 初始广播接收
	 * 
	 */
	private void initBrodcast() {
		try {
			mReceiver = new MyReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.yyxu.download.activities.DownloadListActivity");
			// If registration throws, mReceiver stays set but is never registered.
			registerReceiver(mReceiver, filter);
		} catch (Exception e) {
		}
	}

	/**
	 * 取消通知栏
	 */
	private void cancelNotification() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(NOTIFY_ID);
	}

	/**
	 * 处理后台服务的命令
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 注意，有可能这里的intent为空
		if (intent != null
				&& intent.getAction().equals(
						"com.peldenex.xunxin.download.services.IDownloadService")) {
			int type = intent.getIntExtra("type", -1);
			switch (type) {
			case 2: // 开始
				// A manager that is already running is asked to broadcast all its tasks again
				// instead of being restarted.
				if (!mDownloadManager.isRunning()) {
					// 如果是未启动所有任务
					mDownloadManager.startManage();
				} else {
					mDownloadManager.reBroadcastAddAllTask();
				}
				// This only sets the shared state; the Star handler in onEventMainThread runs only
				// when a DownloadState is posted on EventBus.
				AppConfig.downloadState = DownloadState.Star;
				break;
			case 3: // 暂停
				String pauseUrl = intent.getStringExtra("url");
				if (!TextUtils.isEmpty(pauseUrl)) {
					mDownloadManager.pauseTask(pauseUrl);
				}
				AppConfig.downloadState = DownloadState.Pause;
				break;
			case 4: // 停止
				String stopUrl = intent.getStringExtra("url");
				if (!TextUtils.isEmpty(stopUrl)) {
					mDownloadManager.deleteTask(stopUrl);
				}
				AppConfig.downloadState = DownloadState.Cancel;
				// Stopping removes the notification; pausing and continuing leave it showing.
				cancelNotification();
				break;
			
			case 5: // 继续
				String continueUrl = intent.getStringExtra("url");
				if (!TextUtils.isEmpty(continueUrl)) {
					mDownloadManager.continueTask(continueUrl);
				}
				AppConfig.downloadState = DownloadState.Continue;
				break;
			case 6: // 添加
				String addUrl = intent.getStringExtra("url");
				if (!TextUtils.isEmpty(addUrl)) {
					// Duplicate URLs are ignored, yet the state becomes DownLoading even when
					// nothing was added.
					if (!mDownloadManager.hasTask(addUrl)) {
						mDownloadManager.addTask(addUrl);
					}
				}
				AppConfig.downloadState = DownloadState.DownLoading;
				break;
			case 7:
				// Shuts down the whole manager; unlike case 4 it leaves the notification showing.
				mDownloadManager.close();
				AppConfig.downloadState = DownloadState.Cancel;
				break;
			case 10: // 安装完成
				String downUrl = intent.getStringExtra("url");
				ItemInfo item = new ItemInfo();
				item.desc = downUrl;// 返回APK的地址
				item.category = DownloadState.Installed;// 返回状态
				// Lets subscribers react to the finished install with the same ItemInfo shape used
				// for completion.
				EventBus.getDefault().post(item);
				AppConfig.downloadState = DownloadState.Installed;
				cancelNotification();
				break;
			case 11://检查更新
			    // Passes true so the version callback knows the user asked for this check; the
			    // check still returns early during a download.
			    defaultCheckUpdate(true);
				break;
			default:
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void defaultCheckUpdate(boolean isForceCheckUpdate) {
		if (AppConfig.downloadState != AppConfig.DownloadState.DownLoading) {
			String checkVersionUrl = "";
			String jsonparams = "";
			try {
				JSONObject result = new JSONObject();
				result.put("os", "android");
				// The request body is the JSON {"os":"android"} encrypted by DesCipher; if
				// building the JSON throws, jsonparams keeps its initial value.
				jsonparams = DesCipher.encryptString(result.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}

			checkVersionUrl = AppConfig.apiV1BaseUrl
					+ "app/update";
			Map<String, String> map = new HashMap<String, String>();
			// The encrypted payload goes out as the single form field "arg".
			map.put("arg", jsonparams);
			RequestParams params = new RequestParams(
					map);
			executePostSample(getBaseContext(), //
					checkVersionUrl, //
					params,//
					getAppVersionInfoResponseHandler(new VersionCheckCallback(this, isForceCheckUpdate)));
		}
	}

	private ResponseHandlerInterface getAppVersionInfoResponseHandler(
			Callbacks.ResultCallback callback) {
		// VersionResponseHandler gets the service so it can pass the response body back to
		// paraseVersionInfoJson.
		return new VersionResponseHandler(this,
				callback);
	}

	/**
	 * 处理获取到的升级信息
	 * 
	 * @param responseBody
	 * @param callback
	 */
	public void paraseVersionInfoJson(final byte[] responseBody,
			final Callbacks.ResultCallback callback) {
		// Parsing runs on a new thread, so VersionJsonParser and the callback it reaches run off
		// the main thread.
		Thread thread = new Thread(new VersionJsonParser(this,responseBody,callback));
		thread.start();
	}

	private void nstallApk(String DownLoadUrl) {

		// The exit event is posted before the file check, so subscribers get it even when no file
		// is found.
		EventBus.getDefault().post(AppConfig.AppEvent.AppInstallExit);

		// The local path is the download directory plus the file name that NetworkUtils takes from
		// the URL, which must match where the download was saved.
		String filePath = DownloadConfig.downloadDir
				+ NetworkUtils.getFileName(DownLoadUrl);
		AppLog.logError("install apk:" + filePath);
		File file = new File(filePath);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			// A service is not an activity, so the installer screen has to open in a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * Only startAll and startTask reach the manager; startTask adds the URL without the duplicate
	 * check used in onStartCommand.
	 */
	private class DownloadBinder extends IDownloadService.Stub {
		@Override
		public void startAll() throws RemoteException {
			mDownloadManager.startManage();
		}

		@Override
		public void startTask(String url) throws RemoteException {
			mDownloadManager.addTask(url);
		}

		@Override
		public void pauseTask(String url) throws RemoteException {
		}

		@Override
		public void resumeTask(String url) throws RemoteException {

		}

		@Override
		public void cancelTask(String url) throws RemoteException {
		}
	}

	/**
	 * Built as the service object is created, so it is ready when onCreate starts the update check
	 * through executePostSample.
	 */
	private AsyncHttpClient asyncHttpClient = new ServiceRequestHandler(this);

	@Override
	public AsyncHttpRequest getHttpRequest(
			DefaultHttpClient httpClient, HttpContext httpContext,
			HttpUriRequest request, String contentType,
			ResponseHandlerInterface responseHandler, Context context) {
		
		return null;
	}

	@Override
	public RequestHandle executeGetSample(AsyncHttpClient client, String url, Header[] headers, HttpEntity entity, ResponseHandlerInterface responseHandler) {
		
		return null;
	}

	@Override
	public RequestHandle executeGetSample(Context context, String url, 
			ResponseHandlerInterface responseHandler) {
		
		return null;
	}

	/**
	 * 简单POST请求
	 * 
	 * @param context
	 * @param url
	 * @param params
	 * @return
	 */
	@Override
	public RequestHandle executePostSample(Context context,
			String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		// Sends the form-encoded POST through the shared client and returns the handle that the
		// update check discards.
		return asyncHttpClient.post(context, url, params,
				responseHandler);
	}
	/**
	 * Reads this app's own package info with flags 0; an unknown package raises PackageManager's
	 * NameNotFoundException to the caller.
	 */
	final String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		String version = packInfo.versionName;
		// Appending "" turns a null versionName into the text "null".
		return version + "";
	}

}
