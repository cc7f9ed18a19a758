/*
 * Views that presenters drive; their only required callback is error display.
 */
package R;

import errors.ErrorInfo;

public interface MvpView {
    void showError(ErrorInfo errorInfo);
}
