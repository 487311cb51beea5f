/*
 * Reads two device identifiers. The serial number comes from calling the static get method of
 * android.os.SystemProperties by reflection, and it stays null if any reflective step throws. The
 * model name comes from Build.MODEL. Both results are logged at error level before they are
 * returned.
 */
package com.peldenex.xunxin.common;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class DeviceUtils {
    public static String getSerialNumber(){
        String Serial = null;
        try {
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method get =c.getMethod("get", String.class);
            // get is a static method, so the receiver passed to invoke is ignored.
            Serial = (String)get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("DeviceUtils", "serial:" + Serial);
        return Serial;
    }
    public static String getDeviceModel() {
        Build build = new Build();
        String deviceModel = build.MODEL;
        Log.e("DeviceUtils","name:"+deviceModel);
        return deviceModel;
    }
}
