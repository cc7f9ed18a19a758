package app.owner;

import assignee2.AssigneePickerFragment;

import com.evrinex.bim.docs.data.model.filter.FilterType;

/**
 * Picks the owner of an issue: the assignee picker with its assignee pages on all tabs, which answer
 * the assignee request. Built with the no-argument constructor, which sets the arguments the
 * picker reads.
 */
public class OwnerPickerFragment extends AssigneePickerFragment {

    public OwnerPickerFragment() {
        setArguments(createArgs(PickerTitle.FILTER_BY_OWNER, AssigneeTabs.ALL, FilterType.ASSIGNEE));
    }
}
