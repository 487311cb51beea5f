package com.peldenex.xunxin.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import com.peldenex.xunxin.common.AppConfig;

public class UploadImageTask extends AsyncTask<String, Integer, String> {

	private Context context;

	long totalBytes;

	private ProgressDialog progressDialog;

	public UploadImageTask(Context activity, String passwordEdit) {

		context = activity;
	}

	@Override
	protected void onPreExecute() {

		progressDialog = new ProgressDialog(context);
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("Uploading Picture...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {

		String responseString = null;

		HttpClient httpClient = new DefaultHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		HttpPost httpPost = new HttpPost(AppConfig.apiV1BaseUrl + "i_wanna_complain");

		try {

			ProgressMultipartEntity entity = new ProgressMultipartEntity(
					new UploadProgressCallback(this));

			FileBody pickPath = null;
			FileBody takePhotoPath = null;

			String money_photo = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + "1.jpg";
			String borrower_photo = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + "1.jpg";

			pickPath = new FileBody(new File(money_photo));
			takePhotoPath = new FileBody(new File(borrower_photo));

			entity.addPart("user_token", new StringBody(AppConfig.currentUser.userToken));
			entity.addPart("user_id", new StringBody(AppConfig.currentUser.userId));

			entity.addPart("real_name", new StringBody(""));
			entity.addPart("telephone", new StringBody(""));
			entity.addPart("identity_number", new StringBody(""));

			entity.addPart("money", new StringBody(""));
			entity.addPart("borrowed_time", new StringBody(""));
			entity.addPart("agreed_time", new StringBody(""));
			entity.addPart("overdue_time", new StringBody(""));

			entity.addPart("borrower_real_name", new StringBody(""));
			entity.addPart("borrower_telephone", new StringBody(""));
			entity.addPart("borrower_identity_number", new StringBody(""));
			entity.addPart("borrower_born_place", new StringBody(""));
			entity.addPart("borrower_living_place", new StringBody(""));

			entity.addPart("money_photo", pickPath);
			entity.addPart("borrower_photo", takePhotoPath);

			totalBytes = entity.getContentLength();
			httpPost.setEntity(entity);

			HttpResponse response = httpClient.execute(httpPost, httpContext);
			responseString = EntityUtils.toString(response.getEntity());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseString;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

		progressDialog.setProgress((int) (progress[0]));

	}

	@Override
	protected void onPostExecute(String result) {

		showResult(result);

	}

	/**
	 * Lets the upload listener publish progress from outside the task.
	 */
	void publishUploadProgress(Integer... values) {
		publishProgress(values);
	}

	protected void showResult(String result) {

		System.out.println("result: " + result);
		progressDialog.dismiss();

	}

	@Override
	protected void onCancelled() {
		System.out.println("cancle");
	}
}
