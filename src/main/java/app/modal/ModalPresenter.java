/*
 * Turns the selection state of a SelectionPresenter into ModalView calls and tracks which
 * ModalType is on top. attachView reads the current state synchronously and applies it. It then
 * subscribes to later distinct states, and to state combined with drawer-lock changes, which
 * decides whether actions are shown. showModal, replaceModal and hideModal keep currentModal in
 * step with the view, emitting true to the DrawerLockedSubject when a modal appears and false when
 * it is hidden. A back press resets an active selection unless the presenter is blocked.
 */
package app.modal;

import R.BackPressHandler;
import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

import app.state.ParameterizedMode;

import app.util.AppUtils2;

import logging.Logger;

import app.widget.WidgetItemData;

import rx.Observable;

public abstract class ModalPresenter<T extends WidgetItemData, M extends SelectionState, P extends ParameterizedMode>
        extends BasePresenter<ModalView>
        implements BackPressHandler {

    private final DrawerLockedSubject drawerLockedSubject;

    protected final SelectionPresenter<T, M, P> selectionPresenter;
    /**
     * Passed as setDrawerState's second argument on the next state without a selection, then
     * cleared, so it affects only that one update.
     */
    protected boolean drawerLockPending;

    /**
     * Read by handleBackPress, so it is stored before the attached check below and stays current
     * while detached.
     */
    private boolean locked;
    private String lastSelectionId;
    private ModalType currentModal;
    private Pair<M, Boolean> lastSelection;

    public ModalPresenter(SelectionPresenter<T, M,P> selectionPresenter,
                          DrawerLockedSubject drawerLockedSubject) {
        this.selectionPresenter = selectionPresenter;
        this.drawerLockedSubject = drawerLockedSubject;
    }

    private void onStateChanged(M state) {
        this.locked = state.isLocked();
        if (isViewAttached()) {
            final boolean hasSelection = state.isSelected();
            final boolean isBlocked = isBlocked();
            // Example: locked false and isBlocked true give isLocked true, so showSelection gets
            // opened false and selection mode true.
            final boolean isLocked = locked || isBlocked;

            if (!hasSelection) {
                getMvpView().setDrawerState(!isLocked, drawerLockPending);
                drawerLockPending = false;
            } else {
                // For example, if the last id was "a" and the new state's id is also "a",
                // isNewSelection is false and the view keeps its secondary fragment.
                final boolean isNewSelection =
                        lastSelectionId == null || !lastSelectionId.equals(state.getSelectionId());
                getMvpView().showSelection(!isLocked, !locked, state.getSelectionId(), isNewSelection);
            }
        }
        // Updated after the view calls so the comparison above sees the previous id, and updated
        // even while detached.
        lastSelectionId = state.getSelectionId();
    }

    @SuppressWarnings("unchecked")
    private void onSelectionChanged(Pair<M, Boolean> pair) {
        // Kept before the attached check so refreshActions can replay it once the view is back.
        lastSelection = pair;
        M selectionState = pair.first;
        boolean hasContent = pair.second;

        if (isViewAttached()) {
            // Actions show only when content exists, no subclass hides them, and either nothing
            // is selected or the presenter is blocked.
            boolean showActions = hasContent && !isActionHidden()
                    && (!selectionState.isSelected() || isBlocked());

            getMvpView().setActionEnabled(showActions);
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private static Boolean isSameSelection(SelectionState prev, SelectionState next) {
        // Depends on SelectionState.equals; without an override this is an identity check.
        return next.equals(prev);
    }

    @Override
    public void attachView(ModalView view) {
        super.attachView(view);

        // stateStream is backed by a BehaviorSubject seeded with a default state, so this returns
        // its current value without waiting.
        M previous = selectionPresenter.stateStream().toBlocking().first();

        onStateChanged(previous);

        // skipWhile drops leading states equal to the one already applied above, and
        // distinctUntilChanged then drops consecutive repeats.
        attachSubscription(
                selectionPresenter.stateStream()
                                  .skipWhile(next -> isSameSelection(previous, next))
                                  .distinctUntilChanged()
                                  .compose(AppUtils2.getIoMainTransformer())
                                  .subscribe(this::onStateChanged)
        );

        // combineLatest emits only after both sources have emitted once, so setActionEnabled is
        // not called until drawerLockChanges emits.
        attachSubscription(
                Observable.combineLatest(
                selectionPresenter.stateStream(),
                        drawerLockChanges().distinctUntilChanged(),

                Pair::new
        ).compose(AppUtils2.getIoMainTransformer())
         .subscribe(this::onSelectionChanged));
    }

    protected abstract boolean isBlocked();

    protected boolean isActionHidden() {
        return false;
    }

    /**
     * Shows or hides the actions again for the last selection, after isActionHidden changed.
     */
    protected void refreshActions() {
        // Null until the first combined emission, in which case nothing is refreshed.
        if (lastSelection != null) {
            onSelectionChanged(lastSelection);
        }
    }

    protected abstract Observable<Boolean> drawerLockChanges();

    /**
     * Show provided modal type
     */
    protected void showModal(ModalType type) {
        // Showing the same type again skips the hide and just shows it again.
        if (currentModal != null && currentModal != type) {
            getMvpView().hideModal(currentModal);
        }
        currentModal = type;
        if(type!=null) {
            getMvpView().showModal(type);
            drawerLockedSubject.emit(true);
        } else {
            Logger.logError("Reached unpredicted code, " +
                    "attempting to display null modal screen, " +
                    "did you forget to reset a state?");
        }
    }

    protected void replaceModal(ModalType replacement, ModalType previous) {
        if (replacement != null) {
            // The view changes only when previous is the current modal, but currentModal becomes
            // the replacement in every case, even when it is null.
            if (currentModal == previous) {
                getMvpView().dismissModal(replacement);

                drawerLockedSubject.emit(true);
            }
        }
        currentModal = replacement;
    }

    protected ModalType getModal() {
        return currentModal;
    }

    /**
     * Hide the top modal fragment
     */
    protected void hideModal(ModalType type) {
        // type must not be null; a type other than the current modal is ignored without any view
        // call or lock emission.
        if (type.equals(currentModal)) {
            getMvpView().hideModal(type);

            drawerLockedSubject.emit(false);
            currentModal = null;
        }
    }

    /**
     * Called when the fragment's action button is clicked; the default does nothing.
     */
    protected void onModalHidden() {
    }

    @Override
    public boolean handleBackPress(boolean isLastBackPress) {
        if (!isBlocked() && selectionPresenter.hasActiveSelection()) {
            selectionPresenter.reset();
            // A locked state is still reset, but the press is reported as unhandled.
            return !locked;
        }
        return false;
    }

    protected void setModalSilently(ModalType modalType) {
        // Changes the tracked modal without any view call or lock emission.
        currentModal = modalType;
    }
}
