/*
 * Builds and shows dialogs as system alert windows: SweetAlertDialog error, confirm and loading
 * dialogs, and a custom-layout AlertDialog. The dialog field stores only the custom dialog.
 * dismissDialog and the two dismiss click listeners read that field, so showing a new custom
 * dialog replaces the one they act on. tickCount holds the state that ColorCountdownTimer advances
 * while the loading dialog changes colors.
 */
package com.peldenex.xunxin.j;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.R;

/*
 * 对话框
 */
public class DialogHelper {
	/**
	 * Shared with ColorCountdownTimer, which increments it on each tick and sets it to -1 on
	 * finish; one counter serves every loading dialog of this helper.
	 */
	int tickCount;

	/**
	 * Holds only the most recent custom dialog; the dismiss click listeners close whatever this
	 * points to when their button is clicked.
	 */
	AlertDialog dialog = null;
	/**
	 * 错误对话框
	 * 
	 * @param context
	 *            上下文
	 * @param err
	 *            错误内容
	 */
	public void showError(Context context, String err) {
		SweetAlertDialog dialog = new SweetAlertDialog(context,
				4)
				.a("" + err)
				.b(R.drawable.xunxin_icon_little);
		// TYPE_SYSTEM_ALERT lets the window appear over other apps and needs the
		// SYSTEM_ALERT_WINDOW permission; the type must be set before show adds the window.
		dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * 对话框
	 * 
	 * @param msg
	 *            提示内容
	 * @param cl
	 *            按钮响应事件
	 */
	public void showConfirm(Context context, String msg, SweetAlertDialog.OnSweetClickListener cl) {

		// The dialog gets CancelDownloadClickListener as one listener and cl as the other.
		SweetAlertDialog dialog = new SweetAlertDialog(context,
				3)
				.a("" + msg)
				.c(context.getString(R.string.cancel))
				.d(context.getString(R.string.ok)).a(true)
				.a(new CancelDownloadClickListener(this,context)).b(cl);
		dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
	/**
	 * 等待对话框
	 */
	public void showLoading(Context context) {
		SweetAlertDialog dialog = new SweetAlertDialog(context,
				5).a("Loading");
		dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
		dialog.setCancelable(false);
		
		// Runs 5600 ms with a tick every 800 ms; each tick changes the color through the shared
		// tickCount.
		new ColorCountdownTimer(DialogHelper.this, 5600, 800, dialog,context).start();
	}
	/**
	 * 自定义对话框
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param pl
	 *            确定按钮点击响应事件
	 * @param nl
	 *            取消按钮点击响应事件
	 */
	public void showCustomDialog(Context context, String title, String message,
			OnClickListener pl, OnClickListener nl) {
		View view = View.inflate(context, R.layout.new_dialog_layout, null);
		Builder builder = new Builder(context);
		builder.setView(view);// inflate the layout and set the view to builder.
		dialog = builder.create();
		dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);

		dialog.show();
		dialog.setCancelable(false);

		ImageView img3 = (ImageView) view.findViewById(R.id.dialog_segment2);
		Button btnOk = (Button) view.findViewById(R.id.dialog_ok);

		// A null listener hides its button and the divider image; the wrapper listener is still
		// attached, and it skips the null call.
		if (null == pl) {
			btnOk.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
		}
		btnOk.setOnClickListener(new PositiveDismissClickListener(this,pl));
		Button btnNo = (Button) view.findViewById(R.id.dialog_no);
		if (null == nl) {
			btnNo.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
		}
		btnNo.setOnClickListener(new NegativeDismissClickListener(this,nl));

		TextView Title = (TextView) view.findViewById(R.id.dialog_title);
		TextView Message = (TextView) view.findViewById(R.id.dialog_message);
		// Appending "" turns a null title or message into the text "null".
		Title.setText(title + "");
		Message.setText(message + "");
	}
	
	/**
	 * Does nothing if no custom dialog has been shown or if it is already closed.
	 */
	public void dismissDialog(){
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}

}
