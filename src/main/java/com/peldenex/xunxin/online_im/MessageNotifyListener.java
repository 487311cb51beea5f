/*
 * Supplies notification text to the chat SDK. The new-message ticker is the message digest
 * prefixed with a fixed label, while the title, small-icon and latest-message hooks return null or
 * 0.
 */
package com.peldenex.xunxin.online_im;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.helpdeskdemo.utils.CommonUtils;

class MessageNotifyListener implements OnMessageNotifyListener {
    final DemoHelper helper;

    MessageNotifyListener(DemoHelper helper) {
        this.helper = helper;
    }

    @Override
    public String onSetNotificationTitle(EMMessage message) {
        // 修改标题,这里使用默认=null
        return null;
    }

    @Override
    public int onSetSmallIcon(EMMessage message) {
        // 设置小图标，这里为默认=0
        return 0;
    }

    @Override
    public String onNewMessageNotify(EMMessage message) {
        // 设置状态栏的消息提示，可以根据message的类型做相应提示
        String ticker = CommonUtils.getMessageDigest(message, helper.appContext);
        // The label goes in front of every ticker; a digest "hi" gives the label followed by "hi".
        String ticker2 = "星达客服: ";

        switch (message.getType()) {
            case TXT:
                // Bracketed tokens of 2–3 characters are replaced. For example, "hi[abc]" becomes
                // "hi[" followed by the attach_smile text and "]".
                ticker2 = ticker2 + ticker.replaceAll("\\[.{2,3}\\]", "[" + helper.appContext.getString(2131099657) + "]");
                break;
            // Messages that are not text keep their digest as it is, with only the label added.
            default:
                ticker2 = ticker2 + ticker;
                break;
        }

        return ticker2;


    }

    @Override
    public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
        // Returns null, so no custom text is given for the combined notification.
        return null;
    }
}
