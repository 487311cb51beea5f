/*
 * Gathers shared string constants used as keys, such as the voice-call and account-removed flags.
 */
package com.peldenex.xunxin.online_im;

public class BroadcastActions {
    public static final String voiceCallKey = "is_voice_call";
    public static final String accountRemovedKey = "account_removed";
    public static final String groupsItemKey = "item_groups";
    public static final String newFriendsItemKey = "item_new_friends";
}
