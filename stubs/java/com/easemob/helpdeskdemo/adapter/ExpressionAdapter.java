// Stand-in for the Easemob chat demo's emoji grid adapter (demo source, in no artifact): items are expression names
// (SmileUtils field names, plus "delete_expression"); each cell shows the expression's drawable, or its text token
// where the app has no drawable.
package com.easemob.helpdeskdemo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.helpdeskdemo.utils.SmileUtils;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        String name = getItem(position);
        int drawable = getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (drawable != 0) {
            cell.setText("");
            cell.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        } else {
            cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            String token;
            try {
                token = (String) SmileUtils.class.getField(name).get(null);
            } catch (Exception e) {
                token = "\u232b"; // the delete key
            }
            cell.setText(token);
        }
        return cell;
    }
}
