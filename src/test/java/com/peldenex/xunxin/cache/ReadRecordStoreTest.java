package com.peldenex.xunxin.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadRecordStoreTest {

    @Test
    public void keepsOnlyTheLatestNewsMark() {
        ReadRecordStore store = new ReadRecordStore(RuntimeEnvironment.getApplication());
        assertNull(store.getLatestNewId());
        assertFalse(store.hasUnread());

        store.saveRecord("7", 1);
        // Saving "9" replaces "7": only the latest id is kept, and its flag 0 clears the unread
        // state "7" had set with 1.
        store.saveRecord("9", 0);

        assertEquals("9", store.getLatestNewId());
        assertFalse(store.hasUnread());
        store.saveRecord("9", 1);
        assertTrue(store.hasUnread());
    }
}
