package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.res.DimenIds;
import app.res.ResourceIds2;

/**
 * Dialog which allows you to select a date.
 */
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    /**
     * Receives the picked date, or null if the picked values could not be parsed.
     */
    public interface DateSelectedListener {
        void onDateSelected(Date date);
    }

    @Nullable
    private Date date;

    private DateSelectedListener listener;
    /**
     * Filled in onCreateDialog from the start date; month is 0-based.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    private DatePickerDialog datePickerDialog = null;

    public DatePickerFragment() {
    }

    /**
     * A null date makes the picker open on the current date.
     */
    public static DatePickerFragment newInstance(@Nullable final Date date) {
        final DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.date = date;
        final Bundle args = new Bundle();
        args.putSerializable("date", date);
        newFragment.setArguments(args);
        return newFragment;
    }

    public void setListener(final DateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the dialog instance between configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();

        if (date == null && getArguments() != null) {
            date = (Date) getArguments().getSerializable("date");
        }
        if (date != null) {
            c.setTime(date);
        }

        // Obtain the year, month and date field from the calendar
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, for example March is 2, which is the form DatePickerDialog
        // expects.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it. Note that
        // Theme is set here!
        datePickerDialog =
                new DatePickerDialog(
                        getActivity(),
                        DimenIds.datePickerTheme,
                        this,
                        year,
                        month,
                        day);

        datePickerDialog.setTitle(ResourceIds2.datePickerTitle);
        datePickerDialog.getDatePicker().updateDate(year, month, day);
        // Hide the first element of the picker's nested layout
        ((LinearLayout) ((LinearLayout) datePickerDialog.getDatePicker()
                .getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(
                View.GONE);
        return datePickerDialog;
    }

    @Override
    public void onDateSet(final DatePicker view, final int selYear, final int selMonth,
                          final int selDay) {
        Date resultDate = null;
        // selMonth is 0-based, hence the +1. For example 2024, 2, 5 becomes "2024-3-5";
        // SimpleDateFormat accepts single-digit month and day fields when parsing.
        final String selectedDate = selYear + "-" + (selMonth + 1) + "-"
                + selDay;
        final SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");

        try {
            // The result is midnight of that day in the default time zone.
            resultDate = format.parse(selectedDate);
        } catch (final Exception ex) {
            // On failure resultDate stays null, and the listener is still called with null.
            timber.log.Timber.e(ex, "Error in parsing date");
        }

        // setListener must be called before the user picks a date, because listener is used
        // without a null check.
        listener.onDateSelected(resultDate);
    }

    @Override
    public void onDestroyView() {
        // Keep the retained dialog from being dismissed together with the view
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }
}
