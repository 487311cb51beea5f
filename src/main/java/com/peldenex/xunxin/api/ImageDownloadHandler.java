/*
 * Downloads binary data limited to the content types given at construction, and rewrites it as a
 * JPEG file. On success the bytes are decoded into a Bitmap and compressed at quality 100 into
 * temp.jpg under the external storage directory. Failure, progress and retry only log or defer to
 * the library. No caller is notified, so other code learns of the image only by reading the file.
 */
package com.peldenex.xunxin.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;

class ImageDownloadHandler extends
        BinaryHttpResponseHandler {

    final XunXinApi host;

    ImageDownloadHandler(final XunXinApi host, String[] allowedTypes) {
        super(allowedTypes);
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        // The path is fixed, so each completed download replaces the file written by the previous
        // one.
        String mSavePath = Environment.getExternalStorageDirectory().getPath()
                + "/temp.jpg";
        if (binaryData != null) {
            AppLog.logError("binaryData len:" + binaryData.length);
        } else {
            AppLog.logError("binaryData == null:");
            return;
        }
        // decodeByteArray returns null when the bytes are not a decodable image; that case is
        // logged below instead of compressed.
        Bitmap bmp = BitmapFactory.decodeByteArray(binaryData, 0,
                binaryData.length);
        File mFile = new File(mSavePath);
        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
        try {
            // The old file is removed and recreated so the stream writes into a fresh, empty file.
            if (mFile.exists()) {
                mFile.delete();
            }
            mFile.createNewFile();

            OutputStream stream = new FileOutputStream(mFile);
            if (bmp == null) {
                AppLog.logError("bmp == null:");
            } else {
                // Quality 100 is the top of Bitmap.compress's 0 to 100 scale, so JPEG loss is kept
                // as low as the encoder allows.
                bmp.compress(mFormat, 100, stream);
                stream.close();
                AppLog.logError("\ufffd\ufffd\ufffd\u0633\u0279\ufffd");
            }
        } catch (IOException e) {
            // An IOException from creating or writing the file is only logged, so a failed save is
            // invisible to the rest of the app.
            e.printStackTrace();
            AppLog.logError("error:" + e.getMessage());
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2,
            Throwable arg3) {
        AppLog.logError("\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd:" + arg3.getMessage());
    }

    @Override
    public void onProgress(int arg0, int arg1) {
        super.onProgress(arg0, arg1);
        int progress = (int) (arg0 * 1.0 / arg1 * 100);
        AppLog.logError("\ufffd\ufffd\ufffd\ufffd Progress>>>>>" + arg0 + " / " + arg1);
    }

    @Override
    public void onRetry(int arg0) {
        super.onRetry(arg0);
    }
}
