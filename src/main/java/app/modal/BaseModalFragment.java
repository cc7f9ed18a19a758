/*
 * Hosts a primary, a secondary and a modal child container and lets a ModalPresenter decide what
 * they show. onCreateView inflates the subclass layout, binds the optional views, sets the title
 * and wires the click listeners. onResume attaches this fragment to the presenter as its view, and
 * onPause detaches it. The presenter then calls showSelection and setDrawerState to fill or empty
 * the secondary container, and showModal, dismissModal and hideModal to manage the modal
 * container. The primary container is filled on demand with the default fragment. Back presses go
 * down the containers from modal to primary before reaching the presenter.
 */
package app.modal;

import com.evrinex.bim360.docs.R;
import app.sync.ActionEventBus;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.util.AppUtils2;

import app.prefs.SettingsRepository;

import app.state.ParameterizedMode;

import errors.ErrorInfo;

import tracing.TraceSection;

import logging.Logger;

import app.widget.WidgetItemData;

/**
 * Base class for modal type fragments
 */
public abstract class BaseModalFragment<T extends WidgetItemData>
        extends BaseHostFragment implements ModalView, BackPressHandler {

    /**
     * These four views are looked up in bindViews and may be null when the inflated layout lacks
     * the matching id.
     */
    @Nullable
    TextView titleView;
    @Nullable
    View actionButton;
    @Nullable
    View progressView;
    @Nullable
    View retryButton;

    /**
     * Package-private so ModalFragmentMembersInjector, in the same package, can assign it
     * directly.
     */
    SettingsRepository component;

    /**
     * Puts createDefaultFragment into the primary container only when it is empty; force replaces
     * an existing one too, as setDrawerState does when isBlocked is true.
     */
    private void showMainFragment(boolean force) {
        if (getChildFragmentById(R.id.primary_container) == null || force) {
            showFragment(R.id.primary_container, createDefaultFragment());
        }
    }

    private void setupClickListeners() {
        if (retryButton != null) {
            // With coachmarks_enabled false the retry button gets no listener at all.
            if (getResources().getBoolean(R.bool.coachmarks_enabled)) {
                // The click is only tracked, no further action is taken
                //noinspection ConstantConditions
                retryButton.setOnClickListener(retry -> {
                    TraceSection.onClickEnter(retry);
                    TraceSection.onClickExit();
                });
            }
        }

        if (actionButton != null) {
            // The finally block keeps onClickEnter and onClickExit paired even if the presenter
            // throws.
            actionButton.setOnClickListener(click -> {
                TraceSection.onClickEnter(click);
                try {
                    getPresenter().onModalHidden();
                } finally {
                    TraceSection.onClickExit();
                }
            });
        }
    }

    /**
     * Must run before the title is set and the listeners are wired, since both read these fields.
     */
    private void bindViews(View root) {
        progressView = root.findViewById(R.id.progress);
        titleView = root.findViewById(R.id.toolbar_title);
        actionButton = root.findViewById(R.id.action_button);
        retryButton = root.findViewById(R.id.fab);
    }

    @Override
    public void onActionResult(ActionEventBus.ActionEvent action) {
        // Subclasses that receive action results are expected to override this; the default only
        // logs.
        Logger.logError("Missing implementation for action result: %s", action);
    }

    /**
     * Retrieve default desired modal content
     *
     * @return fragment
     */
    public abstract
    Fragment createDefaultFragment();

    /**
     * showSelection passes its isSelectionMode flag as fromModal when filling the secondary
     * container.
     */
    public abstract
    Fragment createFragment(boolean fromModal);

    @LayoutRes
    public abstract
    int getLayoutResId();

    /**
     * Called on every resume, pause, action click and unhandled back press, so it must return a
     * presenter by the first onResume.
     */
    public abstract
    ModalPresenter<T, ? extends SelectionState, ? extends ParameterizedMode> getPresenter();

    @AnimRes
    protected abstract
    int getEnterAnim();

    @AnimRes
    protected abstract
    int getExitAnim();

    @Override
    public void hideModal(ModalType top) {
        // The retry button is hidden here and made visible again by showModal and dismissModal,
        // only while coachmarks_enabled is true.
        if(retryButton != null && getResources().getBoolean(R.bool.coachmarks_enabled)) {
            AppUtils2.setInvisible(retryButton);
        }
        //noinspection unchecked
        removeChildFragment(top.getFragmentClass());
    }

    @Override
    public void dismissModal(@NonNull ModalType top) {
        if(retryButton != null && getResources().getBoolean(R.bool.coachmarks_enabled)) {
            AppUtils2.setVisible(retryButton);
        }
        // Unlike showModal, this adds the replacement without checking whether the modal container
        // is already occupied, and passes on whatever createFragment returns, including null.
        addFragment(R.id.modal_container, top.createFragment());
    }

    @Override
    public boolean handleBackPress(boolean isLastBackPress) {
        boolean handled;
        // Back press goes to the modal container when it is occupied, otherwise to the secondary
        // container when it is occupied, otherwise to the primary one. The modal and secondary
        // containers are each tried by id, then by type.
        if (getChildFragmentById(R.id.modal_container) != null) {
            handled = AppUtils2.notifyChildFragmentById(this,
                    R.id.modal_container, isLastBackPress);
            if (!handled) {
                handled = AppUtils2
                        .notifyChildFragmentByIdOfType(this,R.id.modal_container,
                                isLastBackPress);
            }
        } else if (getChildFragmentById(R.id.secondary_container) != null) {
            handled = AppUtils2.notifyChildFragmentById(this,
                    R.id.secondary_container, isLastBackPress);
            if (!handled) {
                handled = AppUtils2
                        .notifyChildFragmentByIdOfType(this,R.id.secondary_container,
                                isLastBackPress);
            }
        } else {
            // The primary container gets only the by-id attempt, with no by-type fallback.
            handled = AppUtils2.notifyChildFragmentById(this,
                    R.id.primary_container, isLastBackPress);
        }

        // The presenter is asked only when no child consumed the press; for example, if the modal
        // and secondary containers are empty and the primary child returns false, the presenter
        // may reset the selection instead.
        return handled || getPresenter().handleBackPress(isLastBackPress);
    }

    @Override
    public void showSelection(boolean opened, boolean isSelectionMode,
                              String selectionId, boolean isNewSelection) {
        // The primary container is filled first, without forcing, so the selection always sits
        // over some main content.
        showMainFragment(false);

        // The secondary fragment is rebuilt only for a new selection id or an empty container, so
        // repeated states for the same id keep the existing fragment; opened picks the animated
        // variant and the id becomes the tag.
        if (isNewSelection || getChildFragmentById(R.id.secondary_container) == null) {
            if (opened) {
                showFragmentWithTagAndAnimation(R.id.secondary_container,
                        createFragment(isSelectionMode), selectionId, getEnterAnim());
            } else {
                showFragmentWithTag(R.id.secondary_container,
                        createFragment(isSelectionMode), selectionId);
            }
        }
        // setDrawerState sets this view back to gone.
        AppUtils2.setVisible(progressView);
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        // Uses gone rather than invisible when disabled, so the button takes no space.
        AppUtils2.setVisibleOrGone(enabled, actionButton);
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public void setDrawerState(boolean locked, boolean isBlocked) {
        // When the first argument is true, the secondary fragment leaves with the exit animation;
        // otherwise it is removed without animation.
        showMainFragment(isBlocked);
        if (locked) {
            removeFragmentByIdWithAnimation(R.id.secondary_container, getExitAnim());
        } else {
            removeFragmentById(R.id.secondary_container);
        }
        AppUtils2.setGone(progressView);
    }

    @StringRes
    protected abstract
    int getTitleResId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View root = inflater.inflate(getLayoutResId(), container, false);
        bindViews(root);
        if (titleView != null) {
            titleView.setText(getTitleResId());
        }
        setupClickListeners();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause mirrors attaching after super.onResume.
        getPresenter().detachView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //noinspection unchecked
        getPresenter().attachView(this);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged; nothing is shown to the user.
        Logger.logErrorInfo(errorInfo);
    }

    @Override
    public void showModal(@NonNull ModalType top) {
        if(retryButton != null && getResources().getBoolean(R.bool.coachmarks_enabled)) {
            AppUtils2.setVisible(retryButton);
        }
        // A second showModal while a modal is present leaves the existing fragment in place.
        if (getChildFragmentById(R.id.modal_container) == null) {
            showFragment(R.id.modal_container, top.createFragment());
        }
    }
}
