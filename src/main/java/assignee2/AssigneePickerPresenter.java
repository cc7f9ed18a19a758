/*
 * Presenter for the picker. It decides which user-type tabs to show and forwards search text to a
 * shared SearchTextSubject.
 */
package assignee2;

import R.BasePresenter;
import app.search.SearchTextSubject;
import com.evrinex.bim.docs.data.model.user.Assignee;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The basic implementation of the assignee picker presenter
 */
public class AssigneePickerPresenter extends BasePresenter<AssigneePickerView> {

    private final SearchTextSubject selectionSubject;

    public AssigneePickerPresenter(SearchTextSubject selectionSubject) {
        this.selectionSubject = selectionSubject;
    }

    /**
     * Callback to be invoked when the view has been bound to this presenter.
     *
     * @param view the view to attach
     */
    @Override
    public void attachView(final AssigneePickerView view) {
        super.attachView(view);
        // Emitting null resets any earlier search text when a view attaches.
        selectionSubject.emit(null);

        final AssigneePickerFragment.AssigneeTabs assigneeTabs = getMvpView().getAssigneeTabs();
        List<Assignee.UserType> userTypes = null;

        // ALL gives every UserType constant in declaration order. ONLY_ASSIGNEE gives a list
        // holding only USER.
        switch (assigneeTabs) {
            case ALL:
                userTypes = Arrays.asList(Assignee.UserType.values());
                break;
            case ONLY_ASSIGNEE:
                userTypes = Collections.singletonList(Assignee.UserType.USER);
                break;
        }
        getMvpView().showUserTypes(userTypes);
    }

    public void clearSearch() {
        // Null is the cleared value, the same value attachView emits.
        selectionSubject.emit(null);
    }

    public void onSearchQueryChanged(String newText) {
        // Each change, including an empty string, is forwarded unchanged.
        selectionSubject.emit(newText);
    }
}
