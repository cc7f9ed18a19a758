/*
 * Holds the state of one text edit request and turns view events into results sent back through
 * the EditRequest. attachView loads the request once, from initValue when none is cached, then
 * replays the content and any pending confirm dialog to each newly attached view. Subclasses
 * decide whether clearing is offered and how a changed edit is shown. Every method that reads
 * request.value() needs the request to have loaded.
 */
package app.ui.edit;

import com.evrinex.bim.docs.data.model.base.subject.Request;

import R.BasePresenter;

import app.util.AppUtils;

import rx.Observable;

/**
 * Presenter for the text edit screen.
 */

public abstract class EditPresenter<T extends EditView> extends BasePresenter<T>  {

  private final EditRequest initValue;

  protected boolean changed = false; // whether the field has changed
  /**
   * Set by requestDialog and cleared by either dialog outcome; it outlives a view detach so the
   * dialog can be shown again.
   */
  private boolean dialogPending = false;

  /**
   * Null until the first load completes, then reused by later attaches.
   */
  protected Request<EditTextData> request;

  public EditPresenter(EditRequest initValue) {
    this.initValue = initValue;
  }

  protected abstract boolean allowsEmptyValue();

  protected abstract void onValueChanged(String text);

  private Observable<Request> toSingle(Request value) {
    // A null value falls back to the request's own initial-value stream.
    return value != null ? Observable.just(value) : (Observable) initValue.getInitValue();
  }

  private Request storeRequest(Request value) {
    request = value;
    return value;
  }

  private void deliverRequest(Request ignored) {
    if (isViewAttached()) {
      getMvpView().showContent(request.value());
    }
  }

  @Override
  public void attachView(T view) {
    super.attachView(view);
    // attach initial value
    changed = false;
    if (request == null) {
      // request is null on this branch, so toSingle always switches to initValue.getInitValue();
      // the result is stored before delivery, and delivery is skipped if the view detached
      // meanwhile.
      attachSubscription(Observable.just(request)
          .switchMap(this::toSingle)
          .map(this::storeRequest)
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(this::deliverRequest));
    } else if (isViewAttached()) {
      getMvpView().showContent(request.value());
    }
    if (dialogPending && isViewAttached()) {
      getMvpView().showDialog();
    }
  }

  public void clearDialogFlag() {
    dialogPending = false;
  }

  public void clearAndDismiss() {
    dialogPending = false;
    // send empty result
    final EditTextData data = new EditTextData(null, "", null, 0, request.value().isRequired());
    initValue.sendResult(request.requestCode(), data);
  }

  protected boolean isWithinLimit(String content) {
    final EditTextData data = request.value();
    // Inclusive: with maxChars 10, 10 chars pass and 11 fail.
    return content.length() <= data.getMaxChars();
  }

  public void submitResult() {
    final EditTextData data = request.value();
    String content = data.getContent();

    // A required field with null content is sent as an empty string; an optional one keeps null.
    if (AppUtils.isNullOrEmpty(data.getContent()) && data.isRequired()) {
      content = "";
    }
    final EditTextData res = new EditTextData(data.getTitle(), content, data.getHint(),
        data.getMaxChars(), data.isRequired());
    initValue.sendResult(request.requestCode(), res);
  }

  public void requestDialog() {
    dialogPending = true;
    if (isViewAttached()) {
      getMvpView().showDialog();
    }
  }

  public void submitValue(String s) {
    // Over-limit text sends nothing and gives no feedback here.
    if (isWithinLimit(s)) {
      EditTextData data = request.value();
      final EditTextData res = new EditTextData(data.getTitle(), s, data.getHint(),
          data.getMaxChars(), data.isRequired());
      initValue.sendResult(request.requestCode(), res);
    }
  }

  public void onTextChanged(String s) {
    if (!changed) {
      // Sticky: once the text differs from the loaded content, changed stays true until the next
      // attachView, even if the original text is typed back.
      changed = !AppUtils.areStringsEqual(request.value().getContent(), s);
    }
    if (changed && isViewAttached()) {
      onValueChanged(s);
    }
  }

}
