/*
 * Holds one account record as public string fields, ranging from contact and address details to
 * loan, guarantee and document fields; CompositeInfo creates one as its base part. The constructor
 * sets every field to AppConfig.emptyText except educationCert, which gets AppConfig.zeroText.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    /**
     * A fixed ID lets streams written before a field was added or removed still load. Java
     * deserialization does not run this constructor, so a field missing from an older stream comes
     * back null rather than AppConfig.emptyText.
     */
    private static final long serialVersionUID = -507693329131808311L;
    public String building;
    public String code;
    public String country;
    public String createdAt;
    public String currency;
    public String description;
    public String fax;
    public String floor;
    public String houseNumber;
    public String language;
    public String landline;
    public String landmark;
    public String license;
    public String memo;
    public String mobile;
    public String modifiedAt;
    public String name;
    public String owner;
    public String passport;
    public String postalCode;
    public String region;
    public String socialId;
    public String street;
    public String timezone;
    public String type;
    public String unit;
    public String version;
    public String website;
    public String reMoney;
    /**
     * DetailedProfile has fields with this name and with creditReport; the two classes are
     * separate, so a value set on one does not appear on the other.
     */
    public String identityCard;
    public String creditReport;
    public String assetCertificate;
    public String businessLicense;
    public String businessPlace;
    public String businessCircleGuarantee;
    public String mortgageContract;
    public String hasGuarantor;
    public String loanContract;
    public String contractId;
    public String educationCert;

    /**
     * All forty fields are assigned here, so a new field left out of this list starts null instead
     * of AppConfig.emptyText.
     */
    public AccountInfo() {
        this.code = AppConfig.emptyText;
        this.name = AppConfig.emptyText;
        this.type = AppConfig.emptyText;
        this.description = AppConfig.emptyText;
        this.owner = AppConfig.emptyText;
        this.createdAt = AppConfig.emptyText;
        this.modifiedAt = AppConfig.emptyText;
        this.version = AppConfig.emptyText;
        this.region = AppConfig.emptyText;
        this.language = AppConfig.emptyText;
        this.timezone = AppConfig.emptyText;
        this.currency = AppConfig.emptyText;
        this.country = AppConfig.emptyText;
        this.postalCode = AppConfig.emptyText;
        this.street = AppConfig.emptyText;
        this.houseNumber = AppConfig.emptyText;
        this.unit = AppConfig.emptyText;
        this.floor = AppConfig.emptyText;
        this.building = AppConfig.emptyText;
        this.landmark = AppConfig.emptyText;
        this.mobile = AppConfig.emptyText;
        this.landline = AppConfig.emptyText;
        this.fax = AppConfig.emptyText;
        this.website = AppConfig.emptyText;
        this.socialId = AppConfig.emptyText;
        this.passport = AppConfig.emptyText;
        this.license = AppConfig.emptyText;
        this.memo = AppConfig.emptyText;
        this.reMoney = AppConfig.emptyText;
        this.identityCard = AppConfig.emptyText;
        this.creditReport = AppConfig.emptyText;
        this.assetCertificate = AppConfig.emptyText;
        this.businessLicense = AppConfig.emptyText;
        this.businessPlace = AppConfig.emptyText;
        this.businessCircleGuarantee = AppConfig.emptyText;
        this.mortgageContract = AppConfig.emptyText;
        this.hasGuarantor = AppConfig.emptyText;
        this.loanContract = AppConfig.emptyText;
        this.contractId = AppConfig.emptyText;
        this.educationCert = AppConfig.zeroText; // no reply field carries it: shown as not submitted
    }
}
