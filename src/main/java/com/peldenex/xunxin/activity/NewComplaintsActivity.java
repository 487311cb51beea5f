/*
 * Collects a complaint with up to four attached images, shows previews, and drives upload progress
 * displays. Each image slot has its own path, size and has-image flag. pickImage clears a slot and
 * starts a gallery pick. onActivityResult then fills the slot from either a gallery pick or a
 * camera bitmap and hands the path to the ComplaintForm. The form stays hidden until onResume
 * finds the user online with a working network. Submission goes through ComplaintSubmitCallback
 * and ComplaintSubmitClickListener, which call back into the progress methods here.
 */
package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.forms.ComplaintForm;
import com.peldenex.xunxin.image2.ImageUtils;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NewComplaintsActivity extends NewAnalytiscScrollActivity {

	private ProgressWheel progressWheel;

	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	/**
	 * Paths and byte sizes for the four image slots; a size of 0 means the slot holds nothing
	 * usable.
	 */
	String imagePath1;
	String imagePath2;
	String imagePath3;
	String imagePath4;
	long fileSize1 = 0;
	long fileSize2 = 0;
	long fileSize3 = 0;
	long fileSize4 = 0;
	/**
	 * True only after a gallery pick for that slot yields a non-empty file within the size limit;
	 * camera results do not set these flags.
	 */
	private boolean hasImage1 = false;
	private boolean hasImage2 = false;
	private boolean hasImage3 = false;
	private boolean hasImage4 = false;

	private Activity hostActivity;
	ComplaintForm complaintForm;
	/**
	 * Wall-clock time in milliseconds at which onCreate ran.
	 */
	long startTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String titleName = getIntent().getStringExtra("titleName");
		this.inflateBodyWithTitle(R.layout.new_complaints, titleName);

		startTime = System.currentTimeMillis();

		// One placeholder drawable covers the loading, empty-URI and failure cases. RGB_565 halves
		// memory per pixel compared with ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defult_pic)
				.showImageForEmptyUri(R.drawable.defult_pic)
				.showImageOnFail(R.drawable.defult_pic)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		imageLoader = ImageLoader.getInstance();

		TextView exersiceNumber = (TextView) findViewById(R.id.sweet);
		// The first five characters use text_style0 and the rest use text_style1, so textInfo121
		// must be at least five characters long.
		SpannableString msp = new SpannableString(
				getString(R.string.textInfo121));
		int mLen0 = getString(R.string.textInfo121).length();
		msp.setSpan(new TextAppearanceSpan(this, R.style.text_style0), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		msp.setSpan(new TextAppearanceSpan(this, R.style.text_style1), 5, mLen0,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		exersiceNumber.setText(msp, TextView.BufferType.SPANNABLE);

		hostActivity = this;
		AppLog.logError("ComplaintsActivity onCreate");
		progressWheel = (ProgressWheel) hostActivity
				.findViewById(R.id.complaintProgressBar);

		complaintForm = new ComplaintForm();
		complaintForm.bind(this, new ComplaintSubmitCallback(this));

		setExtraClickListener(new ComplaintSubmitClickListener(this));
		showRightSubmitButton();
		// The form starts hidden, and onResume shows it only when the online and network checks
		// pass.
		complaintForm.setLayoutVisible(false);

		// Each of the four image views gets its own pick listener, one per slot.
		complaintForm
				.setImage1ClickListener(new ComplaintPhotoPickFirstListener(
						this));
		complaintForm
				.setImage2ClickListener(new ComplaintPhotoPickSecondListener(
						this));
		complaintForm
				.setImage3ClickListener(new ComplaintPhotoPickThirdListener(
						this));
		complaintForm
				.setImage4ClickListener(new ComplaintPhotoPickFourthListener(
						this));

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLog.logError("ComplaintsActivity onDestroy");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		AppLog.logError("ComplaintsActivity onResume");
		setGestureVerifyRequired(true);
		// The form is shown only when the user is online and a network is up.
		if (AppConfig.isOnline
				&& NetworkUtil.checkNetworkConnected(this, true)) {
			complaintForm.setLayoutVisible(true);
		} else {
			complaintForm.setLayoutVisible(false);
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onActivityResult(int contextId, int result, Intent intent) {

		AppLog.logError("ComplaintsActivity onActivityResult");
		// Request codes 17, 33, 49 and 65 are gallery picks for slots 1 to 4, matching pickImage.
		// Codes 18, 34, 50 and 66 carry a camera Bitmap in the "data" extra for the same slots. A
		// cancelled or empty result changes nothing, so the slot stays as pickImage left it.
		if (result == Activity.RESULT_OK && intent != null) {
			if (contextId == 17) {
				Uri u = intent.getData();
				AppLog.logError("image uri" + u.toString());
				getContentResolver();
				// The picked URI is resolved to a file path through the MediaStore DATA column of
				// the first row.
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(u, proj, null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				imagePath1 = cursor.getString(column_index);

				// For slot 1, the original file size is logged before compression and again after
				// it.
				fileSize1 = new File(imagePath1 + "").length();

				AppLog.logError("file1 path1:" + imagePath1);
				AppLog.logError("file1 len1:" + fileSize1);

				// The picked file is compressed into a copy named "1.jpg", and the size check
				// below uses the compressed copy.
				imagePath1 = ImageUtils.compressFile(
						cursor.getString(column_index), "1.jpg");

				fileSize1 = new File(imagePath1 + "").length();

				AppLog.logError("file1 path2:" + imagePath1);
				AppLog.logError("file1 len2:" + fileSize1);


				// An oversized file triggers an error dialog, and the form is not updated.
				// imagePath1 already holds the rejected path, while hasImage1 stays false from
				// pickImage.
				if (fileSize1 > AppConfig.maxFileSize) {
					DialogUtil.showErrorDialog(NewComplaintsActivity.this,
							getString(R.string.errorValue77));
				} else {
					imageLoader.displayImage("file://" + imagePath1,
							complaintForm.getImage1(), displayOptions);
					AppLog.logError("file1 size:" + fileSize1);
					// An empty file is previewed and passed to the form but is not counted as an
					// image.
					if (fileSize1 > 0) {
						hasImage1 = true;
					} else {
						hasImage1 = false;
					}
					complaintForm.setExtraInfo1(imagePath1);
				}
			}
			else if (contextId == 18) {
				// Camera results skip compression and the size check, and they do not touch
				// hasImage1 or fileSize1.
				Bitmap photo = (Bitmap) intent.getExtras().get("data");
				if (photo != null) {
					imagePath1 = saveBitmapToFile(photo);
					imageLoader.displayImage("file://" + imagePath1,
							complaintForm.getImage1(), displayOptions);
					complaintForm.setExtraInfo1(imagePath1);
				}
			} else if (contextId == 33) {
				Uri u = intent.getData();
				AppLog.logError("image uri" + u.toString());
				getContentResolver();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(u, proj, null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				imagePath2 = ImageUtils.compressFile(
						cursor.getString(column_index), "2.jpg");

				fileSize2 = new File(imagePath2 + "").length();
				if (fileSize2 > AppConfig.maxFileSize) {
					DialogUtil.showErrorDialog(NewComplaintsActivity.this,
							getString(R.string.errorValue77));
				} else {
					AppLog.logError("file2 size:" + fileSize2);
					if (fileSize2 > 0) {
						hasImage2 = true;
					} else {
						hasImage2 = false;
					}

					imageLoader.displayImage("file://" + imagePath2,
							complaintForm.getImage2(), displayOptions);
					// Slot 2 goes to the form's extra info 4 and slot 4 to extra info 2, while
					// slots 1 and 3 keep matching numbers.
					complaintForm.setExtraInfo4(imagePath2);
				}
			}
			else if (contextId == 34) {
				Bitmap photo = (Bitmap) intent.getExtras().get("data");
				if (photo != null) {
					imagePath2 = saveBitmapToFile(photo);
					imageLoader.displayImage("file://" + imagePath2,
							complaintForm.getImage2(), displayOptions);
					complaintForm.setExtraInfo4(imagePath2);
				}
			} else if (contextId == 49) {
				Uri u = intent.getData();
				AppLog.logError("image uri" + u.toString());
				getContentResolver();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(u, proj, null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				imagePath3 = ImageUtils.compressFile(
						cursor.getString(column_index), "3.jpg");
				fileSize3 = new File(imagePath3 + "").length();
				if (fileSize3 > AppConfig.maxFileSize) {
					DialogUtil.showErrorDialog(NewComplaintsActivity.this,
							getString(R.string.errorValue77));
				} else {
					imageLoader.displayImage("file://" + imagePath3,
							complaintForm.getImage3(), displayOptions);

					AppLog.logError("file3 size:" + fileSize3);
					if (fileSize3 > 0) {
						hasImage3 = true;
					} else {
						hasImage3 = false;
					}

					complaintForm.setExtraInfo3(imagePath3);
				}
			}
			else if (contextId == 50) {
				Bitmap photo = (Bitmap) intent.getExtras().get("data");
				if (photo != null) {
					imagePath3 = saveBitmapToFile(photo);
					imageLoader.displayImage("file://" + imagePath3,
							complaintForm.getImage3(), displayOptions);
					complaintForm.setExtraInfo3(imagePath3);
				}
			} else if (contextId == 65) {
				Uri u = intent.getData();
				AppLog.logError("image uri" + u.toString());
				getContentResolver();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(u, proj, null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				imagePath4 = ImageUtils.compressFile(
						cursor.getString(column_index), "4.jpg");

				fileSize4 = new File(imagePath4 + "").length();

				if (fileSize4 > AppConfig.maxFileSize) {
					DialogUtil.showErrorDialog(NewComplaintsActivity.this,
							getString(R.string.errorValue77));
				} else {
					imageLoader.displayImage("file://" + imagePath4,
							complaintForm.getImage4(), displayOptions);
					AppLog.logError("file4 size:" + fileSize4);
					if (fileSize4 > 0) {
						hasImage4 = true;
					} else {
						hasImage4 = false;
					}

					complaintForm.setExtraInfo2(imagePath4);
				}
			}
			else if (contextId == 66) {
				Bitmap photo = (Bitmap) intent.getExtras().get("data");
				if (photo != null) {
					imagePath4 = saveBitmapToFile(photo);
					imageLoader.displayImage("file://" + imagePath4,
							complaintForm.getImage4(), displayOptions);
					complaintForm.setExtraInfo2(imagePath4);
				}
			}

		}

	}

	/**
	 * Writes the bitmap as a full-quality JPEG named by the current millisecond time in
	 * AppConfig.downloadDir, so that value must end with a path separator. For example, a
	 * directory "dir/" at time 12345 gives "dir/12345.jpg". It returns null when the stream cannot
	 * be opened or compression fails. On success the bitmap is recycled, so callers must not draw
	 * it afterwards.
	 */
	private static String saveBitmapToFile(Bitmap bitmap) {
		boolean result = false;
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		String path = AppConfig.downloadDir + System.currentTimeMillis() + ".jpg";

		File dir = new File(AppConfig.downloadDir);
		// mkdir creates only the last directory level, so the parent of downloadDir must already
		// exist.
		if (!dir.exists()) {
			dir.mkdir();
		}

		File file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		result = bitmap.compress(format, 100, outputStream);
		if (!result) {
			return null;
		}

		if (bitmap != null) {
			bitmap.recycle();
		}

		try {
			if (outputStream != null) {
				outputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return path;
	}

	/**
	 * Resets the slot for the given request code before the picker opens, so a cancelled pick
	 * leaves that slot empty. Codes outside the four gallery codes launch the picker without any
	 * reset.
	 */
	void pickImage(int actionCode) {

		if (actionCode == 17) {
			hasImage1 = false;
			fileSize1 = 0;
		} else if (actionCode == 33) {
			hasImage2 = false;
			fileSize2 = 0;
		} else if (actionCode == 49) {
			hasImage3 = false;
			fileSize3 = 0;
		} else if (actionCode == 65) {
			hasImage4 = false;
			fileSize4 = 0;
		}

		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_PICK);
		startActivityForResult(i, actionCode);
	}

	/** Shows the submit progress wheel at 0% while the complaint uploads. */
	void showSubmitProgress() {
		updateUploadProgress(0, Integer.MAX_VALUE);
	}

	void hideSubmitProgress() {
		if (progressWheel != null) {
			progressWheel.setVisibility(View.GONE);
		}
	}

	/**
	 * Converts bytes sent into a whole percent and caps it at 100. It passes the wheel both the
	 * "N%" text and the percent scaled to 0–360, then hides the wheel at 100. A fileSize of 1
	 * forces 100%. For example, 512 of 2048 bytes gives 25% and 90. A call from showSubmitProgress
	 * gives 0% and 0.
	 */
	void updateUploadProgress(int transferSize, int fileSize) {
		int progress = (int) (((fileSize == 1 ? 1 : transferSize) * 1.0 / fileSize) * 100);
		if (progressWheel != null) {
			progress = progress >= 100 ? 100 : progress;
			progressWheel.setVisibility(View.VISIBLE);
			int currentHeight = progress * 360 / 100;
			progressWheel.a(progress + "%");
			progressWheel.a(currentHeight);

			if (progress == 100) {
				progressWheel.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Treats transferSize as a running byte count across slots 1, 2 and 3, in that order, and
	 * gives the current file's share to its own bar. For example, with sizes 100, 200 and 300, a
	 * count of 250 passes slot 1, leaves 150 of 200, and sets bar 2 to 75. Only the first three
	 * flags choose the case. The single-image cases divide by the total fileSize, and with no
	 * images all three bars get 0. Any exception is swallowed.
	 */
	private void updateProgressViews(int transferSize, int fileSize) {
		try {

			// A fileSize of 1 makes every case below report transferSize 1.
			if (fileSize == 1) {
				transferSize = 1;
			}
			if (hasImage1 && hasImage2 && hasImage3) {

				AppLog.logError("--->progress view 1");
				if (transferSize <= fileSize1) {
					int progress = (int) ((transferSize * 1.0 / fileSize1) * 100);
					complaintForm.progressBar1.a((double) progress);
				} else if (transferSize > fileSize1
						&& transferSize <= fileSize1 + fileSize2) {
					transferSize -= fileSize1;
					int progress = (int) ((transferSize * 1.0 / fileSize2) * 100);
					complaintForm.progressBar2.a((double) progress);
				} else if (transferSize > fileSize1 + fileSize2) {
					transferSize -= (fileSize1 + fileSize2);
					int progress = (int) ((transferSize * 1.0 / fileSize3) * 100);
					complaintForm.progressBar3.a((double) progress);
				}

			} else if (hasImage1 && hasImage2 && !hasImage3) {
				AppLog.logError("--->progress view 2");

				if (transferSize <= fileSize1) {
					int progress = (int) ((transferSize * 1.0 / fileSize1) * 100);
					complaintForm.progressBar1.a((double) progress);
				} else if (transferSize > fileSize1) {
					transferSize -= fileSize1;
					int progress = (int) ((transferSize * 1.0 / fileSize2) * 100);
					complaintForm.progressBar2.a((double) progress);
				}

			} else if (hasImage1 && !hasImage2 && hasImage3) {
				AppLog.logError("--->progress view 3");

				if (transferSize <= fileSize1) {
					int progress = (int) ((transferSize * 1.0 / fileSize1) * 100);
					complaintForm.progressBar1.a((double) progress);
				} else if (transferSize > fileSize1) {
					transferSize -= fileSize1;
					int progress = (int) ((transferSize * 1.0 / fileSize3) * 100);
					complaintForm.progressBar3.a((double) progress);
				}

			} else if (!hasImage1 && hasImage2 && hasImage3) {
				AppLog.logError("--->progress view 4");

				if (transferSize <= fileSize2) {
					int progress = (int) ((transferSize * 1.0 / fileSize2) * 100);
					complaintForm.progressBar2.a((double) progress);
				} else if (transferSize > fileSize2) {
					transferSize -= fileSize2;
					int progress = (int) ((transferSize * 1.0 / fileSize3) * 100);
					complaintForm.progressBar3.a((double) progress);
				}

			} else if (hasImage1 && !hasImage2 && !hasImage3) {
				AppLog.logError("--->progress view 5");
				int progress = (int) ((transferSize * 1.0 / fileSize) * 100);
				complaintForm.progressBar1.a((double) progress);
			} else if (!hasImage1 && hasImage2 && !hasImage3) {
				AppLog.logError("--->progress view 6");
				int progress = (int) ((transferSize * 1.0 / fileSize) * 100);
				complaintForm.progressBar2.a((double) progress);
			} else if (!hasImage1 && !hasImage2 && hasImage3) {
				AppLog.logError("--->progress view 7");
				int progress = (int) ((transferSize * 1.0 / fileSize) * 100);
				complaintForm.progressBar3.a((double) progress);
			} else {
				AppLog.logError("--->progress view 8");

				complaintForm.progressBar1.a((double) 0);
				complaintForm.progressBar2.a((double) 0);
				complaintForm.progressBar3.a((double) 0);
			}

		} catch (Exception e) {

		}
	}

}
