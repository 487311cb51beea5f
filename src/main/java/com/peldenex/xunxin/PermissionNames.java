package com.peldenex.xunxin;

public final class PermissionNames {
    public static final class JPushPermission {
        /**
         * Custom permission name used for push messages under this package.
         */
        public static final String jpushMessagePermission = "com.peldenex.xunxin.permission.JPUSH_MESSAGE";
    }
}
