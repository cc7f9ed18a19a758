/*
 * Shows a daily log's labor widget: totals for companies, workers and hours, a list of labor
 * entries, and an add button. The presenter is injected in onCreate, before the base onCreateView
 * calls getPresenter and attaches it. The presenter pushes data through showLaborSummary and opens
 * or closes the company-select child fragment. Adapter callbacks for add, update and delete go
 * back to the presenter. Back presses close the company selector first, and otherwise the
 * presenter decides.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborEntry;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborSummary;
import com.evrinex.bim.docs.ui.base.TabletBackListener;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim360.docs.R;

import java.util.Collections;

import javax.inject.Inject;

import utils.ViewUtils2;

public class LaborWidgetFragment extends BaseWidgetFragment
        implements LaborView, LaborWidgetItemListAdapter.Listener, TabletBackListener {

    @Inject
    LaborPresenter presenter;
    @BindView(R.id.items_recycler_view)
    SmoothScrollRecyclerView mRecyclerView;

    @BindView(R.id.company_title)
    TextView mCompanyTitle;

    @BindView(R.id.companies_count)
    TextView mCompaniesCount;

    @BindView(R.id.workers_count)
    TextView mWorkersCount;

    @BindView(R.id.hours_count)
    TextView mHoursCount;

    @BindView(R.id.no_labor_message)
    View mNoLaborMessage;

    @BindView(R.id.add_labor_button)
    View mAddLaborButton;
    /**
     * The adapter is created in onCreateView, so showLaborSummary and showLaborPicker need the
     * view to exist.
     */
    private LaborWidgetItemListAdapter adapter;

    public static LaborWidgetFragment newInstance(boolean isShowBackButton) {
        // This sets the "isActionButtonShowBack" argument that the base class reads in
        // updateAppBarState.
        return withShowBackArgument(new LaborWidgetFragment(), isShowBackButton);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so presenter is set before onCreateView, where getPresenter is
        // used.
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayoutResId, binds the shared views and attaches the
        // presenter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new LaborWidgetItemListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // This private method is separate from the base class's private method of the same name.
        // The add button reaches presenter.onAddLaborClicked, while the sync-failed message still
        // goes to the base handler.
        mAddLaborButton.setOnClickListener(this::onSyncFailedClicked);
        return view;
    }

    private void onSyncFailedClicked(View view) {
        presenter.onAddLaborClicked();
    }

    @Override
    public void showLaborSummary(LaborSummary summary, boolean isShowAddButton, boolean isPickerShown) {
        int companies = summary.getCompanyCount();
        // The company label's plural form follows the count; for example, 1 company picks the
        // singular quantity text and 3 picks the plural.
        mCompanyTitle.setText(getResources().getQuantityText(R.plurals.labor_company_title, companies));
        mCompaniesCount.setText(String.valueOf(companies));
        mWorkersCount.setText(String.valueOf(summary.getWorkerCount()));
        mHoursCount.setText(String.valueOf(summary.getHourCount()));

        // Entries are sorted in place by LaborEntry's natural order before the adapter gets them,
        // so the list shows in that order.
        Collections.sort(summary.getEntries());
        adapter.setItems(summary.getEntries(), isShowAddButton, isPickerShown);
        ViewUtils2.setVisibility(isShowAddButton, mAddLaborButton);
        // The "no labor" message appears only when there are no entries.
        ViewUtils2.setVisibility(summary.getEntries().isEmpty(), mNoLaborMessage);

    }

    @Override
    public void showCompanySelect() {
        // The selector is added only if absent, so a repeated call does not stack copies in
        // company_select_container.
        if (findChildFragment(CompanySelectFragment.class) == null) {
            addChildFragment(R.id.company_select_container, new CompanySelectFragment());
        }
    }

    @Override
    public void hideCompanySelect() {
        // This removes whatever fragment sits in company_select_container.
        removeChildFragment(R.id.company_select_container);
    }

    @Override
    public void showLaborPicker() {
        adapter.showPicker(getActivity());
    }

    @Override
    public boolean onLaborAdded(LaborEntry laborEntry, String name) {
        // The change is forwarded to the presenter, and true is always returned.
        presenter.addLabor(laborEntry, name);
        return true;
    }

    @Override
    public boolean onLaborUpdated(LaborEntry laborEntry, String name) {
        presenter.updateLabor(laborEntry, name);
        return true;
    }

    @Override
    public void onLaborDeleted(LaborEntry laborEntry) {
        presenter.deleteLabor(laborEntry);
    }


    @NonNull
    @Override
    public WidgetPresenter getPresenter() {
        // This is non-null once onCreate has injected it; the base class relies on it from
        // onCreateView onward.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.daily_logs_labor_widget_details;
    }

    @Override
    public boolean handleBack(boolean isTabletMode) {
        // An open company selector is closed through the presenter and the back press counts as
        // handled; otherwise the presenter's handleBack decides.
        if (findChildFragment(CompanySelectFragment.class) != null) {
            presenter.closeCompanySelect();
            return true;
        }

        return presenter.handleBack();
    }
}
