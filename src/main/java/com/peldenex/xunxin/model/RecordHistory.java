/*
 * Top of a three-level record: it holds a list of MonthlyRecord, and each of those holds
 * UserProfile entries. code and status start as "0", and both timestamps start as the all-zero
 * text "0000-00-00 00:00:00".
 */
package com.peldenex.xunxin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordHistory implements Serializable {
    private static final long serialVersionUID = 4729227504140496689L;
    public String code = "0";
    public String createTime = "0000-00-00 00:00:00";
    public List<MonthlyRecord> items = new ArrayList();
    public String status = "0";
    public String updateTime = "0000-00-00 00:00:00";

    public RecordHistory() {
    }
}
