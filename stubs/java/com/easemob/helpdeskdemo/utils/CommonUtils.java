// Stand-in for the Easemob chat demo's utility (demo source, in no artifact): the one-line digest of a message
// shown in tickers and notifications.
package com.easemob.helpdeskdemo.utils;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CommonUtils {
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((TextMessageBody) message.getBody()).getMessage();
            default:
                return "";
        }
    }
}
