package com.peldenex.xunxin;

public final class BuildFlags {
    /**
     * Passed to the push SDK as its debug flag; false turns debug output off.
     */
    public static final boolean DEBUG = false;
}
