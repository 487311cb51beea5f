// Stand-in for the Easemob chat demo's prompt screen (demo source, in no artifact): an Activity in dialog form that
// shows the "title"/"msg" extras and answers RESULT_OK on OK; Back or Cancel leaves RESULT_CANCELED.
package com.easemob.helpdeskdemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("msg"));
        layout.addView(message);

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(ok);

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
    }
}
