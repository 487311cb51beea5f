/*
 * Receives binary data of the content types given at construction, decodes it as a Bitmap, and
 * writes it as JPEG to temp.jpg in the external storage directory, replacing any earlier file.
 * Failure and progress are only logged, and retries are passed to the superclass.
 */
package com.peldenex.xunxin.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

class TempImageDownloadHandler extends BinaryHttpResponseHandler {
	final LoanApi host;

	TempImageDownloadHandler(LoanApi host, String[] allowedContentTypes) {
		// BinaryHttpResponseHandler checks each response's content type against
		// allowedContentTypes before onSuccess is reached.
		super(allowedContentTypes);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {

		String sdcard = Environment.getExternalStorageDirectory().getPath();
		String filePath = sdcard + "/temp.jpg";
		// With no data the method returns before the file is touched, so an existing temp.jpg is
		// kept.
		if (binaryData != null) {
			AppLog.logError("binaryData len:" + binaryData.length);
		} else {
			AppLog.logError("binaryData == null:");
			return;
		}

		// decodeByteArray returns null for bytes it cannot decode. That case is logged below,
		// after temp.jpg has already been recreated empty.
		Bitmap bmp = BitmapFactory.decodeByteArray(binaryData, 0,
				binaryData.length);
		File file = new File(filePath);
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		try {
			// Deleting and recreating the file makes each download start from an empty temp.jpg.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			OutputStream stream = new FileOutputStream(file);
			if (bmp == null) {
				AppLog.logError("bmp == null:");
			} else {
				// 100 is the top of compress's 0 to 100 quality range.
				bmp.compress(format, 100, stream);
				stream.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
			AppLog.logError("error:" + e.getMessage());
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		AppLog.logError("\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd:" + error.getMessage());
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);

		// Scales the ratio to a percentage: for example, 512 of 2048 bytes gives 0.25 * 100 = 25.
		// The division is done in double, so a totalSize of 0 does not throw.
		int percent = (int) (((double) bytesWritten * 1.0 / totalSize) * 100);

		AppLog.logError("\ufffd\ufffd\ufffd\ufffd Progress>>>>>" + bytesWritten + " / " + totalSize);

	}

	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
	}
}
