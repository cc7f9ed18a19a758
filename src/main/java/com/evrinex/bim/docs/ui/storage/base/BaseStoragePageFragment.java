/*
 * Base for one storage page. It inflates a layout holding a toolbar and a page container, puts a
 * content fragment in that container, and blanks the toolbar before subclass setup. Subclasses
 * name the content fragment class, build it, and may swap the layout. The ButterKnifeFragment base
 * reaches the toolbar through getToolbar.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim360.docs.R;

import navigation.ButterKnifeFragment;

public abstract class BaseStoragePageFragment extends ButterKnifeFragment {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, layout);

        // A content fragment is added only when none of the given class is found, so recreating
        // the view does not add a second one.
        final Fragment storageContainerFragment = findChildFragment(getContentFragmentClass());

        if (storageContainerFragment == null) {
            addChildFragment(R.id.storage_page_container, createContentFragment());
        }

        mToolbar.setSubtitle(null);
        // Set to a single space, not empty. setupToolbar runs afterwards, so subclasses can
        // replace both the title and the subtitle.
        mToolbar.setTitle(" ");
        setupToolbar();

        return layout;
    }

    protected abstract Class<? extends BaseStorageFragment> getContentFragmentClass();

    protected abstract BaseStorageFragment createContentFragment();

    /**
     * An overriding layout must keep the toolbar and storage_page_container ids, since binding and
     * the content fragment depend on them.
     */
    protected int getLayoutResId() {
        return R.layout.storage_page_fragment;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }
}
