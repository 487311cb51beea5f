/*
 * Groups UserProfile entries under a month, and RecordHistory keeps a list of these. code and
 * total start as "0", and month as "0000-00".
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthlyRecord implements Serializable {
    private static final long serialVersionUID = 1283416276443643026L;
    public String code = "0";
    public List<UserProfile> items = new ArrayList();
    public String month = "0000-00";
    public String total = "0";

    public MonthlyRecord() {
    }
}
