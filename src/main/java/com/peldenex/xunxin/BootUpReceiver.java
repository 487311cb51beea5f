package com.peldenex.xunxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts BootUpService whenever this receiver gets a broadcast; the intent's action is never
 * checked.
 */
public class BootUpReceiver extends BroadcastReceiver{

    public void onReceive(Context context, Intent intent){
        Intent serviceIntent = new Intent(context,BootUpService.class);
        context.startService(serviceIntent);
    }

}
