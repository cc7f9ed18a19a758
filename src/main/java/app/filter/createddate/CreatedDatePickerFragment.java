/*
 * Shows the created-date options as a single-selection list beside a range calendar, and forwards
 * user actions to CreatedDatePresenter. onCreateView binds the confirm button and the calendar,
 * then attaches the presenter, which restores any stored range. onViewCreated then configures the
 * calendar and has the presenter trim its option list. A picked range is drawn with start, end and
 * in-between decorators and written to the presenter. The toolbar confirm item applies that range,
 * and the on-screen confirm button asks for all time.
 */
package app.filter.createddate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.res.LayoutIds;
import app.ids.MenuIds;
import app.res.ResourceIds;
import tracing.TraceSection;
import app.ui.picker.EndDayDecorator;
import app.ui.picker.FutureDateFilter;
import app.ui.picker.RangeDayDecorator;
import app.ui.picker.StartDayDecorator;
import app.util.AppUtils2;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class CreatedDatePickerFragment
        extends SingleSelectableListView<CreatedDateFilterItem, CreatedDateView<CreatedDateFilterItem>>
        implements CreatedDateView<CreatedDateFilterItem> {
    private static final String ARGS_IS_CALENDAR_REQUIRED = "ARGS_IS_CALENDAR_REQUIRED";

    /**
     * Built once in onCreate; the null check keeps an existing adapter if onCreate runs again on
     * this instance.
     */
    private SelectableListAdapter<CreatedDateFilterItem> adapter;
    /**
     * Package-private so that CreatedDatePickerMembersInjector, which is in the same package, can
     * assign it directly.
     */
    CreatedDatePresenter presenter;
    /**
     * This and confirmButton are looked up in initRecyclerView and stay null until onCreateView
     * has run, so presenter calls into the view must come after that.
     */
    private MaterialCalendarView calendarView;
    private View confirmButton;

    @Override
    public CreatedDatePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        if (adapter == null) {
            adapter = new SelectableListAdapter<>(this, false, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_confirm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Built as the base list does, with the calendar bound before the presenter is attached:
        // attaching shows or hides the calendar.
        View view = inflater.inflate(getLayoutId(), container, false);
        recyclerView = view.findViewById(ResourceIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Despite its name, this only looks up the confirm button and the calendar; the recycler
        // is set up on the two lines above.
        initRecyclerView(view);
        getPresenter().attachView(this);
        // Set after attaching; clicks go through traceButtonClick and end in the presenter's
        // selectAllTime.
        confirmButton.setOnClickListener((v) -> traceButtonClick(this, v));
        return view;
    }

    private void initRecyclerView(View view) {
        confirmButton = view.findViewById(ResourceIds.confirmButton);
        calendarView = view.findViewById(ResourceIds.calendarView);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == ResourceIds.menuConfirm) {
            // Consumes the event. The presenter sends a result only when the range option is
            // selected and a range is stored.
            getPresenter().applySelectedRange();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When we create View call setupCalendar method
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so calendarView is already bound and the presenter attached
        // when the calendar is configured.
        setupCalendar();
    }

    // Wraps the button click in the click tracing calls
    private static void traceButtonClick(CreatedDatePickerFragment fragment, View v) {
        TraceSection.onClickEnter(v);
        // onClickExit is called on both the normal path and the throwing path, so every
        // onClickEnter is paired; the throwable is rethrown unchanged.
        try {
            fragment.onButtonClick(v);
            TraceSection.onClickExit();
            return;
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void onButtonClick(View v) {
        getPresenter().selectAllTime();
    }

    private void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Clearing all decorators wipes the range, start and end marks of an earlier selection.
        // FutureDateFilter is then added back because removeDecorators drops it too.
        calendarView.removeDecorators();
        calendarView.addDecorator(new FutureDateFilter());
    }

    private void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {
        // Expects a non-empty list and takes its first and last entries as the range: a selection
        // of days 3 to 7 gives start day 3 and end day 7.
        showSelectedRange(dates.get(0), dates.get(dates.size() - 1));
    }

    public static CreatedDatePickerFragment newInstance(boolean isCalendarRequired) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_IS_CALENDAR_REQUIRED, isCalendarRequired);
        CreatedDatePickerFragment fragment = new CreatedDatePickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Setup calendar with date selection
     */
    private void setupCalendar() {
        // A missing argument reads as false.
        boolean isCalendarRequired = getArguments().getBoolean(ARGS_IS_CALENDAR_REQUIRED);
        // The presenter outlives this view and this fragment instance (its component is kept
        // across configuration changes), so it removes the option only on the first call.
        presenter.toggleRangeOptions(isCalendarRequired);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        calendarView.addDecorator(new FutureDateFilter());
        calendarView.setOnDateChangedListener(this::onDateChanged);
        calendarView.setOnRangeSelectedListener(this::onRangeSelected);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_created_date_picker;
    }

    @Override
    public void showSelectedRange(CalendarDay startDate, CalendarDay endDate) {
        // Also called by the presenter when it restores a stored range on attach. In both cases
        // the range is written back through setSelectedRange, which marks the range option as
        // selected so the toolbar confirm can apply it.
        calendarView.setVisibility(View.VISIBLE);
        presenter.setSelectedRange(startDate.getDate(), endDate.getDate());
        // These are added on top of the existing decorators; onDateChanged is what clears them
        // before the next range.
        calendarView.addDecorators(
                new RangeDayDecorator(getContext(),
                        startDate,
                        endDate),
                new StartDayDecorator(getContext(), startDate),
                new EndDayDecorator(getContext(), endDate)
        );
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public SelectableListAdapter<CreatedDateFilterItem> getAdapter() {
        return adapter;
    }

    @Override
    public void setCalendarVisible(Boolean isVisible) {
        AppUtils2.setVisibleOrGone(isVisible, calendarView);
    }
}
