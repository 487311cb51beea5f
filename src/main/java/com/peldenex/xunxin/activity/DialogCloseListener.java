/*
 * Closes a MessageDialog in three steps: it notifies the callback, hides the soft keyboard if a
 * view has focus, then dismisses the dialog.
 */
package com.peldenex.xunxin.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DialogCloseListener implements android.view.View.OnClickListener
{
    final MessageDialog dialog;

    DialogCloseListener(MessageDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (dialog.callback != null)
        {
            // The callback always receives null from this close path.
            dialog.callback.back(null);
        }

        if (dialog.getCurrentFocus() != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) dialog.context.getSystemService("input_method");
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The focused view's window token tells
            // the input method which keyboard to hide.
            inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 2);
        }
        dialog.dismiss();
    }
}
