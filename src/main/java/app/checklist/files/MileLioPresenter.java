/*
 * Loads a checklist template and its items for the attached MileLioView. Each MileLioEntity from
 * the store triggers a load that merges a header item into the repository's item list, writes that
 * list back to the store, sorts it, then fetches file data for the items that provide attachment
 * URNs. The sorted list and file map travel together as a Pair to showTemplate, which passes them
 * to the view. Subscription starts in attachView; detachView shows the loading state before the
 * view is dropped.
 */
package app.checklist.files;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;

import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioHeaderItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.AppUtils2;

import rx.Observable;

public class MileLioPresenter extends BasePresenter<MileLioView> {

    private final MileLioStore manager;

    private final ChecklistRepository repository;

    public MileLioPresenter(
            ChecklistRepository repository,
            MileLioStore manager
    ) {
        this.repository = repository;
        this.manager = manager;
    }

    private List addSortedItem(MileLioHeaderItem headerItem, List list) {
        // the header is stored with the items before sorting
        list.add(headerItem);

        // setItems receives the list before the sort below runs on that same list object.
        manager.setItems(list);

        // The raw sort needs every element, header included, to be mutually comparable, otherwise
        // it throws ClassCastException.
        Collections.sort(list);

        return list;
    }


    private static Pair pairOf(List first, Map second) {
        return new Pair<>(first, second);
    }


    /**
     * The item list passes through unchanged and is paired with the result of
     * repository::getAttachmentFiles.
     */
    private Observable<Pair> loadHeaderMap(List data) {
        return Observable
                .from((List<?>) data)
                .ofType(AttachmentsUrnProvider.class)
                .toList()
                .switchMap(repository::getAttachmentFiles)
                .map(map -> pairOf(data, map));
    }

    private Observable<Pair> loadTemplate(MileLioEntity entity) {
        return Observable
                .combineLatest(
                    Observable
                            .just(MileLioHeaderItem.create(entity)),
                    repository
                            .getTemplateItems(entity.id(), entity.attrs().templateVersionId())
                            .distinctUntilChanged(),
                        this::addSortedItem
                )
                .switchMap(this::loadHeaderMap);
    }

    private void showTemplate(Pair data) {

        // The raw Pair is cast back: first holds the sorted item list, second the attachment file
        // map.
        List items = (List) data.first;
        Map files = (Map) data.second;

        if (isViewAttached()) {
            getMvpView().showItems(items, files);
        }
    }

    private void subscribeToEntities() {
        attachSubscription(
                manager
                        .observeTemplate()
                        .ofType(MileLioEntity.class)
                        .switchMap(this::loadTemplate)
                        .compose(AppUtils2.getIoMainTransformer())

                        .subscribe(this::showTemplate)
        );
    }

    @Override
    public void attachView(MileLioView view) {
        super.attachView(view);
        subscribeToEntities();
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            // The loading state is set while the view is still attached, before super.detachView
            // runs.
            getMvpView().showLoading();
        }

        super.detachView();
    }
}
