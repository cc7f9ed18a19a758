/*
 * Base presenter that turns the subclass's source statuses into localized items once, in the
 * constructor. It sorts them and then serves that same list both to the view stream and to
 * subclasses through getItems.
 */
package app.ui.presenter;

import com.evrinex.bim.docs.data.model.base.subject.SubjectInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.rfi.IssueStatusItem;
import app.selectablelist.SelectableListPresenter;
import app.selectablelist.SelectableListView;
import app.state.FilterModel;

import app.issue.model.FilterStatus;

import rx.Observable;

public abstract class StatusListPresenter<S extends FilterStatus, V extends SelectableListView<IssueStatusItem<S>>>
        extends SelectableListPresenter<IssueStatusItem<S>, SubjectInterface<List<IssueStatusItem<S>>>, V> {
    private final List<IssueStatusItem<S>> items;
    public final SettingsRepository selectionHelper;

    public StatusListPresenter(SubjectInterface<List<IssueStatusItem<S>>> contextSubject, AppContextProvider contextProvider, FilterModel tracker, SettingsRepository selectionHelper) {
        super(contextSubject, tracker);
        this.selectionHelper = selectionHelper;
        this.items = new ArrayList<>();

        // getSourceItems is called from this constructor before subclass constructors run, so
        // overrides must not depend on subclass fields.
        Iterable<S> sourceItems = getSourceItems();
        for (S item : sourceItems) {
            this.items.add(new IssueStatusItem<S>(item, contextProvider.getString(item.getTitleResId())));
        }

        // Sorted once by IssueStatusItem's natural ordering; every later read sees this order.
        Collections.sort(this.items);
    }

    protected abstract Iterable<S> getSourceItems();

    @Override
    protected Observable<List<IssueStatusItem<S>>> getSortedItemsList() {
        // Emits the same mutable list instance each time, so changes made through getItems are
        // visible here.
        return Observable.just(this.items);
    }

    protected List<IssueStatusItem<S>> getItems() {
        return this.items;
    }
}
