package com.evrinex.bim.docs.ui.base.selectablelist;

import R.BasePresenter;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.List;

import app.util.AppUtils2;

import rx.Observable;

/**
 * The class that implements the logic of the SelectableListView and model and manages the user interactions.
 */
public abstract class SelectableListPresenter<S extends Selectable,
        V extends SelectableListView<S>> extends BasePresenter<V> {

    /**
     * Loads the items after the view is attached.
     *
     * @param view view
     */
    @Override
    public void attachView(V view) {
        // Each attach starts a new load subscription, so loading never begins before a view is
        // present.
        super.attachView(view);
        loadItems();
    }

    protected abstract Observable<List<S>> getSortedItemsList();

    /**
     * Called when the sorted items arrive, before they are shown in the view.
     */
    public abstract void handleSelection();

    /**
     * Sends the item selected.
     *
     * @param item the selected item.
     * @param isHeader true if the item is header.
     */
    public abstract void onItemClicked(final S item, final Boolean isHeader);

    private void loadItems() {
        attachSubscription(getSortedItemsList()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(items -> {
                    // handleSelection runs even when the view has been detached. Only showing the
                    // items depends on an attached view.
                    handleSelection();
                    if (isViewAttached()) {
                        getMvpView().showSortedItems(items);
                    }
                }, throwable -> {
                    // Loading failed; the list is left as it is.
                }));
    }
}
