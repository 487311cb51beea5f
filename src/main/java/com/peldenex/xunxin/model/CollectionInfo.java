/*
 * Describes one media entry as twenty strings: titles and text, image and file locations, and
 * media properties such as size, width, height, duration, codec and bitrate, plus a hasIdleFunds
 * field. Numeric properties are held as text, so a caller must parse them before comparing or
 * calculating with them. The constructor sets each of the twenty to AppConfig.emptyText.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class CollectionInfo implements Serializable {
    private static final long serialVersionUID = -6678381807840393917L;
    public String bitrate;
    public String codec;
    public String cover;
    public String detail;
    public String duration;
    public String extra;
    public String format;
    public String height;
    public String image;
    public String intro;
    public String mime;
    public String path;
    public String quality;
    public String size;
    public String subtitle;
    public String thumb;
    public String title;
    public String url;
    public String width;
    public String hasIdleFunds;

    /**
     * A field added later must be listed here as well, or it starts null.
     */
    public CollectionInfo() {
        this.title = AppConfig.emptyText;
        this.subtitle = AppConfig.emptyText;
        this.intro = AppConfig.emptyText;
        this.cover = AppConfig.emptyText;
        this.image = AppConfig.emptyText;
        this.thumb = AppConfig.emptyText;
        this.detail = AppConfig.emptyText;
        this.url = AppConfig.emptyText;
        this.path = AppConfig.emptyText;
        this.mime = AppConfig.emptyText;
        this.size = AppConfig.emptyText;
        this.width = AppConfig.emptyText;
        this.hasIdleFunds = AppConfig.emptyText;
        this.height = AppConfig.emptyText;
        this.duration = AppConfig.emptyText;
        this.format = AppConfig.emptyText;
        this.codec = AppConfig.emptyText;
        this.bitrate = AppConfig.emptyText;
        this.quality = AppConfig.emptyText;
        this.extra = AppConfig.emptyText;
    }
}
