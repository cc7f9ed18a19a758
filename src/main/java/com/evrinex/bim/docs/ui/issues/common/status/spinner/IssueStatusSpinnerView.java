/*
 * Spinner base that shows issue statuses as items and links itself to a presenter for as long as
 * it is attached to a window. The presenter pushes items through showStatuses, which builds a
 * fresh adapter, sets the preselected row, and installs a listener that forwards only changed
 * picks back to the presenter. Subclasses supply the presenter and the injection, which both
 * constructors run. Errors are shown as a snackbar for result codes or as a toast for error info.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import R.InjectedSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import java.util.List;

import errors.ErrorInfo;
import errors.ErrorCode;

import app.util.AppUtils2;
import app.util.ViewHelpers;
import app.util.ErrorHandler;
import app.util.FontManager;

import app.res.ResourceIds;
import app.res.LayoutIds;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

/**
 * UI controller responsible with binding issue statuses to the spinner view
 */
public abstract class IssueStatusSpinnerView<T extends BaseIssueEntity, S extends BaseIssueStatus> extends InjectedSpinner<IssueStatusItem<S>> implements IssueStatusSpinnerMvpView<S> {

    public IssueStatusSpinnerView(Context context) {
        super(context);
        // Injection runs in the constructor so getPresenter is ready before the view is attached.
        initialize();
    }

    public IssueStatusSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        injectDependencies();
    }

    protected abstract void injectDependencies();

    private void onItemSelected(List<IssueStatusItem<S>> statuses, int initialSelectedPosition, IssueStatusItem<S> selectedStatus) {
        // Only report selections that differ from the initially selected status
        if (!selectedStatus.equals(statuses.get(initialSelectedPosition))) {
            getPresenter().onStatusSelected(selectedStatus.getStatus());
        }
    }

    protected abstract IssueStatusSpinnerPresenter<T, S> getPresenter();

    @CallSuper
    protected void bindItemView(View convertView, IssueStatusItem<S> item, boolean showCustomDivider){
        TextView title = convertView.findViewById(android.R.id.text1);
        title.setText(item.getStatus().getTitleResId());

        // set color for indicator
        ViewHelpers.setBackgroundColorRes(convertView.findViewById(ResourceIds.issueStatusColor), item.getStatus().getColor());

        // show the custom divider if requested
        AppUtils2.setVisibleOrGone(showCustomDivider, convertView.findViewById(ResourceIds.customDivider));

        // hide last spinner divider if last option
        AppUtils2.setVisibleOrGone(!item.equals(this.mAdapter.getItem(this.mAdapter.getCount() - 1)), convertView.findViewById(ResourceIds.bottomDivider));
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Runs after the base init, so this font is applied to the title last.
        FontManager.applyTypeface(mTitle, "fonts/ArtifaktElementBold.ttf");
    }

    @Override
    public void handleResult(ErrorCode result) {
        ErrorHandler.showErrorSnackbar(this, result);
    }

    @Override
    public void showStatuses(List<IssueStatusItem<S>> statuses, int selectedPosition) {
        CustomSpinnerAdapter<IssueStatusItem<S>> adapter = new CustomSpinnerAdapter<>(LayoutIds.issueStatusSpinnerItem, this::bindItemView);
        adapter.setItems(statuses);
        // The listener captures this call's list and position, so each showStatuses call replaces
        // the baseline used to detect a real change.
        setOnItemSelectedListener((status -> onItemSelected(statuses, selectedPosition, status)));
        setAdapter(adapter);
        // setSelectedIssueStatusPosition reuses this same call to move the selection without
        // replacing the adapter.
        setInitialSelectedItem(selectedPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching the presenter starts its issue stream; the presenter pushes statuses only
        // while a view is attached.
        getPresenter().attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the base teardown, which cancels its subscriptions
        // while the view still exists.
        getPresenter().detachView();
        super.onDetachedFromWindow();
    }

    @Override
    public void setSelectedIssueStatusPosition(int position) {
        setInitialSelectedItem(position);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
