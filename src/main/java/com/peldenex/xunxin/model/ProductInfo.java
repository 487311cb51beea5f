/*
 * Holds a product's name, brand, price, stock and origin as strings set to AppConfig.emptyText,
 * plus an integer type starting at 0. price and stock are text, so arithmetic on them needs
 * parsing.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    private static final long serialVersionUID = 3735732917684455226L;
    public String brand;
    public String name;
    public String origin;
    public String price;
    public String stock;
    public int type = 0;

    public ProductInfo() {
        this.name = AppConfig.emptyText;
        this.brand = AppConfig.emptyText;
        this.price = AppConfig.emptyText;
        this.stock = AppConfig.emptyText;
        this.origin = AppConfig.emptyText;
    }
}
