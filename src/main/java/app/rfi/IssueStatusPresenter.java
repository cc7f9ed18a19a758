package app.rfi;

import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

import app.assignee.AppContextProvider;
import app.util.AppUtils2;

/**
 * Presenter for a single-selection list of issue statuses; sends the picked status back as the request's result.
 *
 * @param <S> the issue status type
 */
public abstract class IssueStatusPresenter<S extends BaseIssueStatus> extends SingleSelectionPresenter<IssueStatusItem<S>, ResultRequest<IssueStatusItem<S>>, SingleSelectableListMvpView<IssueStatusItem<S>>> {

    private final ResultRequest<IssueStatusItem<S>> resultRequest;
    private final List<IssueStatusItem<S>> statuses;

    private Request<IssueStatusItem<S>> request;

    public IssueStatusPresenter(ResultRequest<IssueStatusItem<S>> request, AppContextProvider appContextProvider) {
        super(request);
        this.resultRequest = request;

        // Items and their titles are built once here; getSortedItemsList returns this same list
        // every time.
        statuses = new ArrayList<>();
        for (S status : getStatuses()) {
            statuses.add(new IssueStatusItem<>(status, appContextProvider.getString(status.getTitleResId())));
        }
    }

    /**
     * Called from the constructor, before subclass fields are set, so implementations must not
     * depend on them.
     */
    protected abstract Iterable<S> getStatuses();

    // Emits the given request, or the initial one while none has been set yet
    private rx.Observable<? extends Request<IssueStatusItem<S>>> toRequestObservable(Request<IssueStatusItem<S>> request) {
        return request != null ? rx.Observable.just(request) : this.resultRequest.getInitValue();
    }

    private void setRequest(Request<IssueStatusItem<S>> request) {
        this.request = request;
    }

    @Override
    public void attachView(SingleSelectableListMvpView<IssueStatusItem<S>> view) {
        super.attachView(view);

        // Starts from the stored request or, while it is still null, the request's initial value,
        // then stores the result through setRequest.
        attachSubscription(
                rx.Observable.just(request)
                        .switchMap(this::toRequestObservable)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::setRequest)
        );
    }

    @Override
    public void onItemClicked(IssueStatusItem<S> item, Boolean isSelected) {
        // Needs request to be set, which happens only after the attachView subscription has
        // delivered; a click before that waits for the request's initial value.
        if (request == null) {
            attachSubscription(
                    rx.Observable.just(request)
                            .switchMap(this::toRequestObservable)
                            .take(1)
                            .compose(AppUtils2.getIoMainTransformer())
                            .subscribe(r -> {
                                setRequest(r);
                                resultRequest.sendResult(r.requestCode(), item);
                            })
            );
            return;
        }
        resultRequest.sendResult(request.requestCode(), item);
    }

    /**
     * The list keeps the order getStatuses() yielded; nothing here sorts it.
     */
    @Override
    protected rx.Observable<List<IssueStatusItem<S>>> getSortedItemsList() {
        return rx.Observable.just(statuses);
    }
}
