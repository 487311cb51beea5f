/*
 * Holds an address split into province, city, district, street and detail strings, each set to
 * AppConfig.emptyText by the constructor.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    /**
     * Keeping this ID fixed keeps already serialized copies loadable after field changes.
     */
    private static final long serialVersionUID = 9006347125405010805L;
    public String city;
    public String detail;
    public String district;
    public String province;
    public String street;

    public AddressInfo() {
        this.province = AppConfig.emptyText;
        this.city = AppConfig.emptyText;
        this.district = AppConfig.emptyText;
        this.street = AppConfig.emptyText;
        this.detail = AppConfig.emptyText;
    }
}
