/*
 * Provides the "select company" screen used in the labor widget flow. It binds its toolbar,
 * refreshes it with the select_company title, and places an AssigneeListFragment for
 * UserType.COMPANY inside company_list_container.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.UserType;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import assignee.AssigneeListFragment;
import com.evrinex.bim360.docs.R;

/**
 * This Fragments holds a list of all companies in the Select Company flow for labor widget
 */
public class CompanySelectFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected String getTitle() {
        return getString(R.string.select_company);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, and refreshToolbar is called only after binding
        // fills mToolbar.
        View view = inflater.inflate(R.layout.company_select_layout, container, false);
        ButterKnife.bind(this, view);
        refreshToolbar();
        // The list fragment is added only if none exists yet, so a recreated view does not get a
        // second copy.
        if (findChildFragment(AssigneeListFragment.class) == null) {
            addChildFragment(R.id.company_list_container,
                    AssigneeListFragment.newInstance(UserType.COMPANY, true));
        }
        return view;
    }
}
