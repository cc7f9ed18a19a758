/*
 * Screen for picking a single calendar date, configured entirely by an argument Bundle built from
 * a DatePickerMode preset and a deselect flag. onCreate injects the presenter, and onCreateView
 * binds the views, attaches the presenter and applies the arguments to the calendar: range limits,
 * disabling decorators, formatters and optional today/reset buttons. Calendar taps and button
 * clicks go to the presenter, which calls back into the show and select methods here to update the
 * title, year and selection. The presenter is detached in onDestroy.
 */
package com.evrinex.bim.docs.ui.common.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Date;

import errors.ErrorInfo;

import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

/**
 * Fragment containing the 'date picker' view.
 */
public class DatePickerFragment extends BaseFragment
        implements
        OptionsMenuHost,
        OnDateSelectedListener {

    public static final String TAG = DatePickerFragment.class.getSimpleName();

    /**
     * Argument keys written by buildArguments and read back throughout the fragment's lifecycle.
     */
    public static final String ARG_PICKER_TITLE = "arg_picker_title";
    public static final String ARG_IS_DESELECT_ALLOWED = "arg_is_deselect_allowed";
    public static final String ARG_IS_MULTIPLE_EDITS_ALLOWED = "arg_is_multiple_edits_allowed";
    public static final String ARG_IS_PAST_DAYS_ALLOWED = "arg_is_past_days_allowed";
    public static final String ARG_IS_FUTURE_DAYS_ALLOWED = "arg_is_future_days_allowed";
    public static final String ARG_IS_TODAY_BUTTON_ENABLED = "arg_is_today_button_enabled";
    public static final String ARG_IS_RESET_BUTTON_ENABLED = "arg_is_reset_button_enabled";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.date_picker_year)
    TextView mYear;
    @BindView(R.id.date_picker_title)
    TextView mDatePickerTitle;
    @BindView(R.id.today_button)
    TextView mTodayButton;

    @BindView(R.id.reset_button)
    View mResetButton;

    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;

    /**
     * Expected to be filled by getComponent().inject(this) in onCreate. It is attached in
     * onCreateView and detached in onDestroy, so it must exist before the view is created.
     */
    DownloadResult presenter;

    /**
     * Kept so selectDate can remove the previous selection highlight before adding a new one.
     */
    private SelectedDateDecorator mSelectedDateDecorator;


    /**
     * Copies every flag of the mode into the Bundle, plus the caller's deselect flag, which the
     * mode does not carry.
     */
    @NonNull
    protected static Bundle buildArguments(DatePickerMode mode,
                                           boolean isDeselectEnabled) {
        Bundle result = new Bundle();
        result.putInt(DatePickerFragment.ARG_PICKER_TITLE, mode.titleRes);
        result.putBoolean(DatePickerFragment.ARG_IS_PAST_DAYS_ALLOWED, mode.pastDaysAllowed);
        result.putBoolean(DatePickerFragment.ARG_IS_FUTURE_DAYS_ALLOWED, mode.futureDaysAllowed);
        result.putBoolean(DatePickerFragment.ARG_IS_MULTIPLE_EDITS_ALLOWED, mode.multipleEditsAllowed);
        result.putBoolean(DatePickerFragment.ARG_IS_DESELECT_ALLOWED, isDeselectEnabled);
        result.putBoolean(DatePickerFragment.ARG_IS_TODAY_BUTTON_ENABLED, mode.todayButtonEnabled);
        result.putBoolean(DatePickerFragment.ARG_IS_RESET_BUTTON_ENABLED, mode.resetButtonEnabled);

        return result;
    }

    @Override
    protected String getToolbarTitle() {
        // Assumes arguments were set, as newInstance does; the stored int is a string resource id.
        return getString(getArguments().getInt(ARG_PICKER_TITLE));
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Moves the calendar back to today's month before clearing, so the user is not left on the
     * month of the old selection.
     */
    @Override
    public void clearSelectedDate() {
        mCalendarView.setCurrentDate(new Date());
        mCalendarView.clearSelection();
    }

    private void onTodayClicked(View view) {
        presenter.selectToday();
    }

    @Override
    public void showUnspecifiedDate() {
        // Shows the "unspecified" text in place of a date and blanks the year, rather than leaving
        // the last date visible.
        mCollapsingToolbarLayout.setTitle(getString(R.string.unspecified));
        mYear.setText("");
    }

    private void onResetClicked(View view) {
        presenter.resetDate();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void showDate(String date) {
        mCollapsingToolbarLayout.setTitle(date);
    }

    @Override
    public void showYear(String year) {
        mYear.setText(year);
    }

    @Override
    public void selectDate(Date date) {
        // The previous selection decorator is replaced on every call, alongside the selection itself.
        if (mSelectedDateDecorator != null) {
            mCalendarView.removeDecorator(mSelectedDateDecorator);
        }
        mSelectedDateDecorator = new SelectedDateDecorator(getContext(), date);
        mCalendarView.addDecorator(mSelectedDateDecorator);
        // setCurrentDate pages the calendar to the month of the date, so the new selection is on
        // screen.
        mCalendarView.setCurrentDate(date);
        mCalendarView.setSelectedDate(date);
    }

    @Override
    public void updateTodayButton() {
        // Shows the button only when the arguments enable it; the click listener itself is set in
        // onCreateView.
        final boolean enabled = getArguments().getBoolean(ARG_IS_TODAY_BUTTON_ENABLED, false);
        ViewUtils2.setVisibleOrGone(enabled, mTodayButton);
    }

    @Override
    public void updateResetButton() {
        final boolean enabled = getArguments().getBoolean(ARG_IS_RESET_BUTTON_ENABLED, false);
        ViewUtils2.setVisibleOrGone(enabled, mResetButton);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Calculate the percentage of alpha value which should be applied to
        // the title and year text fields, proportional to the offset of the
        // app bar.
        float alpha = Math.max(0, 1 - Math.abs((3.0f * offset)) / appBarLayout.getTotalScrollRange());

        // With a total scroll range of 300 and an offset of -50, alpha is 1 - 150/300 = 0.5. At an
        // offset of -100 it reaches 0, and any further collapse is clamped to 0, so both texts
        // fade out within the first third of the collapse.
        mDatePickerTitle.setAlpha(alpha);
        mYear.setAlpha(alpha);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker_fragment, container, false);
        // Views are bound before any field below is touched, and the presenter is attached only
        // after binding, so its callbacks find the views in place.
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        mDatePickerTitle.setText(getArguments().getInt(ARG_PICKER_TITLE));

        ViewUtils.setupNavigation(mToolbar);

        setupToolbar();

        mCalendarView.setOnDateChangedListener(this);

        // When the keys are missing, past days default to not allowed and future days to allowed.
        final boolean pastDaysAllowed =
                getArguments().getBoolean(ARG_IS_PAST_DAYS_ALLOWED, false);
        final boolean futureDaysAllowed =
                getArguments().getBoolean(ARG_IS_FUTURE_DAYS_ALLOWED, true);

        CalendarDay today = CalendarDay.today();

        // A null bound leaves that side open. When past days are not allowed, the minimum is the
        // first day of the current month, not today, so earlier days of this month stay in range
        // and are left to the decorator added below. When future days are not allowed, the maximum
        // is today.
        mCalendarView.state().edit()
                .setMinimumDate(pastDaysAllowed ? null : CalendarDay.from(today.getYear(), today.getMonth(), 1))
                .setMaximumDate(futureDaysAllowed ? null : today)
                        .commit();

        if (!pastDaysAllowed) {
            mCalendarView.addDecorator(new UserInfo());
        }
        if (!futureDaysAllowed) {
            mCalendarView.addDecorator(new FutureDaysDisabledDecorator());
        }

        // Weekday and month labels come from string arrays rather than the calendar's built-in
        // formatting.
        mCalendarView.setWeekDayFormatter(new ArrayWeekDayFormatter((getResources().getTextArray(R.array.date_picker_custom_weekdays))));
        mCalendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.date_picker_custom_months)));


        final boolean isTodayButtonEnabled =
                getArguments().getBoolean(ARG_IS_TODAY_BUTTON_ENABLED, false);
        final boolean isResetButtonEnabled =
                getArguments().getBoolean(ARG_IS_RESET_BUTTON_ENABLED, false);

        // Listeners are set only for enabled buttons; their visibility is handled separately by
        // updateTodayButton and updateResetButton.
        if (isTodayButtonEnabled) mTodayButton.setOnClickListener(this::onTodayClicked);
        if (isResetButtonEnabled) mResetButton.setOnClickListener(this::onResetClicked);

        mAppBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        ViewUtils.applyCollapsingToolbarStyle(getContext(), mCollapsingToolbarLayout);

        return view;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Forwards both selections and deselections as a Date; whether a deselection is accepted
        // is decided by the presenter.
        presenter.onDateSelected(date.getDate(), selected);
    }

    @Override
    public boolean isDeselectAllowed() {
        // Guards against missing arguments, and is false by default.
        return (getArguments() != null) && getArguments().getBoolean(ARG_IS_DESELECT_ALLOWED, false);
    }

    @Override
    public boolean isMultipleEditsAllowed() {
        // True by default when the key is absent, but false when there are no arguments at all.
        return (getArguments() != null) && getArguments().getBoolean(ARG_IS_MULTIPLE_EDITS_ALLOWED, true);
    }

    @Override
    public void onDestroy() {
        // Detached before the base teardown, so the presenter stops calling into this fragment.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Preferred factory: the Bundle built here is what every getArguments() read in this fragment
     * depends on.
     */
    public static DatePickerFragment newInstance(DatePickerMode mode,
                                                 boolean isDeselectEnabled) {
        Bundle args = buildArguments(mode, isDeselectEnabled);

        DatePickerFragment dateFragment = new DatePickerFragment();
        dateFragment.setArguments(args);

        return dateFragment;
    }

    /**
     * Different presets of fragment configurations.
     */
    public enum DatePickerMode {
        /**
         * Arguments: title, past days, future days, multiple edits, today button, reset button.
         * DUE_DATE and SCHEDULED_DATE differ only in title. DAILY_LOGS_DATE is the only preset
         * that allows past days, blocks future ones, allows a single edit and shows both buttons.
         */
        DUE_DATE(R.string.due_date, false, true, true, false, false),
        DAILY_LOGS_DATE(R.string.change_date, true, false, false, true, true),
        SCHEDULED_DATE(R.string.schedule_date, false, true, true, false, false);

        /**
         * Read only by buildArguments, which turns the preset into fragment arguments.
         */
        @StringRes
        final int titleRes;

        final boolean pastDaysAllowed;

        final boolean futureDaysAllowed;

        final boolean multipleEditsAllowed;

        final boolean todayButtonEnabled;

        final boolean resetButtonEnabled;

        DatePickerMode(@StringRes int titleRes,
                       boolean pastDaysAllowed,
                       boolean futureDaysAllowed,
                       boolean multipleEditsAllowed,
                       boolean todayButtonEnabled,
                       boolean resetButtonEnabled) {
            this.titleRes = titleRes;
            this.pastDaysAllowed = pastDaysAllowed;
            this.futureDaysAllowed = futureDaysAllowed;
            this.multipleEditsAllowed = multipleEditsAllowed;
            this.todayButtonEnabled = todayButtonEnabled;
            this.resetButtonEnabled = resetButtonEnabled;
        }
    }
}
