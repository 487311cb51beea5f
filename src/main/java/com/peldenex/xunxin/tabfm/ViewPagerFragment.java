/*
 * Shows up to eight navigation entries as labelled icons in fixed slots of one pager page, and
 * opens the tapped entry's activity. setItems must be called before onActivityCreated, which fills
 * the first items.size() slots and hides the rest. onClick maps the tapped view id back to its
 * slot to find the entry.
 */
package com.peldenex.xunxin.tabfm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;
import com.peldenex.xunxin.model.NavigationItem;
import com.peldenex.xunxin.util.AppLog;

import java.util.List;

public class ViewPagerFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private TextView[] itemViews = new TextView[8];
    private int[] itemIds = {R.id.viewPagerItem1, R.id.viewPagerItem2, R.id.viewPagerItem3,
            R.id.viewPagerItem4, R.id.viewPagerItem5, R.id.viewPagerItem6, R.id.viewPagerItem7,
            R.id.viewPagerItem8};
    private List<NavigationItem> items;
    /**
     * Matches the length of itemViews and itemIds; a list longer than this would index past both
     * arrays.
     */
    private int itemCount = 8;

    public void setItems(List<NavigationItem> items) {
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.new_view_pager_item, container, false);
        for (int i=0; i<itemCount; i++) {
            itemViews[i] = (TextView) rootView.findViewById(itemIds[i]);
            // Every slot gets this fragment as its listener, including slots that are hidden
            // later.
            itemViews[i].setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no items, the slots keep the layout's own visibility and text.
        if (items == null || items.size() == 0) {
            return;
        }

        AppLog.logError("ViewPagerFragment size:" + items.size());

        for (int i=0; i<items.size(); i++) {
            itemViews[i].setVisibility(View.VISIBLE);
            itemViews[i].setText(items.get(i).label);


            Drawable topDrawable = getResources().getDrawable(items.get(i).rank);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // minimum size first; without bounds the icon would not appear.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            itemViews[i].setCompoundDrawables(null, topDrawable, null, null);
        }

        for (int i=items.size(); i<itemCount; i++) {
            itemViews[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the first items.size() ids are searched, so items must be set before any click.
        // enabled and clickable are passed negated to startPage.
        for (int i=0; i<items.size(); i++) {
            if (id == itemIds[i]) {
                ActivityLauncher.startPage(getActivity(), items.get(i).targetClass, items.get(i).label,
                        !items.get(i).enabled, !items.get(i).clickable);
                break;
            }
        }
    }
}
