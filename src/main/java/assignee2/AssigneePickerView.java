/*
 * Contract the picker presenter uses to hand user types to the screen and to read its tab mode.
 */
package assignee2;

import R.MvpView;

import com.evrinex.bim.docs.data.model.user.Assignee;

import java.util.List;

public interface AssigneePickerView extends MvpView {

    void showUserTypes(List<Assignee.UserType> userType);

    AssigneePickerFragment.AssigneeTabs getAssigneeTabs();
}
