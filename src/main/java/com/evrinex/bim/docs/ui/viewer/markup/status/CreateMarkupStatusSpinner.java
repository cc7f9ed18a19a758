/*
 * Drop-down view that lets the user pick a markup's status, acting as the view half of a presenter
 * pair. The presenter is injected in the constructors, attached in onAttachedToWindow and detached
 * in onDetachedFromWindow. On attach the presenter pushes a list of statuses back through
 * showStatuses, which builds the row adapter and sets the header badge. Picking a row goes to
 * onStatusPicked, which hands the status to the presenter, and the presenter answers by calling
 * showStatuses again with the new selection index.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import app.ui.binding.ImageTextRowBinding;

import com.evrinex.views.customspinner.CustomSpinner;

import markup.MarkupStatusSpinnerItem;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.res.BoolResources;
import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.R_color;
import app.res.ResourceIds;

import errors.ErrorInfo;

public class CreateMarkupStatusSpinner extends CustomSpinner<MarkupStatusSpinnerItem> implements MarkupStatusSpinnerView {

    /**
     * Package-private so CreateMarkupStatusSpinnerMembersInjector, in the same package, can assign
     * it; it stays null until injectDependencies runs in a constructor.
     */
    MarkupStatusSpinnerPresenter mCreateMarkupStatusSpinnerPresenter;

    /**
     * Badge in the collapsed spinner that shows the selected status's icon; bindViews sets it from
     * mBinding.badge, so it is null until onAttachedToWindow.
     */
    private ImageView mMarkupStatusTypeIndicator;
    private ImageTextRowBinding mBinding;
    /**
     * Last list passed to showStatuses; the adapter is given this same list object.
     */
    List<MarkupStatusSpinnerItem> mStatuses = new ArrayList<>();

    public CreateMarkupStatusSpinner(Context context) {
        super(context);
        // Injection fills mCreateMarkupStatusSpinnerPresenter, which the attach and detach hooks
        // use without a null check.
        injectDependencies();
    }

    public CreateMarkupStatusSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        // Shows mTitle unless the hide_spinner_title resource is true; gone rather than invisible,
        // so a hidden title takes no layout space.
        AppUtils2.setVisibleOrGone(!getResources().getBoolean(BoolResources.hide_spinner_title), mTitle);
    }

    private void injectDependencies() {
        AppUtils2.getActivityComponent(getContext()).inject(this);
    }

    private void bindViews() {
        mMarkupStatusTypeIndicator = mBinding.badge;
    }

    @Override
    @LayoutRes
    public int getSpinnerLayout() {
        return LayoutIds.markup_status_spinner;
    }

    @Override
    public void showStatuses(List<MarkupStatusSpinnerItem> statuses, int selectedIndex) {
        mStatuses = statuses;

        //Set the adapter.
        CustomSpinnerAdapter<MarkupStatusSpinnerItem> adapter = new CustomSpinnerAdapter<>(
                LayoutIds.markup_status_row, (row, item, isSelected) -> bindStatusRow(row, item, isSelected));
        // A fresh adapter is built on every call, so each presenter update replaces the old rows
        // and selection state.
        adapter.setItems(mStatuses);
        setOnItemSelectedListener(this::onStatusPicked);
        setAdapter(adapter);
        // selectedIndex comes from the presenter; for example, with [PRIVATE, PUBLISHED] and
        // PUBLISHED current it is 1.
        setInitialSelectedItem(selectedIndex);

        // This reads the selection back from the adapter after setInitialSelectedItem. It needs
        // mMarkupStatusTypeIndicator to be bound, so it only works between onAttachedToWindow and
        // onDetachedFromWindow.
        MarkupStatusSpinnerItem selectedStatus = mAdapter.getSelectedItem();
        // Copies the selected status's drawable onto the header badge so the closed spinner
        // matches the highlighted row.
        mMarkupStatusTypeIndicator.setImageResource(selectedStatus.getStatus().getDrawableResId());
    }

    /**
     * Row binder the adapter calls for each status: it fills title, action description and icon
     * from the MarkupStatus resources, and marks the bordered container selected so its
     * selected-state drawable can highlight the current row.
     */
    private static void bindStatusRow(View row, MarkupStatusSpinnerItem item, boolean isSelected) {
        View bordered = row.findViewById(ResourceIds.layout_bordered);
        TextView title = row.findViewById(android.R.id.text1);
        TextView description = row.findViewById(ResourceIds.textView);
        ImageView typeIndicator = row.findViewById(ResourceIds.markup_status_indicator);
        MarkupStatus markupStatus = item.getStatus();
        title.setText(markupStatus.getTextTitleResId());
        description.setText(markupStatus.getTextActionDescriptionResId());
        typeIndicator.setImageResource(markupStatus.getDrawableResId());
        bordered.setSelected(isSelected);
    }

    private void onStatusPicked(MarkupStatusSpinnerItem item) {
        // Only forwards the status; the presenter stores it and republishes the list, which leads
        // back into showStatuses.
        mCreateMarkupStatusSpinnerPresenter.selectStatus(item.getStatus());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The binding is made from the spinner view itself and rebuilt on each attach, because
        // onDetachedFromWindow clears it.
        mBinding = ImageTextRowBinding.bind(this);
        bindViews();

        // Attach comes last because the presenter calls showStatuses straight away, and that needs
        // mMarkupStatusTypeIndicator from bindViews above.
        mCreateMarkupStatusSpinnerPresenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the binding is dropped, so no further showStatuses call
        // is made to this view while mBinding is null.
        mCreateMarkupStatusSpinnerPresenter.detachView();

        mBinding = null;

        super.onDetachedFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-read because hide_spinner_title is a resource boolean whose value may depend on the
        // new configuration.
        updateTitleVisibility();
    }

    @Override
    protected void showPopup() {
        // Width and offset are read from dimension resources each time the popup opens, then cut
        // to whole pixels by the int cast; for example, 240.6 becomes 240.
        mPopup.setContentWidth((int) getResources().getDimension(DimenResources.status_popup_width));
        mPopup.setHorizontalOffset((int) getResources().getDimension(DimenResources.status_popup_horizontal_offset));
        super.showPopup();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors reach the user only as a toast.
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    protected Drawable getDropDownListBackground() {
        // The cast requires rounded_background to inflate to a GradientDrawable; its fill is then
        // replaced with dropdown_background.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), DrawableResources.rounded_background);
        drawable.setColor(ContextCompat.getColor(getContext(), R_color.dropdown_background));
        return drawable;
    }
}
