/*
 * Bottom sheet that inflates a fixed list layout, shows an optional title and hosts a RecyclerView
 * with a vertical linear layout manager. The adapter may be supplied before or after the view
 * exists: setAdapter stores it, and bindView attaches whatever was stored.
 */
package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils2;

import app.res.ResourceIds;
import app.res.LayoutIds;

/**
 * Base bottom sheet to show a list
 */
public abstract class ListBottomSheet extends BaseBottomSheetFragment {

    protected RecyclerView mRecyclerView;
    protected RecyclerView.Adapter mAdapter;

    @Override
    public void bindView(View rootView) {
        final View titleWrapper = rootView.findViewById(ResourceIds.title_wrapper);
        final TextView tvTitle = (TextView) rootView.findViewById(ResourceIds.tv_title);
        // A title id of 0 means no title: the wrapper is hidden and setText is skipped.
        final boolean hasTitle = getTitle() != 0;

        AppUtils2.setVisibleOrGone(hasTitle, titleWrapper);
        if (hasTitle) {
            tvTitle.setText(getTitle());
        }

        mRecyclerView = rootView.findViewById(ResourceIds.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches an adapter given earlier through setAdapter; if none was given this is null and
        // the list stays empty until setAdapter is called.
        mRecyclerView.setAdapter(mAdapter);

    }

    @StringRes
    protected abstract int getTitle();

    @Override
    public int getLayoutResId() {
        return LayoutIds.list_bottom_sheet_layout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Before bindView has run there is no RecyclerView, so the adapter is only stored and
        // attached later.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }
}
