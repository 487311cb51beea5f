// Stand-in for the UnionPay payment plug-in (UPPayPluginEx), a billing stand-in: startPay opens the plug-in's
// screen (uppay.PayActivity) for the trade number, which answers the caller's onActivityResult with extra
// "pay_result". It answers unpaid ("fail") unless a test's own call to setPaidForTest marked that trade number paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    private static final Set<String> paidTradeNumbers = Collections.synchronizedSet(new HashSet<String>());

    /** Returns 0 once the plug-in's screen is started (-1 would mean the plug-in is missing). */
    public static int startPay(Activity activity, String spId, String sysProvider, String tradeNumber, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class)
                .putExtra("tn", tradeNumber).putExtra("mode", mode), REQUEST_CODE);
        return 0;
    }

    /** The plug-in is part of this stand-in, so it is always installed. */
    public static boolean installUPPayPlugin(Context context) {
        return true;
    }

    /** For tests only: the payment of this trade number goes through. */
    public static void setPaidForTest(String tradeNumber) {
        paidTradeNumbers.add(tradeNumber);
    }

    /** The plug-in's answer for a trade number: "success" when paid, else "fail". */
    public static String payResult(String tradeNumber) {
        return tradeNumber != null && paidTradeNumbers.contains(tradeNumber) ? "success" : "fail";
    }
}
