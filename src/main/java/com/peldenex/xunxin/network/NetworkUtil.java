/*
 * Reports whether the device's active network is connected, optionally showing an error dialog
 * when it is not. checkNetworkConnected stores the dialog flag in a static field that
 * hasNetworkConnection reads, and a null activity yields false with no dialog.
 */
package com.peldenex.xunxin.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

public class NetworkUtil {

	static boolean showErrorToast;

	public static boolean checkNetworkConnected(Activity activity,
			boolean showError) {
		showErrorToast = showError;
		if (activity != null)
			return hasNetworkConnection(activity);
		return false;
	}

	private static boolean hasNetworkConnection(Activity activity) {

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService("connectivity");

			if (connectivityManager != null) {
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

				// Both isConnected and the CONNECTED state must hold, and no active network counts
				// as offline.
				if (networkInfo != null)
					if ((networkInfo.isConnected())
							&& (networkInfo.getState() == NetworkInfo.State.CONNECTED)) {

						return true;
					}
			}
		} catch (Exception e) {

			// Any exception is logged and falls through to the offline result.
			AppLog.logError("error:" + e.toString());
		}

		AppLog.logError("network error");
		if (showErrorToast) {

			DialogUtil.showTypedDialog(activity,
					activity.getString(R.string.netError), false);

		}

		return false;
	}

}
