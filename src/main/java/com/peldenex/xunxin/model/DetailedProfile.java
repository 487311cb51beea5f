/*
 * Holds one detailed record as forty-one public strings. These cover product and order details
 * such as brand, quantity, unitPrice, total and tax; payment and bank fields such as account,
 * swift and iban; document fields such as invoice and warranty; and a group of identity, credit
 * and address proof fields. Amounts and quantities are kept as text, so any arithmetic needs
 * parsing first. The constructor sets every field to AppConfig.emptyText.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class DetailedProfile implements Serializable {
    /**
     * A fixed ID keeps older serialized copies loadable. Deserialization skips the constructor, so
     * a field absent from the stream comes back null, not AppConfig.emptyText.
     */
    private static final long serialVersionUID = -1055425202296104510L;
    public String account;
    public String bank;
    public String batch;
    public String branch;
    public String brand;
    public String color;
    public String deliveryNote;
    public String discount;
    public String grade;
    public String guarantee;
    public String holder;
    public String iban;
    public String invoice;
    public String material;
    public String method;
    public String model;
    public String origin;
    public String payment;
    public String quantity;
    public String receipt;
    public String returnPolicy;
    public String serial;
    public String shipping;
    public String signature;
    public String size;
    public String swift;
    public String tax;
    public String title;
    public String total;
    public String unitPrice;
    public String warranty;
    public String weight;
    public String identityCardTestify;
    /**
     * This field and creditReport share their names with AccountInfo fields but are separate
     * copies.
     */
    public String identityCard;
    public String creditReport;
    public String companyLicenseTestify;
    public String companyAddressTestify;
    public String incomeTestify;
    public String otherWorkTestify;
    public String additionTestify;
    public String homeAddressTestify;

    /**
     * Each of the forty-one fields is assigned here; a field added without a line here starts
     * null.
     */
    public DetailedProfile() {
        this.title = AppConfig.emptyText;
        this.brand = AppConfig.emptyText;
        this.model = AppConfig.emptyText;
        this.color = AppConfig.emptyText;
        this.size = AppConfig.emptyText;
        this.weight = AppConfig.emptyText;
        this.material = AppConfig.emptyText;
        this.origin = AppConfig.emptyText;
        this.grade = AppConfig.emptyText;
        this.batch = AppConfig.emptyText;
        this.serial = AppConfig.emptyText;
        this.quantity = AppConfig.emptyText;
        this.unitPrice = AppConfig.emptyText;
        this.total = AppConfig.emptyText;
        this.discount = AppConfig.emptyText;
        this.tax = AppConfig.emptyText;
        this.shipping = AppConfig.emptyText;
        this.payment = AppConfig.emptyText;
        this.method = AppConfig.emptyText;
        this.bank = AppConfig.emptyText;
        this.account = AppConfig.emptyText;
        this.holder = AppConfig.emptyText;
        this.branch = AppConfig.emptyText;
        this.swift = AppConfig.emptyText;
        this.iban = AppConfig.emptyText;
        this.invoice = AppConfig.emptyText;
        this.receipt = AppConfig.emptyText;
        this.warranty = AppConfig.emptyText;
        this.guarantee = AppConfig.emptyText;
        this.returnPolicy = AppConfig.emptyText;
        this.deliveryNote = AppConfig.emptyText;
        this.signature = AppConfig.emptyText;
        this.identityCardTestify = AppConfig.emptyText;
        this.identityCard = AppConfig.emptyText;
        this.creditReport = AppConfig.emptyText;
        this.companyLicenseTestify = AppConfig.emptyText;
        this.companyAddressTestify = AppConfig.emptyText;
        this.incomeTestify = AppConfig.emptyText;
        this.otherWorkTestify = AppConfig.emptyText;
        this.additionTestify = AppConfig.emptyText;
        this.homeAddressTestify = AppConfig.emptyText;
    }
}
