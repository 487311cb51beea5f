/*
 * Holds one person's profile as eighteen strings: names and nickname, gender and birthday, avatar,
 * contact details, city and province, signature, level and score, company, position, school,
 * hobby, website and remark. CompositeInfo and MonthlyRecord keep lists of these. Each field is
 * set to AppConfig.emptyText, and level and score are text, so ordering by them needs parsing
 * first.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class UserProfile implements Serializable {
    private static final long serialVersionUID = -6697330479256798733L;
    public String avatar;
    public String birthday;
    public String city;
    public String company;
    public String email;
    public String gender;
    public String hobby;
    public String level;
    public String name;
    public String nickname;
    public String phone;
    public String position;
    public String province;
    public String remark;
    public String school;
    public String score;
    public String signature;
    public String website;

    public UserProfile() {
        this.name = AppConfig.emptyText;
        this.nickname = AppConfig.emptyText;
        this.gender = AppConfig.emptyText;
        this.birthday = AppConfig.emptyText;
        this.avatar = AppConfig.emptyText;
        this.phone = AppConfig.emptyText;
        this.email = AppConfig.emptyText;
        this.city = AppConfig.emptyText;
        this.province = AppConfig.emptyText;
        this.signature = AppConfig.emptyText;
        this.level = AppConfig.emptyText;
        this.score = AppConfig.emptyText;
        this.company = AppConfig.emptyText;
        this.position = AppConfig.emptyText;
        this.school = AppConfig.emptyText;
        this.hobby = AppConfig.emptyText;
        this.website = AppConfig.emptyText;
        this.remark = AppConfig.emptyText;
    }
}
