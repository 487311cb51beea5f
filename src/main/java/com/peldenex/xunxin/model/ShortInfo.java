/*
 * Holds name, phone, email, address and zip strings, each set to AppConfig.emptyText; it matches
 * ContactInfo except that it has no remark field.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ShortInfo implements Serializable {
    private static final long serialVersionUID = -2294947394120519032L;
    public String address;
    public String email;
    public String name;
    public String phone;
    public String zip;

    public ShortInfo() {
        this.name = AppConfig.emptyText;
        this.phone = AppConfig.emptyText;
        this.email = AppConfig.emptyText;
        this.address = AppConfig.emptyText;
        this.zip = AppConfig.emptyText;
    }
}
