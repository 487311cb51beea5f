/*
 * Holds one published record's fields as strings. These cover text such as title, summary and
 * content; publishing data such as author, source and times; counters such as views, likes,
 * comments and shares; and scheduling fields such as startTime, endTime, location, organizer and
 * budget. All twenty-four fields start as AppConfig.emptyText, so counts and times need parsing
 * before use. CompositeInfo holds one as its detail part.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class SettingsInfo implements Serializable {
    private static final long serialVersionUID = -6034257853717429032L;
    public String author;
    public String budget;
    public String category;
    public String comments;
    public String content;
    public String cover;
    public String endTime;
    public String likes;
    public String link;
    public String location;
    public String notes;
    public String organizer;
    public String priority;
    public String publishTime;
    public String shares;
    public String source;
    public String startTime;
    public String status;
    public String subtitle;
    public String summary;
    public String tags;
    public String title;
    public String updateTime;
    public String views;

    /**
     * A field left out of this constructor would start null instead of AppConfig.emptyText. Java
     * deserialization also skips this constructor.
     */
    public SettingsInfo() {
        this.title = AppConfig.emptyText;
        this.subtitle = AppConfig.emptyText;
        this.summary = AppConfig.emptyText;
        this.content = AppConfig.emptyText;
        this.author = AppConfig.emptyText;
        this.source = AppConfig.emptyText;
        this.publishTime = AppConfig.emptyText;
        this.updateTime = AppConfig.emptyText;
        this.category = AppConfig.emptyText;
        this.tags = AppConfig.emptyText;
        this.cover = AppConfig.emptyText;
        this.link = AppConfig.emptyText;
        this.views = AppConfig.emptyText;
        this.likes = AppConfig.emptyText;
        this.comments = AppConfig.emptyText;
        this.shares = AppConfig.emptyText;
        this.status = AppConfig.emptyText;
        this.priority = AppConfig.emptyText;
        this.startTime = AppConfig.emptyText;
        this.endTime = AppConfig.emptyText;
        this.location = AppConfig.emptyText;
        this.organizer = AppConfig.emptyText;
        this.budget = AppConfig.emptyText;
        this.notes = AppConfig.emptyText;
    }
}
