package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a tab pager; it shows the layout given by its id.
 */
public class TabFragment extends Fragment {
    private int fragmentId;

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the id when the framework recreates the fragment and setFragmentId is not
            // called again. A missing key keeps the current value.
            fragmentId = savedInstanceState.getInt("fragmentId", fragmentId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragmentId", fragmentId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragmentId must be a layout id, set before the view is created.
        return inflater.inflate(fragmentId, container, false);
    }
}
