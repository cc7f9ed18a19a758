package selection;

import R.BasePresenter;

import app.state.EntitySelectionHolder;
import app.state.ModeCache;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.NodeEntity;

import java.util.List;

import logging.Logger;
import rx.Observable;

/**
 * Presenter of a selection list of nodes. It shares the selection holder of the view's display
 * mode: the first entity is the level shown (null for the top level), the second the selected one.
 *
 * @param <T> node type
 * @param <M> extra type of the subclass; the base does not use it
 * @param <P> factory of the selection holders, one per display mode
 */
public abstract class SelectionPresenter<T extends NodeEntity, M, P extends ModeCache<T, ?>>
        extends BasePresenter<BaseSelectionFragment<T, M, P>> {

    private final P selectionFactory;
    protected EntitySelectionHolder<T> selection;

    public SelectionPresenter(P selectionFactory) {
        this.selectionFactory = selectionFactory;
    }

    public abstract List<T> getChildren(String id);

    protected abstract Observable<Boolean> isSelectionEnabled();

    /**
     * The items of the level shown, again each time the level changes.
     */
    public Observable<List<T>> loadParts() {
        return selection.getFirstObservable()
                .map(level -> getChildren(level != null ? level.getId() : null));
    }

    @Override
    public void attachView(BaseSelectionFragment<T, M, P> view) {
        super.attachView(view);
        selection = selectionFactory.getOrCreate(view.getDisplayMode());

        attachSubscription(loadParts()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(items -> {
                    if (isViewAttached()) {
                        getMvpView().showItems(items);
                    }
                }, throwable -> Logger.exception(throwable, "Unable to load the selection items")));
        attachSubscription(selection.getSecondObservable()
                .subscribe(selected -> {
                    if (isViewAttached()) {
                        getMvpView().setSelectedId(selected != null ? selected.getId() : null);
                    }
                }));
        attachSubscription(isSelectionEnabled()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(enabled -> {
                    if (isViewAttached()) {
                        getMvpView().setSelectionEnabled(enabled);
                    }
                }));
    }

    /** Opens the item's level: its children are listed next. */
    public void expandPart(T item) {
        selection.emitFirst(item);
    }

    public void select(T item) {
        selection.emitSecond(item);
    }

    public void deselect(T item) {
        selection.clearSelection();
    }
}
