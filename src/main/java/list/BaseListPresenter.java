package list;

import R.BasePresenter;

import app.state.EntitySelectionHolder;
import app.state.ModeCache;
import app.util.RxUtils;

import com.evrinex.bim.docs.data.model.NodeEntity;

import java.util.List;

import rx.Observable;

/**
 * Presenter of a node list. It shares the selection holder of the view's mode with the browse
 * screen: the first entity is the level shown (null for the top level), the second the selected
 * one.
 *
 * @param <T> node type
 * @param <E> extra type of the subclass; the base does not use it
 * @param <F> factory of the selection holders, one per view mode
 */
public abstract class BaseListPresenter<T extends NodeEntity, E, F extends ModeCache<T, ?>>
        extends BasePresenter<ListHost> {

    private final F selectionHolderFactory;
    protected EntitySelectionHolder<T> selectionHolder;

    public BaseListPresenter(F selectionHolderFactory) {
        this.selectionHolderFactory = selectionHolderFactory;
    }

    protected abstract Observable<Boolean> observeEnabled();

    public abstract List<T> fetchChildren(String parentId);

    @Override
    public void attachView(ListHost view) {
        super.attachView(view);
        selectionHolder = selectionHolderFactory.getOrCreate(view.getViewMode());

        attachSubscription(selectionHolder.getFirstObservable()
                .subscribe(level -> {
                    if (isViewAttached()) {
                        getMvpView().showItems(fetchChildren(level != null ? level.getId() : null));
                    }
                }));
        attachSubscription(selectionHolder.getSecondObservable()
                .subscribe(selected -> {
                    if (isViewAttached()) {
                        getMvpView().setSelectedId(selected != null ? selected.getId() : null);
                    }
                }));
        attachSubscription(observeEnabled()
                .compose(RxUtils.schedulers())
                .subscribe(enabled -> {
                    if (isViewAttached()) {
                        getMvpView().setListEnabled(enabled);
                    }
                }));
    }

    public void select(T item) {
        selectionHolder.emitSecond(item);
    }

    /** Opens the item's level: its children are listed next. */
    public void expand(T item) {
        selectionHolder.emitFirst(item);
    }

    public void rowClick(T item) {
        select(item);
    }
}
