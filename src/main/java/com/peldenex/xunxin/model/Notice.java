/*
 * Holds a notice's title, content and time as strings set to AppConfig.emptyText, with an integer
 * level starting at 0; time is text, not a parsed date.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class Notice implements Serializable {
    private static final long serialVersionUID = -8703357194038478326L;
    public String content;
    public int level = 0;
    public String time;
    public String title;

    public Notice() {
        this.title = AppConfig.emptyText;
        this.content = AppConfig.emptyText;
        this.time = AppConfig.emptyText;
    }
}
