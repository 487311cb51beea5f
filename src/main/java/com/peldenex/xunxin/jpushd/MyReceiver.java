/*
 * Receives JPush broadcasts and branches on the intent action. When a notification arrives, and
 * unless AppConfig.isNotificationEnabled is false, it is stored in the message database as an
 * unread row and the matching entity is posted on the default EventBus. Opening a notification
 * starts NewJpushdMessageActivity with the same extras. Registration, custom-message, rich-push
 * and connection events are only logged, and processCustomMessage is empty.
 */
package com.peldenex.xunxin.jpushd;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.peldenex.xunxin.activity.NewJpushdMessageActivity;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.common.AppConfig;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.e("debug", "onReceive:"+intent.getAction());
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		// Each check calls equals on the constant, so a null action falls through to the final
		// else.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processCustomMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// Push switched off on the settings tab: the notification is not stored or posted.
			if (!AppConfig.isNotificationEnabled) return;
			JPushMessage entity = new JPushMessage();
			MessageDbHelper db = new MessageDbHelper(context);
			ContentValues values = new ContentValues();
			// One timestamp goes to both the entity and the date column, so the posted message and
			// the stored row show the same time.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String nowTime = sdf.format(new Date());

			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
			// getInt returns 0 if the extra is missing.
			int msgId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

			entity.title = title;
			entity.content = content;
			entity.date = nowTime;
			values.put("title", title);
			values.put("contents", content);
			values.put("date", nowTime + "");
			values.put("other", "");
			values.put("msg_id", msgId);
			// 0 marks the row as unread.
			values.put("isRead", 0);
			// The message id the inbox marks read or deletes is the row's _id.
			entity.id = (int) db.insertMessage(values);
			db.close();
			// Posted after the insert, so subscribers receive the entity with its row id already
			// set.
			EventBus.getDefault().post(entity);

			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知 title" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知 content" + bundle.getString(JPushInterface.EXTRA_ALERT));
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			//打开自定义的Activity
			Intent i = new Intent(context, NewJpushdMessageActivity.class);
			i.putExtras(bundle);
			// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
			// finishes any activities above an existing instance of the target.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false if the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id is stored as an int and the connection flag as a boolean, so
			// each is read with the matching getter; every other key goes through getString, which
			// gives null for values that are not strings.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void processCustomMessage(Context context, Bundle bundle) {
	}
}
