/*
 * Base activity for the instant-message screens, supporting swipe-back. It keeps a
 * NotificationManager from onCreate and tells the chat manager whenever the activity resumes. It
 * also builds a message notification when the app is in the foreground. Subclasses must let
 * onCreate run before calling showNotification, since that is where the manager is set.
 */
package com.peldenex.xunxin.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.helpdeskdemo.utils.CommonUtils;
import com.easemob.util.EasyUtils;
import com.example.swipe_backactivity_master_library.SwipeBackActivity;
import com.peldenex.xunxin.R;

public class NewImMessageBaseActivity extends SwipeBackActivity {
	/**
	 * Every notification from this class uses this id, so each one replaces the previous one.
	 */
	private static final int notificationId = 11;
	protected NotificationManager notificationManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().activityResumed();

		com.umeng.a.f.b(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		com.umeng.a.f.a(this);
	}



	/**
	 * Does nothing unless the app is in the foreground. The ticker is the sender plus a digest of
	 * the message. For text messages, every bracketed token of two or three characters becomes "["
	 * plus the attach_smile string, so "[ab]" is swapped for that label. The notification is
	 * posted and then cancelled under the same id.
	 */
	protected void showNotification(EMMessage message) {
		
		if(EasyUtils.isAppRunningForeground(this)){
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
					.setSmallIcon(getApplicationInfo().icon)
					.setWhen(System.currentTimeMillis())
					.setAutoCancel(true);
			
			String ticker = CommonUtils.getMessageDigest(message, this);
			if(message.getType() == EMMessage.Type.TXT)
				ticker = ticker.replaceAll("\\[.{2,3}\\]", "["+getResources().getString(R.string.attach_smile)+"]");
			
			builder.setTicker(message.getFrom() + ": " + ticker);
			
			Notification notification = builder.getNotification();
			notificationManager.notify(notificationId, notification);
			notificationManager.cancel(notificationId);
		}
	}
	
}
