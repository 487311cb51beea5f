/*
 * Receives a binary HTTP response, decodes it as a bitmap and writes it as a JPEG at quality 100
 * to temp.jpg in the external storage root, replacing any earlier file. Failures, progress and
 * retries are only logged or passed to the base class; no caller is notified. The content types
 * that are accepted come from the mTypes array handed to BinaryHttpResponseHandler.
 */
package com.peldenex.xunxin.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class ImageDownloadHandler2 extends BinaryHttpResponseHandler {

	final UserServerApi apiClient;


	/**
	 * mTypes lists the allowed content types and is handed to BinaryHttpResponseHandler as is.
	 */
	ImageDownloadHandler2(UserServerApi apiClient, String[] mTypes) {
		super(mTypes);
		this.apiClient = apiClient;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		// A fixed path, so each successful download overwrites the previous image.
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/temp.jpg";

		// When the body is null, the method logs and returns before touching the file, so an
		// existing temp.jpg is kept.
		if (binaryData != null) {
			AppLog.logError("binaryData len:" + binaryData.length);
		} else {
			AppLog.logError("binaryData == null:");
			return;
		}
		// decodeByteArray returns null when the bytes are not a decodable image; that case is only
		// checked after the file is recreated, so the old temp.jpg is already gone and an empty
		// file remains.
		Bitmap bmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
		File file = new File(path);
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		OutputStream stream = null;
		try {
			// Deleting and then creating gives a fresh empty file before the stream opens over it.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			stream = new FileOutputStream(file);
			if (bmp == null) {
				AppLog.logError("bmp == null:");
			} else {
				// Quality 100 is the highest JPEG setting; the stream is closed only on this path.
				bmp.compress(format, 100, stream);
				stream.close();
				AppLog.logError("\ufffd\ufffd\ufffd\u0633\u0279\ufffd");
			}
		} catch (IOException e) {
			// IO errors from creating, opening or compressing are logged and swallowed; nothing is
			// reported further.
			e.printStackTrace();
			AppLog.logError("error:" + e.getMessage());
			
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		AppLog.logError("\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd:" + error.getMessage());
	}

	@Override
	public void onProgress(int mCurrentLength, int mTotalLength) {
		super.onProgress(mCurrentLength, mTotalLength);
		// Integer percentage; for example, 512 of 2048 bytes gives 25.
		int percent = (int) (mCurrentLength * 1.0 / mTotalLength * 100.0);
		AppLog.logError("\ufffd\ufffd\ufffd\ufffd Progress>>>>>" + mCurrentLength + " / "
				+ mTotalLength);
	}

	@Override
	public void onRetry(int value) {
		super.onRetry(value);
	}

}
