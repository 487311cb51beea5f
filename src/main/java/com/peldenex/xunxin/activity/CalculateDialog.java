/*
 * Dialog that estimates income from an amount, a rate and a day count and shows the result in the
 * income field. onCreate fills the three inputs from the constructor values and calculates once.
 * Only then does it attach the text watchers, so each later edit recomputes through
 * calculateIncome with the current text of all three fields. The confirm button goes through
 * CalculateDialogClickListener, which notifies the callback and dismisses the dialog.
 */
package com.peldenex.xunxin.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.DialogUtil;

import java.text.DecimalFormat;

/**
 * 支付界面计算
 */
public class CalculateDialog extends Dialog {
    /**
     * Built along with the instance, so the listener can reach callback and context once clicked.
     */
    private View.OnClickListener confirmClickListener = new CalculateDialogClickListener(this);
    private EditText incomeInput;
    private String title;
    /**
     * context and callback are package-visible because CalculateDialogClickListener reads them.
     */
    Context context;
    CalculateDialogCallback callback;
    private String money;
    private String day;
    private String rate;
    /**
     * Package-visible so each text watcher can read the other two fields when its own field
     * changes.
     */
    EditText moneyInput, rateInput, dayInput;

    /**
     * With this constructor money, day and rate start empty, so the fields are blank and
     * the income is calculated as 0.
     */
    public CalculateDialog(Context context,
                           String title, CalculateDialogCallback callback) {
        super(context);
        this.title = title;
        this.callback = callback;
        this.context = context;
        this.money = "";
        this.day = "";
        this.rate = "";
    }

    /**
     * Values are shown as given. calculateIncome reports errorValue103 when any of them is null.
     */
    public CalculateDialog(Context context,
                           String title, String money, String day, String rate, CalculateDialogCallback callback) {
        super(context);
        this.title = title;
        this.callback = callback;
        this.context = context;

        this.money = money;
        this.day = day;
        this.rate = rate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_dialog);
        setTitle(context.getString(R.string.setupValue17));

        Button confirmButton = (Button) findViewById(R.id.clickbtn);
        confirmButton.setOnClickListener(confirmClickListener);

        moneyInput = (EditText) findViewById(R.id.calculate_money);
        rateInput = (EditText) findViewById(R.id.calculate_rate);
        dayInput = (EditText) findViewById(R.id.calculate_day);
        incomeInput = (EditText) findViewById(R.id.calculate_incount);

        // The fields are filled before any watcher is attached, so these calls do not trigger
        // calculations while the other fields are still blank.
        moneyInput.setText(money + "");
        rateInput.setText(rate + "");
        dayInput.setText(day + "");
        //获取到数据做的事情
        calculateIncome(money, rate, day);

        //内部的监听处理
        moneyInput.addTextChangedListener(new MoneyTextWatcher(this));
        rateInput.addTextChangedListener(new SecondFieldTextWatcher(this));
        dayInput.addTextChangedListener(new ThirdFieldTextWatcher(this));
    }

    /**
     * Receives the confirm click. CalculateDialogClickListener always passes null as the message.
     */
    public interface CalculateDialogCallback {
        void back(String message);
    }


    /**
     * Parses money, then rate, then day. An empty string counts as zero. The first unparsable
     * field shows its own error dialog (errorValue104, 105 or 106) and leaves the previous income
     * text unchanged.
     */
    final void calculateIncome(String moneyString, String rateString, String dayString) {
        if (moneyString != null && rateString != null && dayString != null) {

            float money = 0, rate = 0;
            int day = 0;

            if (moneyString.equals("")) {
                money = 0;
            } else {
                try {
                    money = Float.parseFloat(moneyString);
                } catch (Exception e) {
                    DialogUtil.showMessageDialog(context, context.getString(R.string.errorValue104));
                    return;
                }
            }

            if (rateString.equals("")) {
                rate = 0;
            } else {
                try {
                    rate = Float.parseFloat(rateString);
                } catch (Exception e) {
                    DialogUtil.showMessageDialog(context, context.getString(R.string.errorValue105));
                    return;
                }
            }

            if (dayString.equals("")) {
                day = 0;
            } else {
                try {
                    // Days must be a whole number: "7.5" fails Integer.parseInt and shows
                    // errorValue106.
                    day = Integer.parseInt(dayString);
                } catch (Exception e) {
                    DialogUtil.showMessageDialog(context, context.getString(R.string.errorValue106));
                    return;
                }
            }
            float income = 0;
            //收益条件判断
            income = money * rate / 36000 * day;
            // Example: money 10000, rate 5, day 30 gives 10000 * 5 / 36000 * 30 = 41.666…, shown
            // as "41.67". All zeros shows "0.0", because the pattern keeps one or two decimals.
            DecimalFormat decimalFormat = new DecimalFormat("###0.0#");
            incomeInput.setText(decimalFormat.format(income) + "");

        } else {
            DialogUtil.showMessageDialog(context, context.getString(R.string.errorValue103));

        }

    }


}
