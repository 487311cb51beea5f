/*
 * Holds four strings, name, code, kind and note, each set to AppConfig.emptyText by the
 * constructor.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class BriefInfo implements Serializable {
    private static final long serialVersionUID = 4940080977877097888L;
    public String code;
    public String kind;
    public String name;
    public String note;

    public BriefInfo() {
        this.name = AppConfig.emptyText;
        this.code = AppConfig.emptyText;
        this.kind = AppConfig.emptyText;
        this.note = AppConfig.emptyText;
    }
}
