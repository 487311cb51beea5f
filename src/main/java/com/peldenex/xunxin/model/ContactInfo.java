/*
 * Holds a contact's name, phone, email, address, zip and remark as strings, each set to
 * AppConfig.emptyText. ShortInfo carries the same fields without remark.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private static final long serialVersionUID = -6004029913375285008L;
    public String address;
    public String email;
    public String name;
    public String phone;
    public String remark;
    public String zip;

    public ContactInfo() {
        this.name = AppConfig.emptyText;
        this.phone = AppConfig.emptyText;
        this.email = AppConfig.emptyText;
        this.address = AppConfig.emptyText;
        this.zip = AppConfig.emptyText;
        this.remark = AppConfig.emptyText;
    }
}
