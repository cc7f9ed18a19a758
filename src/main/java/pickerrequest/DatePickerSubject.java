package pickerrequest;

import androidx.annotation.Nullable;

import java.util.Date;

import rx.Observable;

/**
 * Asks the date picker for a date and emits the date the user picks.
 */
public interface DatePickerSubject {

    /**
     * Opens the picker on the given date (today when null) and emits the picked date.
     */
    Observable<Date> requestDate(@Nullable Date date);

    /**
     * As {@link #requestDate(Date)}, as an RxJava 2 stream.
     */
    io.reactivex.Observable<Date> requestDateAsV2(Date date);
}
