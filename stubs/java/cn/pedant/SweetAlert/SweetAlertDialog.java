// Stand-in for the sweet-alert-dialog library's SweetAlertDialog (members under their ProGuard names): a plain
// Dialog that builds its own view in code (type icon or progress wheel, title, content, cancel and confirm
// buttons) and fires the cancel/confirm listeners.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    // ids of the views the dialog builds, to find them by
    public static final int TITLE_TEXT_ID = 0x5e0a0001;
    public static final int CONTENT_TEXT_ID = 0x5e0a0002;
    public static final int CANCEL_BUTTON_ID = 0x5e0a0003;
    public static final int CONFIRM_BUTTON_ID = 0x5e0a0004;

    private static final int ERROR = 1;
    private static final int SUCCESS = 2;
    private static final int WARNING = 3;
    private static final int CUSTOM_IMAGE = 4;
    private static final int PROGRESS = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final ImageView icon;
    private final d_2 progress;
    private final TextView title;
    private final TextView content;
    private final Button cancelButton;
    private final Button confirmButton;
    private int alertType;
    private int customImage;
    private boolean showCancel;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    private final View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                if (cancelListener != null) {
                    cancelListener.onClick(SweetAlertDialog.this);
                } else {
                    // With no listener, this stub calls cancel(), which also fires an
                    // OnCancelListener; the library dismisses with an animation instead.
                    cancel();
                }
            } else if (confirmListener != null) {
                confirmListener.onClick(SweetAlertDialog.this);
            } else {
                // Dismisses at once; the library dismisses with an animation.
                dismiss();
            }
        }
    };

    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(260));

        FrameLayout iconFrame = new FrameLayout(context);
        icon = new ImageView(context);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(53), dp(53), Gravity.CENTER));
        progress = new d_2(context);
        iconFrame.addView(progress, new FrameLayout.LayoutParams(dp(53), dp(53), Gravity.CENTER));
        root.addView(iconFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setId(TITLE_TEXT_ID);
        title.setTextSize(19);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad / 2, 0, 0);
        root.addView(title);

        content = new TextView(context);
        content.setId(CONTENT_TEXT_ID);
        content.setTextSize(14);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad / 2, 0, 0);
        content.setVisibility(View.GONE);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, pad, 0, 0);
        cancelButton = new Button(context);
        cancelButton.setId(CANCEL_BUTTON_ID);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(buttonClick);
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setId(CONFIRM_BUTTON_ID);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(buttonClick);
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
        a(alertType);
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** setTitleText */
    public SweetAlertDialog a(String text) {
        title.setText(text);
        return this;
    }

    /** setContentText */
    public SweetAlertDialog b(String text) {
        content.setText(text);
        return b(text != null);
    }

    /** showContentText */
    public SweetAlertDialog b(boolean show) {
        content.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setCancelText */
    public SweetAlertDialog c(String text) {
        cancelButton.setText(text);
        return this;
    }

    /** setConfirmText */
    public SweetAlertDialog d(String text) {
        confirmButton.setText(text);
        return this;
    }

    /** showCancelButton */
    public SweetAlertDialog a(boolean show) {
        showCancel = show;
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setCancelClickListener */
    public SweetAlertDialog a(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** setConfirmClickListener */
    public SweetAlertDialog b(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /** setCustomImage */
    public SweetAlertDialog b(int drawableRes) {
        customImage = drawableRes;
        if (alertType == CUSTOM_IMAGE) {
            icon.setImageResource(drawableRes);
        }
        return this;
    }

    /** changeAlertType: the icon (or the progress wheel) that goes with the type */
    public void a(int type) {
        alertType = type;
        icon.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        confirmButton.setVisibility(type == PROGRESS ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(showCancel && type != PROGRESS ? View.VISIBLE : View.GONE);
        switch (type) {
            case ERROR:
                showMark(Color.rgb(0xF2, 0x74, 0x74));
                break;
            case SUCCESS:
                showMark(Color.rgb(0xA5, 0xDC, 0x86));
                break;
            case WARNING:
                showMark(Color.rgb(0xF8, 0xBB, 0x86));
                break;
            case CUSTOM_IMAGE:
                icon.setImageDrawable(null);
                if (customImage != 0) {
                    icon.setImageResource(customImage);
                }
                icon.setVisibility(View.VISIBLE);
                break;
            case PROGRESS:
                progress.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showMark(int color) {
        ShapeDrawable mark = new ShapeDrawable(new OvalShape());
        mark.getPaint().setColor(color);
        icon.setImageDrawable(mark);
        icon.setVisibility(View.VISIBLE);
    }

    /** getProgressHelper */
    public d_2 j() {
        return progress;
    }
}
