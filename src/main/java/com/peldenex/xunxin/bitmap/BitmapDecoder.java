/*
 * Decodes an image file into a Bitmap, optionally shrunk: a bounds-only pass reads the image's
 * width and height, computeRawSampleSize turns the requested size into a divisor,
 * computeSampleSize rounds it, and a second pass decodes with that divisor.
 */
package com.peldenex.xunxin.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {

	/**
	 * Rounds the raw divisor up to a power of two when it is at most 8, otherwise up to a multiple
	 * of 8; raw 5 becomes 8 and raw 10 becomes 16.
	 */
	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeRawSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = ((initialSize + 7) / 8) * 8;
		}

		return roundedSize;
	}

	/**
	 * A limit of -1 means none; for a 4000x3000 image with limits 600 and 480000 pixels,
	 * lowerBound is ceil(sqrt(25)) = 5 and upperBound is min(6, 5) = 5, so 5 is returned.
	 */
	private static int computeRawSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Returns null for a missing file or on OutOfMemoryError; without positive sizes the options
	 * stay null and the image is decoded at full size.
	 */
	public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
		if (file == null || !file.exists())
			return null;

		Bitmap bitmap = null;
		BitmapFactory.Options options = null;

		if (reqWidth > 0 && reqHeight > 0) {
			options = new BitmapFactory.Options();
			// The bounds-only pass fills outWidth and outHeight without decoding pixels, and the
			// sample computation reads them.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			
			// Calculate inSampleSize
			options.inSampleSize = computeSampleSize(options, Math
					.min(reqWidth, reqHeight), reqWidth * reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			options.inInputShareable = true;
			options.inPurgeable = true;

		}
		try {
			bitmap = BitmapFactory.decodeFile(file.getPath(), options);
			
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
}
