/*
 * Adds to BaseInfo's label and rank a target Class, which is null until set, plus clickable and
 * enabled flags that start true.
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;

public class NavigationItem extends BaseInfo implements Serializable {
    private static final long serialVersionUID2 = -5019102190574404602L;
    public boolean clickable = true;
    public boolean enabled = true;
    public Class<?> targetClass;

    public NavigationItem() {
        this.targetClass = null;
    }
}
