// Stand-in for the SlideExpandableListView library's ActionSlideExpandableListView (member under its ProGuard
// name): a ListView whose rows' action views (by id) report their clicks, with the row and its position, to the
// OnActionClickListener; a row's "expandable_toggle_button" shows or hides the row's "expandable" part.
package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/**
 * Several rows can stay open at once and switch without animation here; the library's list closes
 * the open row when another opens, and slides.
 */
public class ActionSlideExpandableListView extends ListView {

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

    private final int toggleId;
    private final int expandableId;
    private final Set<Integer> expanded = new HashSet<Integer>();
    private OnActionClickListener actionListener;
    private int[] actionIds = new int[0];

    private final View.OnClickListener rowClick = new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
            View item = clicked;
            while (item.getParent() != ActionSlideExpandableListView.this) {
                item = (View) item.getParent();
            }
            int position = getPositionForView(item);
            if (clicked.getId() == toggleId && !expanded.remove(position)) {
                expanded.add(position);
            }
            showExpanded(item, position);
            for (int id : actionIds) {
                if (clicked.getId() == id && actionListener != null) {
                    actionListener.onClick(item, clicked, position);
                }
            }
        }
    };

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleId = getResources().getIdentifier("expandable_toggle_button", "id", context.getPackageName());
        expandableId = getResources().getIdentifier("expandable", "id", context.getPackageName());
    }

    /** setItemActionListener */
    public void a(OnActionClickListener listener, int... ids) {
        this.actionListener = listener;
        this.actionIds = ids;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            bind(item, toggleId);
            for (int id : actionIds) {
                bind(item, id);
            }
            showExpanded(item, getFirstVisiblePosition() + i);
        }
    }

    private void bind(View item, int id) {
        View view = id == 0 ? null : item.findViewById(id);
        if (view != null) {
            view.setOnClickListener(rowClick);
        }
    }

    private void showExpanded(View item, int position) {
        View part = expandableId == 0 ? null : item.findViewById(expandableId);
        if (part != null) {
            part.setVisibility(expanded.contains(position) ? View.VISIBLE : View.GONE);
        }
    }
}
