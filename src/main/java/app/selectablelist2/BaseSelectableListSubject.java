/*
 * Abstract BaseSelectableFragment specialised to one filter status type S.
 */
package app.selectablelist2;

import app.issue.model.FilterStatus;
import app.ui.presenter.BaseSelectableFragment;

public abstract class BaseSelectableListSubject<S extends FilterStatus> extends BaseSelectableFragment<S> {
}
