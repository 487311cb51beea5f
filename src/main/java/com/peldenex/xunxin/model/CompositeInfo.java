/*
 * Bundles an AccountInfo, a SettingsInfo, a UserInfo and a list of UserProfile entries into one
 * object. Each part is created with the object, so none of them starts null.
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompositeInfo implements Serializable {
    private static final long serialVersionUID = 2528460261849324050L;
    public AccountInfo base = new AccountInfo();
    public SettingsInfo detail = new SettingsInfo();
    public UserInfo extra = new UserInfo();
    public List<UserProfile> items = new ArrayList();

    public CompositeInfo() {
    }
}
