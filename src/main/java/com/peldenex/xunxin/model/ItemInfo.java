/*
 * Holds one listed item whose title, desc, icon, color and sort start as AppConfig.emptyText,
 * parentCode as "0" and state as 1. category, an AppConfig.DownloadState, starts null, so code
 * reading it must check for null.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ItemInfo implements Serializable {
    private static final long serialVersionUID = 8191660451448559689L;
    public AppConfig.DownloadState category = null;
    public String color;
    public String desc;
    public String icon;
    public String parentCode = "0";
    public String sort;
    public int state = 1;
    public String title;

    public ItemInfo() {
        this.title = AppConfig.emptyText;
        this.desc = AppConfig.emptyText;
        this.icon = AppConfig.emptyText;
        this.color = AppConfig.emptyText;
        this.sort = AppConfig.emptyText;
    }
}
