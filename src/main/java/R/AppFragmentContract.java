package R;

import errors.ErrorCode;

/**
 * View that receives results posted to it.
 */
public interface AppFragmentContract extends MvpView {
  /**
   * Posts a result to this view.
   *
   * @param result The result that will be posted to the handler
   */
  void handleResult(ErrorCode result);
}
