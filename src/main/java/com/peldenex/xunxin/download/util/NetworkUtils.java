/*
 * Offers two static helpers for downloads: a connectivity check that scans every network the
 * system reports, and a file name derived from a URL's last path segment. The name falls back to a
 * random one when the URL yields none.
 */
package com.peldenex.xunxin.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class NetworkUtils {
	/**
	 * Check the network connection.
	 * 
	 * @param context
	 * @return true if any network is connected or connecting, false otherwise.
	 */
	public static boolean isNetworkConnected(Context context) {
		// 得到网络连接信息
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 去进行判断网络是否连接
		if (manager != null) {
			NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int i = 0; i < networkInfo.length; i++) {
					// A network still connecting also counts, so true does not promise a usable
					// connection yet.
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED
							|| networkInfo[i].getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 获取文件名称
	 */
	public static String getFileName(String url){
		String fileName = "";
		
		int lastIndex = url.indexOf('?');
		
		// A '?' at index 0 or 1 is not treated as a query and takes the else branch.
		if (lastIndex > 1) {
			fileName = url.substring(url.lastIndexOf('/', lastIndex) + 1, lastIndex);	// 去掉参数
		}
		else {
			fileName = url.substring(url.lastIndexOf('/') + 1);
		}
		
		// An empty name, e.g. from a URL ending in '/', is replaced by a random UUID plus ".apk".
		if (fileName == null || "".equals(fileName.trim())) {
			fileName = UUID.randomUUID() + ".apk";
		}
		return fileName;
	}
}
