/*
 * Describes one configurable entry on top of whatever UserBaseInfo provides. Its own fields are
 * strings for name, type, key, value, group, order, parent and child links, prefix, suffix, unit,
 * format, default value and hint. The constructor first runs UserBaseInfo's no-argument
 * constructor, then sets each of these fourteen fields to AppConfig.emptyText. order is a string,
 * so sorting on it compares text, putting "10" before "9" unless it is parsed.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ExtendedRecord extends UserBaseInfo implements Serializable {
    private static final long serialVersionUID = -1545292167856489713L;
    public String child;
    public String defaultValue;
    public String format;
    public String group;
    public String hint;
    public String key;
    public String name;
    public String order;
    public String parent;
    public String prefix;
    public String suffix;
    public String type;
    public String unit;
    public String value;

    public ExtendedRecord() {
        this.name = AppConfig.emptyText;
        this.type = AppConfig.emptyText;
        this.key = AppConfig.emptyText;
        this.value = AppConfig.emptyText;
        this.group = AppConfig.emptyText;
        this.order = AppConfig.emptyText;
        this.parent = AppConfig.emptyText;
        this.child = AppConfig.emptyText;
        this.prefix = AppConfig.emptyText;
        this.suffix = AppConfig.emptyText;
        this.unit = AppConfig.emptyText;
        this.format = AppConfig.emptyText;
        this.defaultValue = AppConfig.emptyText;
        this.hint = AppConfig.emptyText;
    }
}
