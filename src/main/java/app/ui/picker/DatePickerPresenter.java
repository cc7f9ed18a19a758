/*
 * Drives the date picker screen. On attach it loads the pending date request, either the one
 * already held or the initial value from RfiDateRequest, and renders it. Calendar taps and the
 * today and reset buttons go through applyDate or onReset. These update the view and send the
 * chosen date, or null when it is cleared, back through RfiDateRequest under the request's code.
 * The resultSent flag limits sending to the first result unless the view allows multiple edits.
 */
package app.ui.picker;

import com.evrinex.bim.docs.data.model.base.subject.Request;

import app.issues.format.IssueDisplayHelper;

import R.BasePresenter;

import app.util.AppUtils2;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;

/**
 * Handles date actions
 */

public class DatePickerPresenter extends BasePresenter<PickerView> {
    private final IssueDisplayHelper formatter;
    private final RfiDateRequest resultSender;

    /**
     * Captured on each attachView; it is compared with the requested date and used by the today
     * button.
     */
    private Date today;
    /**
     * Set by onRequestResult; applyDate ignores taps while it is null, onReset expects it non-null.
     */
    private Request<Date> request;
    // this flag signifies that a result has already been sent.
    // further results are only sent if multiple edits are allowed
    private boolean resultSent = false;

    public DatePickerPresenter(IssueDisplayHelper formatter,
                               RfiDateRequest resultSender) {
        this.formatter = formatter;
        this.resultSender = resultSender;
    }

    /**
     * View calls are skipped while no view is attached, so rendering before attach or after detach
     * does nothing.
     */
    private void renderDate(Date date) {
        if (isViewAttached()) {
            getMvpView().showDate(date);
            getMvpView().showTitle(formatter.formatEmdDate(date));
            getMvpView().showSubtitle(formatter.formatYearDate(date));
        }
    }

    /**
     * An already loaded request is reused as is, and only a null request falls back to the
     * sender's initial value, so reattaching does not fetch again once a request is held.
     */
    private Observable<Request<Date>> resolveRequest(Request<Date> request) {
        return request != null
                ? Observable.just(request)
                : resultSender.getInitValue();
    }

    /**
     * Stores the request for later taps; a missing request, or one without a date, puts the view
     * back into the no-date state.
     */
    private void onRequestResult(Request<Date> request) {
        this.request = request;
        if (request == null || request.value() == null) {
            clearSelection();
        } else {
            renderDate(request.value());
            // Reset is offered as soon as a date is present, but the today button only when that
            // date falls on a different day from today.
            if (isViewAttached()) {
                getMvpView().setResetEnabled();
                if(!DateUtils.Companion.isSameDay(today, request.value())) {
                    getMvpView().setTodayEnabled();
                }
            }
        }
    }

    private void clearSelection() {
        if (isViewAttached()) {
            getMvpView().showDate(null);
            getMvpView().showDefaultTitle();
            getMvpView().showToday();
        }
    }

    @Override
    public void attachView(PickerView mvpView) {
        super.attachView(mvpView);
        // Refreshed on every attach so that it matches the day the view was shown.
        today = new Date();

        // sync the request queue
        attachSubscription(
                Observable.just(this.request)
                        .switchMap(this::resolveRequest)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onRequestResult));
    }

    public void applyDate(Date date, boolean selected) {
        // Taps are ignored until a request has loaded and while no view is attached.
        if (!isViewAttached() || request == null) {
            return;
        }
        boolean notify = false;
        // Deselect events, where selected is false, are ignored entirely.
        if (selected) {
            Date oldDate = request.value();
            // For CREATE_RFI requests the picked day gets the current hour, minute and second of
            // the wall clock, which changes the passed Date object itself.
            if(request.requestCode() == RfiDateRequest.RequestCode.CREATE_RFI.ordinal()) {
                Calendar calendar = Calendar.getInstance();
                date.setHours(calendar.get(Calendar.HOUR_OF_DAY));
                date.setMinutes(calendar.get(Calendar.MINUTE));
                date.setSeconds(calendar.get(Calendar.SECOND));
            }
            // A tap on a different day renders and sends the new date. A tap on the day already
            // chosen clears the selection and sends null only when the view allows deselect;
            // otherwise nothing is sent.
            if (!DateUtils.Companion.isSameDay(oldDate, date)) {
                renderDate(date);
                notify = true;
            } else if (getMvpView().isDeselectAllowed()) {
                clearSelection();
                notify = true;
                date = null;
            }
            // Example: with multiple edits off, the first change is sent and sets resultSent, and
            // a second change updates the view but sends nothing.
            if (notify && (!resultSent || getMvpView().isMultipleEditsAllowed())) {
                resultSender.sendResult(request.requestCode(), date);
                resultSent = true;
            }
        }
    }

    /**
     * Clears the view and sends null under the request's code, without the resultSent check that
     * applyDate applies.
     */
    public void onReset() {
        clearSelection();
        resultSender.sendResult(request.requestCode(), null);
    }

    public void onSelectToday() {
        // Takes the same path as a tap on today's cell, so the CREATE_RFI time adjustment and the
        // deselect rule both apply.
        applyDate(today, true);
    }
}
