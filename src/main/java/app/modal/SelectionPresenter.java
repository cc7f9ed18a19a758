package app.modal;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import R.ListMode;

import app.assignee.UserPreferences;

import app.state.ClearableStore;
import app.state.ParameterizedMode;

import app.sync.ProjectSelector;

import app.util.AppUtils2;

import androidx.core.util.Pair;

import app.widget.WidgetItemData;

import rx.Observable;

/**
 * Holds the applied selection state and the content mode. State changes go through stateInput,
 * while content is pushed straight into contentSubject.
 */
public abstract class SelectionPresenter<T extends WidgetItemData, M extends SelectionState, P extends ParameterizedMode>
        implements ClearableStore {

    /**
     * Marker id used before any state is applied and after clear or reset. reset passes it on to
     * applySelection.
     */
    private static final String NO_SELECTION = "$$$_NO_SELECTION";

    protected final ProjectSelector projectSelector;
    private final UserPreferences userPreferences;

    protected BehaviorSubject<M> stateSubject;
    protected BehaviorSubject<P> contentSubject;

    protected PublishSubject<M> stateInput;

    private String selectionId = NO_SELECTION;

    public SelectionPresenter(ProjectSelector projectSelector, UserPreferences userPreferences) {
        this.projectSelector = projectSelector;
        this.userPreferences = userPreferences;

        // Both subjects are built from the defaults before the two bindings below subscribe to
        // them or emit into them.
        this.stateSubject = BehaviorSubject.create(defaultState());
        this.contentSubject = BehaviorSubject.create(defaultContent());
        this.stateInput = PublishSubject.create();

        // These run from the constructor, so a subclass's defaultState and defaultContent run
        // before that subclass's own fields are initialized.
        bindSelection();
        bindStateInput();
    }

    /**
     * Handles incoming state.
     */
    private void bindStateInput() {
        // States passed to setState are applied through the io transformer rather than directly
        // inside setState.
        stateInput.asObservable()
                  .compose(AppUtils2.getIoTransformer())
                  .subscribe(this::handleStateChange);
    }

    /**
     * Clears the selection whenever the stored label or the selected project changes.
     */
    private void bindSelection() {
        // combineLatest emits its first pair once both sources have emitted. skip(1) drops that
        // pair, so building the presenter does not clear it. After that, any distinct change of
        // label or project clears the selection. Pair equality compares both members.
        Observable.combineLatest(
                userPreferences.getStoredLabel(),
                projectSelector.selectedProjectId(),
                Pair::new
        ).compose(AppUtils2.getIoMainTransformer())
         .distinctUntilChanged()
         .skip(1)
         .subscribe(this::handleRefresh);
    }

    /**
     * Emits null when nothing is selected, so subscribers of selectedStates must accept null
     * items.
     */
    private Observable<T> loadSelectedContent(SelectionState selectionState) {
        return selectionState.isSelected() ? loadContent(selectionState.getSelectionId())
                : Observable.just(null);
    }

    /**
     * Update the local state cache if relevant changed.
     * Handle any changes accordingly
     */
    private synchronized void handleStateChange(SelectionState state) {
        // A null id never equals selectionId, so such a state always resets the content. Content
        // is reset before the new state is published.
        if (state.getSelectionId() == null || !state.getSelectionId().equals(selectionId)) {
            // Restore default content when the selection changes
            contentSubject.onNext(defaultContent());
        }

        selectionId = state.getSelectionId();

        // Unchecked cast. Every state here comes through stateInput, which only accepts M from
        // setState.
        stateSubject.onNext((M)state);
    }

    /**
     * Simple reset
     */
    @SuppressWarnings("unused")
    private void handleRefresh(Pair pair) {
        clear();
    }

    /**
     * Display default list
     */
    public void showDefaultContent() {
        setContent(defaultContent());
    }

    /**
     * Check if the current state holds a selection.
     *
     * @return true if in a selection.
     */
    public boolean hasActiveSelection() {
        return stateSubject.getValue().isSelected();
    }

    /**
     * Resets the selection and content to their defaults.
     */
    @Override
    public synchronized void clear() {
        // The id is reset first, so the next state with any real id counts as a change. Content is
        // reset before state, so state observers already see default content.
        selectionId = NO_SELECTION;
        contentSubject.onNext(defaultContent());
        stateSubject.onNext(defaultState());
    }

    // ----------------------------------------------------------------------------------------
    // Abstract calls
    // ----------------------------------------------------------------------------------------

    /**
     * Implement this method to create a default content mode
     *
     * @return mode instance
     */
    protected abstract P defaultContent();

    /**
     * Implement this method to create a default selection state.
     *
     * @return default selection instance
     */
    protected abstract M defaultState();

    // ----------------------------------------------------------------------------------------
    // Observables
    // ----------------------------------------------------------------------------------------

    /**
     * Gets the stream of content emissions.
     *
     * @return content type of the relative type.
     */
    public Observable<P> contentStream() {
        return contentSubject.asObservable();
    }

    /**
     * Retrieve current item for the presenter
     *
     * @return instance of type parameter
     */
    public P currentContent() {
        return contentSubject.getValue();
    }

    /**
     * Retrieve current list mode.
     */
    public ListMode currentMode() {
        return stateSubject.getValue().getMode();
    }

    /**
     * Retrieve an instance type of T for every change in selection
     *
     * @return T instance
     */
    public Observable<T> selectedStates() {
        // switchMap drops the load for an earlier selection once the state changes, so only the
        // latest selection's content is emitted.
        return stateSubject
                .asObservable()
                .switchMap(this::loadSelectedContent);
    }

    /**
     * Checks if the current content mode differs from the default one
     *
     * @return true if it differs, false otherwise.
     */
    public boolean isNonDefaultContent() {
        // Modes are compared with ==. A fresh defaultContent() is built on every call.
        return !(contentSubject.getValue().getMode() == defaultContent().getMode());
    }

    // ----------------------------------------------------------------------------------------
    // Setters
    // ----------------------------------------------------------------------------------------

    /**
     * Update content directly.
     *
     * @param mode content
     */
    public void setContent(P mode) {
        contentSubject.onNext(mode);
    }

    /**
     * Updates selection state for presenter
     *
     * @param state selected
     */
    public void setState(M state) {
        stateInput.onNext(state);
    }

    /**
     * Retrives selection id from current selection
     */
    public String getSelectionId() {
        // Reads the applied state, so a state given to setState shows here only after
        // handleStateChange has run.
        return stateSubject.getValue().getSelectionId();
    }


    /**
     * Drops any current selections and resets to default state
     */
    public void reset() {
        // Goes through the subclass's applySelection, unlike clear, which writes the subjects
        // directly.
        applySelection(NO_SELECTION, ListMode.NONE);
    }

    public Observable<M> stateStream() {
        return stateSubject.asObservable();
    }

    // ----------------------------------------------------------------------------------------
    // Extended
    // ----------------------------------------------------------------------------------------

    /**
     * Retrieve a defined type of T for the provided id
     *
     * @param id selection id
     * @return T instance
     */
    public abstract Observable<T> loadContent(String id);

    /**
     * Applies selection to the presenter content
     *
     * @param selectionId of type T
     * @param listMode of current mode
     */
    public abstract void applySelection(String selectionId, ListMode listMode);
}
