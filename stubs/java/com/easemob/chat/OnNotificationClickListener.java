// Stand-in for the Easemob chat SDK 2.x: gives the Intent a tap on the service's new-message notification opens.
package com.easemob.chat;

import android.content.Intent;

public interface OnNotificationClickListener {
    Intent onNotificationClick(EMMessage message);
}
