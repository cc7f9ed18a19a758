/*
 * Serves as the abstract base for daily-log widget screens. A subclass supplies the layout and a
 * non-null presenter, which must already exist when onCreateView runs. onCreateView inflates and
 * binds the shared views, sets up the toolbar, shows the date only outside two-panel mode, and
 * attaches the presenter. The presenter then drives the screen through setTitle, setDateText,
 * showSyncStatus and showSyncFailedDialog. Taps on the sync-failed message and the dialog's two
 * buttons go back to the presenter. The "isActionButtonShowBack" argument, set by
 * withShowBackArgument, controls the app bar's activated state.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;

import errors.ErrorInfo;
import utils.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

public abstract class BaseWidgetFragment extends BaseFragment implements WidgetView {
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.daily_log_date)
    TextView mDate;
    @BindView(R.id.item_not_synced_message)
    View mNotSyncedMessage;
    @BindView(R.id.item_sync_failed_message)
    View mSyncFailedMessage;
    @BindView(R.id.item_sync_failed_action_icon)
    View mSyncFailedActionIcon;

    /**
     * Zero means no title has been set yet; getTitle then returns an empty string.
     */
    @StringRes
    private int titleResId;

    @LayoutRes
    public abstract int getLayoutResId();

    @NonNull
    public abstract WidgetPresenter getPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // These calls need ButterKnife.bind first, because mToolbar and mDate stay null until
        // binding.
        ViewUtils.initToolbar(mToolbar);
        refreshToolbar();
        // The date is visible only when R.bool.is_two_panel_mode is false.
        ViewUtils2.setVisibility(!getResources().getBoolean(R.bool.is_two_panel_mode), mDate);
        mSyncFailedMessage.setOnClickListener(this::onSyncFailedClicked);
        // The presenter is attached last, after every view is bound, so its callbacks can set text
        // and visibility at once.
        getPresenter().attachWidgetView(this);
        return view;
    }

    private void onSyncFailedClicked(View view) {
        getPresenter().onSyncFailedClicked();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the presenter is detached and the view torn down.
        ViewUtils.hideKeyboard(getActivity());
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        // Android resource ids are never 0, so 0 reliably means unset.
        return titleResId != 0 ? getString(titleResId) : "";
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean updateAppBarState() {
        // Without arguments the flag stays false, so the app bar is not activated.
        Bundle bundle = getArguments();
        boolean isActionButtonShowBack = false;
        if (bundle != null) {
            isActionButtonShowBack = bundle.getBoolean("isActionButtonShowBack", false);
        }
        mAppBarLayout.setActivated(isActionButtonShowBack);
        // The presenter decides whether the back button shows; it is passed true when the screen
        // is not in two-panel mode.
        return getPresenter().shouldShowBackButton(!getResources().getBoolean(R.bool.is_two_panel_mode));
    }

    /**
     * Replaces the fragment's arguments with a bundle holding only this flag, so call it on a
     * fresh fragment. The fragment is returned so newInstance methods can chain it.
     */
    public static <T extends BaseWidgetFragment> T withShowBackArgument(T fragment, boolean showBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActionButtonShowBack", showBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setDateText(@NonNull String date) {
        mDate.setText(date);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        titleResId = resId;
        // The toolbar is refreshed so the new title from getTitle appears at once.
        refreshToolbar();
    }

    @Override
    public void showSyncFailedDialog() {
        // The retry and discard labels are passed in the same order as their handlers,
        // onRetrySyncClicked and onDiscardChangesClicked.
        DialogUtils.createDialog(getContext(), R.string.failed_to_sync,
                R.string.failed_to_sync_message, R.string.retry, R.string.discard_changes,
                this::onRetrySyncClicked, this::onDiscardChangesClicked).show();
    }

    @Override
    public void showSyncStatus(SyncStatus status, boolean isReadOnly) {
        // With NOT_SYNCED and read-only, only the not-synced message shows. With SYNC_ERROR, the
        // failed message shows, and the action icon appears only when the screen is editable. Any
        // other status hides all three.
        ViewUtils2.setVisibility(status == SyncStatus.NOT_SYNCED && isReadOnly, mNotSyncedMessage);
        ViewUtils2.setVisibility(status == SyncStatus.SYNC_ERROR, mSyncFailedMessage);
        ViewUtils2.setVisibility(status == SyncStatus.SYNC_ERROR && !isReadOnly,
                mSyncFailedActionIcon);
    }

    private void onRetrySyncClicked(DialogInterface dialog, int which) {
        getPresenter().retrySync();
    }

    private void onDiscardChangesClicked(DialogInterface dialog, int which) {
        getPresenter().discardChanges();
    }

    @Override
    public void showMessage(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }
}
