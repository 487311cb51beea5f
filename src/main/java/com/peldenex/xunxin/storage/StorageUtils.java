/*
 * Reports whether external storage is mounted by comparing Environment's state string with
 * MEDIA_MOUNTED.
 */
package com.peldenex.xunxin.storage;

import android.os.Environment;

public class StorageUtils {

	public static boolean isExternalStorageMounted() {
		String extStorageState = Environment.getExternalStorageState();
	    if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
	        return true;
	    }
	    return false;
	}
}
