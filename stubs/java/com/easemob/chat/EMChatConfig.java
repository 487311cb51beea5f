// Stand-in for the Easemob chat SDK 2.x: holds the app key the app sets before creating accounts and logging in.
package com.easemob.chat;

public class EMChatConfig {
    private static final EMChatConfig instance = new EMChatConfig();
    private String appKey;

    public static EMChatConfig getInstance() {
        return instance;
    }

    /**
     * Nothing in this stub reads the key, unlike the SDK, which uses it to tell apps apart.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
