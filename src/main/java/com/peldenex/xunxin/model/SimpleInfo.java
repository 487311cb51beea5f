/*
 * Pairs a name with a count; it is the only model here that is not Serializable.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

public class SimpleInfo {
    public int count = 0;
    public String name = AppConfig.emptyText;

    public SimpleInfo() {
    }
}
