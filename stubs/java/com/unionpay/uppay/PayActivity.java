// Stand-in for the UnionPay payment plug-in's pay screen: answers at once with RESULT_OK and extra "pay_result"
// for its trade number ("tn"), as UPPayAssistEx.payResult gives it (unpaid unless a test set it paid).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.payResult(getIntent().getStringExtra("tn"))));
        finish();
    }
}
