/*
 * Drives the created-date picker. The option list holds every FilterCreatedDateType except
 * ALL_TIME, and toggleRangeOptions removes one more entry, once. Picking a plain option clears the
 * stored date range and sends that option as the result at once. Picking the range option shows
 * the calendar; setSelectedRange stores the chosen span in the shared FilterModel, and
 * applySelectedRange sends it later. selectAllTime sends ALL_TIME and clears the range. Every
 * result goes through FilterRequest with the request code of pendingRequest, which attachView
 * loads through a subscription.
 */
package app.filter.createddate;

import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.util.AppUtils2;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class CreatedDatePresenter
        extends SingleSelectionPresenter<CreatedDateFilterItem, FilterRequest, CreatedDateView<CreatedDateFilterItem>> {

    /**
     * Mutable, and getSortedItemsList emits this same list, so removals in toggleRangeOptions act
     * on the list it hands out.
     */
    private final List<CreatedDateFilterItem> items;
    private final DateUtils dateFormatter;
    /**
     * Stays null until an item is clicked or a range is set. applySelectedRange does nothing while it is null.
     */
    private CreatedDateFilterItem selectedItem;

    private final FilterModel dateSelectionStore;
    private final SettingsRepository preferences;
    private final AppContextProvider resources;
    private final FilterRequest request;
    /**
     * Null until the subscription started in attachView delivers. selectAllTime, onItemClicked and
     * applySelectedRange all read its requestCode.
     */
    private Request<CreatedDateFilterItem> pendingRequest;
    /**
     * Set by the first toggleRangeOptions call, so a recreated view does not remove another option.
     */
    private boolean rangeOptionsToggled;

    public CreatedDatePresenter(FilterRequest request,
                                AppContextProvider resources,
                                FilterModel dateSelectionStore,
                                DateUtils dateFormatter,
                                SettingsRepository preferences) {
        super(request);
        this.resources = resources;
        this.request = request;
        this.dateSelectionStore = dateSelectionStore;
        this.dateFormatter = dateFormatter;
        this.preferences = preferences;
        items = new ArrayList<>();
        // ALL_TIME is left out of the list and built on demand in selectAllTime. The other types
        // keep enum declaration order, each titled from its own string resource.
        FilterCreatedDateType allTimeType = FilterCreatedDateType.ALL_TIME;
        for (FilterCreatedDateType type : FilterCreatedDateType.values()) {
            if (type != allTimeType) {
                items.add(new CreatedDateFilterItem(type, resources.getString(type.value())));
            }
        }
    }

    @Override
    protected Observable<List<CreatedDateFilterItem>> getSortedItemsList() {
        return Observable.just(items);
    }

    @Override
    public void handleSelection() {
        super.handleSelection();
        updateAllTimeState();
    }

    private Observable<Request<CreatedDateFilterItem>> resolveInitialValue(Request request) {
        // A request that is already stored is passed through, so a second attach does not fetch
        // the initial value again; only a null falls back to getInitValue.
        return request != null
                ? Observable.just(request)
                : this.request.getInitValue();
    }

    public void toggleRangeOptions(boolean isNeedToAttachDateFilter) {
        if (rangeOptionsToggled) {
            return;
        }
        rangeOptionsToggled = true;
        if (isNeedToAttachDateFilter) {
            // The indices are positions in items after ALL_TIME was left out, so index 2 is the
            // third remaining type in declaration order. The false branch needs at least five
            // entries.
            items.remove(2);
        } else {
            items.remove(4);
        }
    }

    private void storeRequest(Request<CreatedDateFilterItem> request) {
        pendingRequest = request;
    }

    /**
     * Shows the stored date range on the calendar, or hides the calendar when no range is stored.
     */
    private void restoreSelection() {
        // Blocks the calling thread until the store's range observable emits its first value; a
        // null pair means no range is stored.
        Pair<Date, Date> creationDates = dateSelectionStore.getDateRangeObservable().toBlocking().first();
        if (creationDates != null) {
            CalendarDay startDateModel = CalendarDay.from(creationDates.first);
            CalendarDay endDateModel = CalendarDay.from(creationDates.second);
            getMvpView().showSelectedRange(startDateModel, endDateModel);
        } else {
            getMvpView().setCalendarVisible(false);
        }
    }

    //Disable confirm button if select all-time
    private void updateAllTimeState() {
        boolean isAllTime = false;
        CreatedDateFilterItem allTimeItem = getCurrentItem();
        // The type is looked up again from the entity's id string, and the item counts as all time
        // when that lookup gives ALL_TIME.
        if (allTimeItem != null && FilterCreatedDateType.ALL_TIME == FilterCreatedDateType.findByString(allTimeItem.getEntity().id())) {
            isAllTime = true;
        }
        if (isViewAttached()) {
            getMvpView().setConfirmEnabled(!isAllTime);
        }
    }

    @Override
    public void attachView(final CreatedDateView<CreatedDateFilterItem> view) {
        // The base attach runs first because restoreSelection reaches the view through getMvpView.
        super.attachView(view);
        restoreSelection();
        // Emits the current pendingRequest, swaps in the initial value when it is null, and stores
        // the outcome. The work runs through AppUtils2's IO transformer.
        attachSubscription(
                Observable.just(pendingRequest)
                        .switchMap(this::resolveInitialValue)
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(this::storeRequest)
        );
    }

    /**
     * Sends the date range chosen in the calendar as the result when the date range option is selected.
     */
    public void applySelectedRange() {
        if (selectedItem != null && selectedItem.getEntity().equals(FilterCreatedDateType.SELECTDATERANGE)) {
            Pair<Date, Date> creationDates = dateSelectionStore.getDateRangeObservable().toBlocking().first();
            if (creationDates == null) {
                return;
            }
            // The item is rebuilt with a title made by joining the two Date toString values, with
            // no separator.
            selectedItem = new CreatedDateFilterItem(FilterCreatedDateType.SELECTDATERANGE,
                    creationDates.first.toString() + creationDates.second.toString());
            // Only the formatted text goes to preferences; the dates themselves stay in the
            // FilterModel.
            preferences.setDailyLogCalendarFilterValue(formatDateRange(creationDates));
            request.sendResult(pendingRequest.requestCode(), selectedItem);
        }
    }

    /**
     * Returns formatted date range depending if date range is whitin month
     */
    private String formatDateRange(Pair<Date, Date> creationDates) {
        String formattedCreationDatesString = "";
        Date startDate = creationDates.first;
        Date endDate = creationDates.second;
        if (dateFormatter != null) {
            // Same-month ranges format the start with pattern D and the end with DM; other ranges
            // use DM for both. With no formatter, the empty string is returned.
            if (dateFormatter.isSameMonth(startDate, endDate)) {
                formattedCreationDatesString = dateFormatter.formatWithPattern(DateUtils.DatePattern.D, startDate) + " - " + dateFormatter.formatWithPattern(DateUtils.DatePattern.DM, endDate);
            } else {
                formattedCreationDatesString = dateFormatter.formatWithPattern(DateUtils.DatePattern.DM, startDate) + " - " + dateFormatter.formatWithPattern(DateUtils.DatePattern.DM, endDate);
            }
        }
        return formattedCreationDatesString;
    }

    public void selectAllTime() {
        if (isViewAttached()) {
            // Built fresh here because the constructor leaves ALL_TIME out of items.
            CreatedDateFilterItem allTimeItem = new CreatedDateFilterItem(FilterCreatedDateType.ALL_TIME,
                    resources.getString(FilterCreatedDateType.ALL_TIME.value()));
            Request<CreatedDateFilterItem> currentRequest = pendingRequest;
            request.sendResult(currentRequest.requestCode(), allTimeItem);
            // The stored range and its preference text are cleared only when the store returns a
            // range observable.
            if (dateSelectionStore.getDateRangeObservable() != null) {
                dateSelectionStore.setDateRange(null);
                preferences.setDailyLogCalendarFilterValue(null);
            }
        }
    }

    @Override
    public void onItemClicked(final CreatedDateFilterItem item, final Boolean isLongClicked) {
        selectedItem = item;
        if (item.getEntity().equals(FilterCreatedDateType.SELECTDATERANGE)) {
            // The range option sends nothing yet: the calendar is shown, and the result waits for
            // applySelectedRange.
            getMvpView().setCalendarVisible(true);
        } else {
            // Any other option clears the stored range and its preference text, then is sent at
            // once as the result.
            dateSelectionStore.setDateRange(null);
            preferences.setDailyLogCalendarFilterValue(null);
            request.sendResult(pendingRequest.requestCode(), selectedItem);
        }
    }

    public void setSelectedRange(Date startDate, Date endDate) {
        dateSelectionStore.setDateRange(new Pair<>(startDate, endDate));
        // applySelectedRange replaces this item with one titled from the two dates before anything
        // is sent.
        selectedItem = new CreatedDateFilterItem(FilterCreatedDateType.SELECTDATERANGE, "");
    }
}
