package com.peldenex.xunxin.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

public class NetworkUtil {

	static boolean showErrorToast;

	public static boolean checkNetworkConnected(Activity paramActivity,
			boolean paramBoolean) {
		showErrorToast = paramBoolean;
		if (paramActivity != null)
			return hasNetworkConnection(paramActivity);
		return false;
	}

	private static boolean hasNetworkConnection(Activity activity) {

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService("connectivity");

			if (connectivityManager != null) {
				NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();

				if (localNetworkInfo != null)
					if ((localNetworkInfo.isConnected())
							&& (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {

						return true;
					}
			}
		} catch (Exception localException) {

			AppLog.logError("error:" + localException.toString());
		}

		AppLog.logError("network error");
		if (showErrorToast) {

			DialogUtil.showTypedDialog(activity,
					activity.getString(R.string.netError), false);

		}

		return false;
	}

}
