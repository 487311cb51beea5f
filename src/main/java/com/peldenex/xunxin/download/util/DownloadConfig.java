package com.peldenex.xunxin.download.util;

import com.peldenex.xunxin.common.AppConfig;

import java.io.File;

/**
 * Where the self-update download is kept; the download manager writes there and the installer
 * reads from there.
 */
public class DownloadConfig {

	/**
	 * Read at class load; initDefaults reads it again if AppConfig.downloadDir is set later.
	 */
	public static String downloadDir = AppConfig.downloadDir;

	public static void initDefaults() {
		downloadDir = AppConfig.downloadDir;
	}

	/**
	 * 创建下载目录
	 */
	public static void initPaths() {
		// The mkdirs result is not checked; isEnabled tells whether the directory is usable.
		new File(downloadDir).mkdirs();
	}

	/**
	 * The download directory exists and can be written.
	 */
	public static boolean isEnabled() {
		File dir = new File(downloadDir);
		return dir.isDirectory() && dir.canWrite();
	}
}
