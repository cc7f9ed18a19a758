/*
 * Base for item-creation screens in the viewer. It inflates a shared layout, binds its main
 * container and shows an indefinite snackbar whose cancel action calls cancel(). Subclasses set
 * titleRes, which getTitle turns into the title string.
 */
package com.evrinex.bim.docs.ui.viewer.create.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.assignee2.ViewUtils;
import utils.MessageUtils;

import errors.ErrorInfo;
public abstract class BaseCreateFragment extends BaseFragment implements CreateView, BaseView {

    @BindView(R.id.create_item_main_container)
    protected View mContainer;

    protected Snackbar snackbar;
    protected int titleRes;

    private void onCancelClick(View view) {
        cancel();
    }

    @Override
    protected String getTitle() {
        // titleRes defaults to zero, and getString throws for an invalid id, so subclasses must
        // set it before the title is requested.
        return getString(titleRes);
    }

    @Override
    public void showSnackbar(@StringRes int stringId) {
        final View.OnClickListener clickListener = this::onCancelClick;
        // The returned snackbar is kept so dismissSnackbar can close it; only the most recent one
        // is held.
        snackbar = ViewUtils.showSnackbar(mContainer, stringId,
                BaseTransientBottomBar.LENGTH_INDEFINITE, true, R.string.cancel, clickListener);

    }

    @Override
    public void showMessage(ErrorInfo error) {
        MessageUtils.showMessage(getContext(), error);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.create_item_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void dismissSnackbar() {
        // Does nothing when no snackbar was shown or it is no longer visible.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
