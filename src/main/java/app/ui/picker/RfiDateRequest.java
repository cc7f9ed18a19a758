/*
 * A result request for a Date that implements DatePickerSubject by calling requestResult with the
 * CREATE_RFI code. requestDateAsV2 wraps that same call in an RxJava 2 Observable through
 * ObservableUtils, while requestDate returns the RxJava 1 Observable directly.
 */
package app.ui.picker;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pickerrequest.DatePickerSubject;

import rx.Observable;


import interop.ObservableUtils;

/**
 * A result request for a date picked in the date picker
 */
public class RfiDateRequest extends ResultRequest<Date> implements DatePickerSubject {

    /**
     * Codes are sent by ordinal (CREATE_ISSUE 0, CREATE_CHECKLIST 1, CREATE_RFI 2), so reordering
     * the constants changes the numbers that DatePickerPresenter compares against.
     */
    public enum RequestCode {
        CREATE_ISSUE,
        CREATE_CHECKLIST,
        CREATE_RFI
    }

    @Override
    @NotNull
    public io.reactivex.Observable<Date> requestDateAsV2(@NotNull Date date) {
        return ObservableUtils.toV2Observable(requestResult(RequestCode.CREATE_RFI.ordinal(), date));
    }

    @Override
    @NotNull
    public Observable<Date> requestDate(@Nullable Date date) {
        return requestResult(RequestCode.CREATE_RFI.ordinal(), date);
    }
}
