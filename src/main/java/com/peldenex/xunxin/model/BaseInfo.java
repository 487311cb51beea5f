/*
 * Pairs a label string with an integer rank, and NavigationItem extends it. Neither field gets a
 * default, so label starts null and rank 0.
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;

public class BaseInfo implements Serializable {
    private static final long serialVersionUID = -6729301264688918987L;
    public String label;
    public int rank;

    public BaseInfo() {
    }
}
