package com.peldenex.xunxin.j;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertUtils {
    
    /**
     * 显示一个单按钮的SweetAlertDialog
     * @param context 上下文
     * @param message 提示消息
     * @param type 弹窗类型
     * @param confirmTitle 按钮文字
     * @param listener 确认按钮点击回调
     */
    public static void showTimedAlert(final Context context, String message, int type, String confirmTitle, SweetAlertDialog.OnSweetClickListener listener) {
        // No delay is scheduled here, and a null confirmTitle shows as "null".
        SweetAlertDialog dialog = new SweetAlertDialog(context, type)
            .a(message)
            .d("" + confirmTitle)
            .a(false)
            .b(listener);
        dialog.show();
    }

    /**
     * 显示一个带有两个按钮的SweetAlertDialog，带有取消和确认回调
     * @param activity 上下文
     * @param message 提示消息
     * @param type 弹窗类型
     * @param cancel 取消按钮文字
     * @param confirmTitle 确认按钮文字
     * @param dismiss 取消监听
     * @param listener 确认监听
     */
    public static void showTwoButtonAlert(final Activity activity, String message, int type, String cancel, String confirmTitle, SweetAlertDialog.OnSweetClickListener dismiss, SweetAlertDialog.OnSweetClickListener listener) {
        // The activity is the dialog's context, and null button texts show as "null".
        SweetAlertDialog dialog = new SweetAlertDialog(activity, type)
            .a(message)
            .c("" + cancel)
            .d("" + confirmTitle)
            .a(true)
            .a(dismiss)
            .b(listener);
        dialog.show();
    }

    /**
     * 显示一个带有自动关闭功能的SweetAlertDialog，带有确认回调和管理下一步操作
     * @param activity 上下文
     * @param message 提示消息
     * @param type 弹窗类型
     * @param time 延时关闭的时间
     * @param finish 是否结束当前activity
     * @param confirmTitle 确认按钮提示文字
     * @param listener 按钮点击回调和弹窗关闭的回调
     */
    public static void showAutoDismissAlert(Activity activity, String message, int type, int time, boolean finish, String confirmTitle, SweetAlertDialog.OnSweetClickListener listener) {
        // The same listener also goes to the delayed task, which calls it when the delay ends,
        // even if the dialog was already closed.
        final SweetAlertDialog dialog = new SweetAlertDialog(activity, type);
        dialog.a(message);
        dialog.d("" + confirmTitle);
        dialog.a(false);
        // With the back key and outside taps blocked, the delayed task is what always closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);  
        dialog.b(listener);
        dialog.b(false); 
        dialog.show();
        
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one,
        // normally the main thread. time is in milliseconds, so 2000 closes the dialog after two
        // seconds.
        new Handler().postDelayed(new DelayedDismissTask(dialog, listener, activity, finish), time);
    }
}
