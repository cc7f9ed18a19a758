/*
 * Spinner view for BribeRia issue statuses that adds each status's description line to the base
 * item layout and routes taps through its presenter. A tap opens the list only when the presenter
 * says the status is editable; otherwise the presenter is asked to request a missing sub-type.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import app.res.ResourceIds;

import app.util.AppUtils2;

import tracing.TraceSection;

public class BribeRiaStatusSpinner extends IssueStatusSpinnerView<BribeRiaEntity, BribeRiaStatus> {

    /**
     * Filled in by injection from injectDependencies, which the base constructors run, so it is
     * set before any click or attach.
     */
    BribeRiaStatusPresenter presenter;

    public BribeRiaStatusSpinner(Context context) {
        super(context);
    }

    public BribeRiaStatusSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindItemView(View convertView, IssueStatusItem<BribeRiaStatus> item, boolean showDivider) {
        super.bindItemView(convertView, item, showDivider);
        TextView tvDescription = (TextView) convertView.findViewById(ResourceIds.issueStatusDescription);
        int descriptionResId = item.getStatus().getDescriptionResId();
        // A description resource id of 0 means the status has none. In that case the text view is
        // hidden rather than left showing text from an earlier binding of the row.
        boolean showText = descriptionResId != 0;
        if (showText) {
            tvDescription.setText(descriptionResId);
        }
        AppUtils2.setVisibleOrGone(showText, tvDescription);
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected IssueStatusSpinnerPresenter<BribeRiaEntity, BribeRiaStatus> getPresenter() {
        return presenter;
    }

    //region View click handling
    @Override
    public void onClick(View v) {
        TraceSection.enterClick(v);
        try {
            if (presenter.isStatusEditable()) {
                super.onClick(v);
            } else {
                presenter.requestSubType();
            }
        } finally {
            TraceSection.exitClick();
        }
    }
    //endregion
}
