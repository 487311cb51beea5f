/*
 * Shows a simple prompt dialog with one message and a close button; its DialogCloseListener
 * reports back through BackCallback.
 */
package com.peldenex.xunxin.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.peldenex.xunxin.R;

public class MessageDialog extends Dialog
{

	/**
	 * Receives text when the dialog closes; the close button passes null.
	 */
	public interface BackCallback
	{
		public void back(String text);
	}

	private String message;
	private TextView messageView;
	private android.view.View.OnClickListener closeListener;
	BackCallback callback;
	/**
	 * Kept for the string lookup in onCreate and for the input-method service used in
	 * DialogCloseListener.
	 */
	Context context;

	public MessageDialog(Context context, String message, BackCallback callback)
	{
		super(context);
		closeListener = new DialogCloseListener(this);
		this.message = message;
		this.callback = callback;
		this.context = context;
	}

	/**
	 * Runs when the dialog is first shown. The toast_dialog layout must contain the dialog_message
	 * and clickbtn views, or findViewById returns null.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toast_dialog);
		setTitle(context.getString(R.string.prompt));
		messageView = (TextView) findViewById(R.id.dialog_message);
		messageView.setText(message);
		Button closeButton = (Button) findViewById(R.id.clickbtn);
		closeButton.setOnClickListener(closeListener);
	}
}
