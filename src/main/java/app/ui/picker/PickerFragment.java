/*
 * Fragment hosting a calendar under a collapsing toolbar. It implements PickerView for
 * DatePickerPresenter and forwards the calendar's date selections to it. Its behavior is fixed by
 * arguments that newInstance writes from a PickerMode: the past and future day limits, the today
 * and reset buttons, and the deselect and multiple-edit rules. onCreate injects the presenter,
 * onCreateView inflates the binding, attaches the presenter and configures the calendar, and
 * onDestroy detaches the presenter. Clicks on the today and reset buttons run inside a
 * TraceSection before they reach the presenter.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.ui.binding.CalendarCollapsingBinding;

import errors.ErrorInfo;

import tracing.TraceSection;

import java.util.Date;

import R.BaseHostFragment;

import res.Strings;
import res.TextArrays;

import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

public class PickerFragment extends BaseHostFragment implements PickerView, OnDateSelectedListener {

    public static final String TAG = "g";

    /**
     * Argument keys written by createArguments and read back in onCreateView and the view
     * callbacks.
     */
    private static final String ARG_PICKER_TITLE = "arg_picker_title";
    private static final String ARG_IS_PAST_DAYS_ALLOWED = "arg_is_past_days_allowed";
    private static final String ARG_IS_FUTURE_DAYS_ALLOWED = "arg_is_future_days_allowed";
    private static final String ARG_IS_MULTIPLE_EDITS_ALLOWED = "arg_is_multiple_edits_allowed";
    private static final String ARG_IS_DESELECT_ALLOWED = "arg_is_deselect_allowed";
    private static final String ARG_IS_TODAY_BUTTON_ENABLED = "arg_is_today_button_enabled";
    private static final String ARG_IS_RESET_BUTTON_ENABLED = "arg_is_reset_button_enabled";

    /**
     * Set in onCreateView and cleared in onDestroyView; bindViews copies its child views into the
     * fields below.
     */
    private CalendarCollapsingBinding binding;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private TextView subtitleView;
    private TextView headerText;
    private TextView todayButton;
    private View resetButton;
    private MaterialCalendarView calendarView;

    /**
     * Package-private so that PickerPresenterInjector can assign it; it is set during onCreate,
     * before the view is created.
     */
    DatePickerPresenter presenter;


    /**
     * Copies each PickerMode value into the bundle; the deselect flag is the only one the caller
     * supplies separately.
     */
    @NonNull
    protected static Bundle createArguments(PickerMode mode,
                                            boolean deselectAllowed) {
        Bundle args = new Bundle();
        args.putInt(ARG_PICKER_TITLE, mode.titleRes);
        args.putBoolean(ARG_IS_PAST_DAYS_ALLOWED, mode.allowPastDays);
        args.putBoolean(ARG_IS_FUTURE_DAYS_ALLOWED, mode.allowFutureDays);
        args.putBoolean(ARG_IS_MULTIPLE_EDITS_ALLOWED, mode.allowMultipleEdits);
        args.putBoolean(ARG_IS_DESELECT_ALLOWED, deselectAllowed);
        args.putBoolean(ARG_IS_TODAY_BUTTON_ENABLED, mode.allowToday);
        args.putBoolean(ARG_IS_RESET_BUTTON_ENABLED, mode.allowReset);
        return args;
    }

    /**
     * Must run after the binding is inflated and before presenter.attachView, whose results are
     * drawn into these fields.
     */
    private void bindViews() {
        toolbar = binding.toolbar;
        collapsingToolbar = binding.collapsingToolbar;
        appBarLayout = binding.appBar;
        subtitleView = binding.secondText;
        headerText = binding.firstText;
        todayButton = binding.fourthText;
        resetButton = binding.thirdText;
        calendarView = binding.calendar;
    }

    @Override
    protected String getToolbarTitle() {
        // Resolves the title resource id that createArguments stored.
        return getString(getArguments().getInt(ARG_PICKER_TITLE));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showTitle(String title) {
        collapsingToolbar.setTitle(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    @Override
    public void setTodayEnabled() {
        // Visibility follows the mode's today flag, so for modes without it the button stays gone
        // even when the presenter enables it.
        AppUtils2.setVisibleOrGone(getArguments().getBoolean(ARG_IS_TODAY_BUTTON_ENABLED, false), todayButton);
    }

    @Override
    public void showDefaultTitle() {
        // The empty subtitle removes the year text left from a previously shown date.
        collapsingToolbar.setTitle(getString(Strings.no_date_selected));
        subtitleView.setText("");
    }

    @Override
    public void showToday() {
        // Moves the calendar to today's month and redraws its decorators, so that each
        // DateHighlightDecorator runs its today check again.
        calendarView.setCurrentDate(new Date());
        calendarView.invalidateDecorators();
    }

    @Override
    public void setResetEnabled() {
        // Visibility follows the mode's reset flag, so modes without it keep the button gone even
        // when the presenter enables it.
        AppUtils2.setVisibleOrGone(getArguments().getBoolean(ARG_IS_RESET_BUTTON_ENABLED, false), resetButton);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that presenter is already set when onCreateView calls
        // attachView.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // create the view
        binding = CalendarCollapsingBinding.inflate(inflater, container, false);
        bindViews();

        // attach view
        presenter.attachView(this);

        // The int overload of setText treats the value as a string resource id, so the header
        // shows the mode's title.
        headerText.setText(getArguments().getInt(ARG_PICKER_TITLE));

        ViewHelpers.clearToolbarTitle(toolbar);
        setupToolbar();

        // Calendar selections reach onDateSelected through this listener.
        calendarView.setOnDateChangedListener(this);

        // fetch values from arguments
        boolean isPastDaysAllowed = getArguments().getBoolean(ARG_IS_PAST_DAYS_ALLOWED, false);
        // The defaults differ when an argument is absent: past days are off and future days are
        // on.
        boolean isFutureDaysAllowed = getArguments().getBoolean(ARG_IS_FUTURE_DAYS_ALLOWED, true);
        CalendarDay calendar = CalendarDay.today();

        // Without past days the minimum is the first of the current month, not today, and without
        // future days today is the maximum. Example: on the 15th with past days off, days 1 to 14
        // stay in range but PastDateFilter shows them disabled, and earlier months cannot be
        // reached.
        calendarView.state().edit()
                .setMinimumDate(isPastDaysAllowed ? null : CalendarDay.from(calendar.getYear(), calendar.getMonth(), 1))
                .setMaximumDate(isFutureDaysAllowed ? null : calendar)
                .commit();

        // The filters disable days on the blocked side of today that the minimum and maximum range
        // still shows.
        if (!isPastDaysAllowed) calendarView.addDecorator(new PastDateFilter());
        if (!isFutureDaysAllowed) calendarView.addDecorator(new FutureDateFilter());

        // Week day and month names come from string-array resources.
        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(TextArrays.week_days)));
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(TextArrays.months)));

        boolean todayEnabled = getArguments().getBoolean(ARG_IS_TODAY_BUTTON_ENABLED, false);
        boolean resetEnabled = getArguments().getBoolean(ARG_IS_RESET_BUTTON_ENABLED, false);

        // Listeners are attached only when the mode enables the button; the presenter sets its
        // visibility later through setTodayEnabled and setResetEnabled.
        if (todayEnabled) {
            todayButton.setOnClickListener(view -> tracedTodayClick(this, view));
        }

        if (resetEnabled) {
            resetButton.setOnClickListener(view -> tracedResetClick(this, view));
        }

        // Fades the header and subtitle as the app bar collapses.
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffset);

        ViewHelpers.applyCollapsingTypeface(getContext(), collapsingToolbar);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy rather than onDestroyView, so the presenter keeps its held request
        // across view recreation, and attachView runs again on each onCreateView.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops the binding reference once the view is destroyed.
        binding = null;
        super.onDestroyView();
    }

    // Click handlers wrapped in a trace section around the actual handling
    private static void tracedTodayClick(PickerFragment fragment, View view) {
        // begin and end bracket the click, and the finally block ends the section even when the
        // handler throws.
        TraceSection.begin(view);
        try {
            fragment.onTodayClicked(view);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedResetClick(PickerFragment fragment, View view) {
        // Same bracketing as the today click, around the reset handler.
        TraceSection.begin(view);
        try {
            fragment.onResetClicked(view);
        } finally {
            TraceSection.end();
        }
    }

    private void onTodayClicked(View view) {
        presenter.onSelectToday();
    }

    private void onResetClicked(View view) {
        presenter.onReset();
    }

    private void onAppBarOffset(AppBarLayout appBarLayout, int offset) {
        // Fades three times faster than the collapse. Example: with a total scroll range of 300
        // and an offset of -50, alpha is 1 - 150/300 = 0.5, and from an offset of -100 onward it
        // stays at 0.
        float alpha = Math.max(0,
                1 - Math.abs(3.0f * offset) / appBarLayout.getTotalScrollRange());
        headerText.setAlpha(alpha);
        subtitleView.setAlpha(alpha);
    }

    @Override
    public boolean isMultipleEditsAllowed() {
        // Returns false when there are no arguments, and true when arguments exist but lack the
        // key.
        return getArguments() != null && getArguments().getBoolean(ARG_IS_MULTIPLE_EDITS_ALLOWED, true);
    }

    @Override
    public boolean isDeselectAllowed() {
        // Returns false both when there are no arguments and when the key is absent.
        return getArguments() != null && getArguments().getBoolean(ARG_IS_DESELECT_ALLOWED, false);
    }

    /**
     * Apply the date to presenter
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        // Passes the selected flag unchanged; the presenter itself ignores deselect events.
        presenter.applyDate(date.getDate(), selected);

    }

    /**
     * Show the date in calendar view
     */
    @Override
    public void showDate(Date date) {
        // Each call adds another decorator instead of replacing an earlier one.
        calendarView.addDecorator(new DateHighlightDecorator(getContext(), date));
        calendarView.setCurrentDate(date);
        calendarView.setSelectedDate(date);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    /**
     * Stores the mode's values as fragment arguments, so they are available again after the
     * fragment is recreated.
     */
    public static PickerFragment newInstance(PickerMode mode, boolean isDeselectAllowed) {
        Bundle args = createArguments(mode, isDeselectAllowed);
        PickerFragment fragment = new PickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each constant fixes the title and five flags in constructor order: past days, future days,
     * multiple edits, today button and reset button. DAILY_LOGS_DATE is the only mode with past
     * days, today and reset on and with future days and multiple edits off; DUE_DATE and
     * SCHEDULED_DATE differ only in their title.
     */
    public enum PickerMode {
        DUE_DATE(Strings.due_date, false, true, true, false, false),
        DAILY_LOGS_DATE(Strings.daily_logs_date, true, false, false, true, true),
        SCHEDULED_DATE(Strings.scheduled_date, false, true, true, false, false);

        @StringRes
        final int titleRes;
        final boolean allowPastDays;
        final boolean allowFutureDays;
        final boolean allowMultipleEdits;
        final boolean allowToday;
        final boolean allowReset;
        PickerMode(@StringRes int titleRes, boolean allowPastDays, boolean allowFutureDays, boolean allowMultipleEdits, boolean allowToday, boolean allowReset) {
            this.titleRes = titleRes;
            this.allowPastDays = allowPastDays;
            this.allowFutureDays = allowFutureDays;
            this.allowMultipleEdits = allowMultipleEdits;
            this.allowToday = allowToday;
            this.allowReset = allowReset;
        }
    }
}
