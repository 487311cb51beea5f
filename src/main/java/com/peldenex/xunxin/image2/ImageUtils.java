/*
 * Shrinks an image file and writes the result as a JPEG under AppConfig.downloadDir. compressFile
 * first reads only the image bounds to choose a sample factor, then decodes the smaller bitmap and
 * passes it to compressToLimit. compressToLimit re-encodes at falling quality until the size fits
 * AppConfig.bufferSize KB and records that quality in the static saveQuality. saveBitmap then
 * writes the bitmap at that quality and returns the new path, or "" on failure. Because
 * saveQuality is shared static state, a direct saveBitmap call uses whatever quality the last
 * compressToLimit left.
 */
package com.peldenex.xunxin.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.AppLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** The JPEG quality saveBitmap writes: 90, or the lower one compressToLimit needed to fit the limit. */
    private static int saveQuality = 90;

    /**
     * Returns a bitmap decoded from the last JPEG encoding, so the quality loss is already
     * applied; a null bitmap returns null. Sizes are whole KB by integer division, so a 1,535-byte
     * encoding counts as 1.
     */
    private static Bitmap compressToLimit(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int i = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        int length = byteArrayOutputStream.toByteArray().length / 1024;
        AppLog.logError("(baos.toByteArray().length / 1024)1=" + length);
        // Lower the JPEG quality step by step until the size in KB fits the limit
        while (length > AppConfig.bufferSize && i > 0) {
            byteArrayOutputStream.reset();
            // Quality steps down by 10 from 100. Example: if bufferSize were 100 and the encodings
            // came to 250, 160, 120 and 95 KB, the loop stops at quality 70. If nothing fits, it
            // ends at quality 0 with whatever size that gives.
            i -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            length = byteArrayOutputStream.toByteArray().length / 1024;
            AppLog.logError("(baos.toByteArray().length / 1024)=" + length);
        }
        // The cap at 90 means an image already under the limit at quality 100 is saved at 90,
        // while a reduced value such as 70 carries through to saveBitmap.
        saveQuality = Math.min(i, 90);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null);
    }

    /**
     * str is the source path and str2 the name suffix for the saved file; a null suffix returns ""
     * before anything is read. The result is saveBitmap's path, or "".
     */
    public static String compressFile(String str, String str2) {
        int i = 1;
        if (str2 == null) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag
        // must be cleared before the real decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        // Sample down so the longer side fits within 480x800
        if (i2 >= i3 && ((float) i2) > 480.0f) {
            // Example: 1920x1080 is landscape, and 1920/480 = 4. A portrait 1080x2400 gives
            // 2400/800 = 3, which the decoder may round down to a power of two. Equal sides take
            // the width branch.
            i = (int) (((float) options.outWidth) / 480.0f);
        } else if (i2 < i3 && ((float) i3) > 800.0f) {
            i = (int) (((float) options.outHeight) / 800.0f);
        }
        if (i <= 0) {
            i = 1;
        }
        options.inSampleSize = i;
        // If the file cannot be decoded, decodeFile gives null, which passes through
        // compressToLimit, so saveBitmap returns "".
        return saveBitmap(compressToLimit(BitmapFactory.decodeFile(str, options)), str2);
    }

    /**
     * Writes the bitmap as a JPEG at saveQuality and recycles it after a successful write, so the
     * caller must not use the bitmap afterwards. It returns the file path, or "" if the bitmap is
     * null or a file step fails.
     */
    public static String saveBitmap(Bitmap bitmap, String str) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(AppConfig.downloadDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name joins downloadDir directly with a millisecond timestamp, "_" and the suffix, so
        // downloadDir has to end with a path separator.
        File file2 = new File(AppConfig.downloadDir + System.currentTimeMillis() + "_" + str);
        // An existing file with this name is deleted, and the FileOutputStream below creates it
        // again.
        if (file2.exists()) {
            file2.delete();
        } else {
            try {
                if (!file2.createNewFile()) {
                    return "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            bitmap.recycle();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return "";
        } catch (IOException e3) {
            e3.printStackTrace();
            return "";
        }
        return file2.toString();
    }
}
