/*
 * Shows the checklists screen: it inflates the layout, binds the toolbar, places a
 * ChecklistListFragment in the child page container the first time, and sets up and titles the
 * toolbar. Back presses go through ViewUtils2 with ChecklistListFragment as the target class.
 */
package com.evrinex.bim.docs.ui.checklists.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim360.docs.R;

import v5.ViewUtils2;

public class ChecklistsMainFragment extends BaseFragment implements BaseView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public boolean handleBack(boolean isAnimated) {
        return ViewUtils2.handleBackToFragment(this, ChecklistListFragment.class, isAnimated);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.checklists_main_fragment, container, false);
        // Binding must come before the toolbar setup below, since only the view binder sets
        // mToolbar.
        ButterKnife.bind(this, view);
        // A new list fragment is created only when the container holds no child fragment yet.
        if (getChildFragmentManager().findFragmentById(R.id.main_checklists_fragment_page_container) == null) {
            showFragment(R.id.main_checklists_fragment_page_container, new ChecklistListFragment());
        }
        // Casts the host activity, so this fragment needs an AppCompatActivity host or the cast
        // throws a ClassCastException.
        setupToolbar((AppCompatActivity) getActivity(), mToolbar);

        mToolbar.setTitle(R.string.checklists);
        return view;
    }
}
