package com.peldenex.xunxin;

public class MyAppJni {
    static {
        System.loadLibrary("AppJni-jni");
    }
    public native String stringFromJNI();
}
