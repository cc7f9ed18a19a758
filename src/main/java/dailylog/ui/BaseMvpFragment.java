/*
 * Supplies the shared view side of a widget screen. onCreateView builds the binding through the
 * subclass, sets up the toolbar, wires the discard button and attaches to the presenter, and
 * onDestroyView undoes this. Presenter results come back through the WidgetView methods. Choices
 * in the discard dialog flow back to the same presenter as retry or discard calls. Subclasses
 * supply the binding and every view lookup, and those getters are called after createBinding has
 * returned.
 */
package dailylog.ui;

import R.BaseHostFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.res.BoolResources;
import app.res.ResourceIds2;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.android.material.appbar.AppBarLayout;

import errors.ErrorInfo;
import tracing.TraceSection;

/**
 * A base class for the fragments that host a daily log widget.
 * <p>
 * Inflates the {@link androidx.viewbinding.ViewBinding} into {@link #binding}, shows or hides the
 * {@link #getSyncStatusIcon sync status icon}, the {@link #getDiscardButton discard button} and the
 * {@link #getRetryButton retry button}, and holds the shared toolbar logic - setting titles and showing
 * the discard dialog.
 * <p></p>
 * Attaches to and detaches from the given {@link #getPresenter presenter}.
 *
 * @param <T> type of the {@link androidx.viewbinding.ViewBinding} of the fragment
 */
public abstract class BaseMvpFragment<T extends ViewBinding> extends BaseHostFragment implements WidgetView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * calls.
     */
    protected T binding;

    /**
     * Zero means no title was set, in which case getToolbarTitle returns an empty string.
     */
    @StringRes
    private int titleRes;

    @NonNull
    protected abstract Toolbar getToolbarView();

    @NonNull
    protected abstract AppBarLayout getAppBar();

    @NonNull
    protected abstract TextView getProjectNameView();

    @NonNull
    protected abstract View getSyncStatusIcon();

    @NonNull
    protected abstract View getDiscardButton();

    @NonNull
    protected abstract View getRetryButton();

    @NonNull
    public abstract BaseWidgetPresenter getPresenter();

    /**
     * Wraps the discard click in a trace section. exit runs on both the normal and the throwing
     * path so sections stay balanced, and the throwable is rethrown unchanged.
     */
    private static void handleToolbarClick(BaseMvpFragment deadSimpleMvpFragment, View view) {
        TraceSection.enter(view);
        try {
            deadSimpleMvpFragment.onDiscardClicked(view);
            TraceSection.exit();
        } catch (Throwable throwable) {
            TraceSection.exit();
            throw throwable;
        }
    }

    private void onDiscardClicked(View view) {
        getPresenter().requestDiscardConfirmation();
    }

    private void onRetryConfirmed(DialogInterface dialogInterface, int which) {
        getPresenter().retryWidgetActions();
    }

    private void onDiscardConfirmed(DialogInterface dialogInterface, int which) {
        getPresenter().discardWidgetActions();
    }

    /**
     * Replaces the whole argument bundle with one holding only this flag. isDisplayHomeAsUpEnabled
     * reads it back and treats a missing bundle as false.
     */
    public static <T extends BaseMvpFragment> T withActionButtonShowBack(T fragment, boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showDiscardDialog() {
        BaseMvpFragment deadSimpleMvpFragment = this;
        // Listeners follow the order of the retry and discard labels. The first calls
        // retryWidgetActions on the presenter and the second calls discardWidgetActions.
        Dialogs.createYesNoDialog(getContext(),
                        ResourceIds2.syncErrorDialogTitle,
                        ResourceIds2.syncErrorDialogMessage,
                        ResourceIds2.retry,
                        ResourceIds2.discard,
                        (dialog, id) -> deadSimpleMvpFragment.onRetryConfirmed(dialog, id),
                        (dialog, id) -> deadSimpleMvpFragment.onDiscardConfirmed(dialog, id))
                .show();
    }

    /**
     * Example: SYNC_ERROR with false shows discard and retry; SYNC_ERROR with true shows only
     * discard; NOT_SYNCED with true shows only the status icon. Every other combination hides all
     * three views.
     */
    @Override
    public void showSyncStatus(SyncStatus status, boolean isEditEnabled) {
        AppUtils2.setVisibleOrGone(status == SyncStatus.NOT_SYNCED && isEditEnabled,
                getSyncStatusIcon());
        AppUtils2.setVisibleOrGone(status == SyncStatus.SYNC_ERROR,
                getDiscardButton());
        AppUtils2.setVisibleOrGone(status == SyncStatus.SYNC_ERROR && ! isEditEnabled,
                getRetryButton());
    }

    /**
     * Setting the app bar's activated state is a side effect only. The result comes from the
     * presenter: true on phones, or on any device when the multiple-log flag is on.
     */
    @Override
    protected boolean isDisplayHomeAsUpEnabled() {
        Bundle args = getArguments();
        boolean mustShowActionButton = args != null && args.getBoolean("isActionButtonShowBack", false);
        getAppBar().setActivated(mustShowActionButton);
        return getPresenter().isActionEnabled(!getResources().getBoolean(BoolResources.isTablet));
    }

    @Override
    protected String getToolbarTitle() {
        return titleRes != 0 ? getString(titleRes) : "";
    }

    @Override
    protected Toolbar getToolbar() {
        return getToolbarView();
    }

    @Override
    public void setProjectName(@NonNull String name) {
        getProjectNameView().setText(name);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);

        ViewHelpers.clearToolbarTitle(getToolbarView());
        setupToolbar();

        AppUtils2.setVisibleOrGone(! getResources().getBoolean(BoolResources.isTablet),
                getProjectNameView());

        getDiscardButton().setOnClickListener(
                view -> handleToolbarClick(BaseMvpFragment.this, view));
        // Attached last so that results from the subscriptions attachView starts find every view
        // already wired.
        getPresenter().attachView(BaseMvpFragment.this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super runs and before the binding is cleared, so no
        // callback reaches a view whose binding is gone.
        ViewHelpers.hideKeyboard(getActivity());
        getPresenter().detachView();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
        setupToolbar();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    /**
     * Implemented by children. Must create the object of type {@code T} extending {@link androidx.viewbinding.ViewBinding}.
     */
    @NonNull
    protected abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);
}
