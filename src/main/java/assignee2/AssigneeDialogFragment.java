/*
 * Abstract base for assignee list fragments that show AssigneeEntity rows through an
 * AssigneeListAdapter. Callers pass an already built subclass instance to the factory, which fills
 * that instance's argument bundle with the user type, the empty-selection and raw-list flags and
 * an optional issue id, then returns the same instance. In onCreate the activity component injects
 * the session, and the adapter is then built from that session and the empty-selection flag.
 * getAdapter hands that adapter to the base list fragment.
 */
package assignee2;

import app.sync.SessionUserSync;

import android.os.Bundle;

import androidx.annotation.Nullable;

import assignee.AssigneeListFragment;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

public abstract class AssigneeDialogFragment extends AssigneeListFragment<AssigneeEntity> {
    private AssigneeListAdapter<AssigneeEntity> adapter;
    /**
     * Package-private so the members injector in this package can assign it. It must be set before
     * the adapter is built in onCreate.
     */
    SessionUserSync session;

    public static AssigneeDialogFragment newInstance(Assignee.UserType userType,
                                                     Boolean isShowingEmptySelection,
                                                     Boolean isRawList,
                                                     AssigneeDialogFragment dfInstance) {
        return newInstanceWithIssue(userType, isShowingEmptySelection, isRawList, dfInstance, null);
    }

    public static AssigneeDialogFragment newInstanceWithIssue(Assignee.UserType userType,
                                                              Boolean isShowingEmptySelection,
                                                              Boolean isRawList,
                                                              AssigneeDialogFragment dfInstance, String issueId) {
        // Starts from the base fragment's arguments for the user type and adds its own keys.
        // issueId may be null, and newInstance always passes null.
        final Bundle args = AssigneeListFragment.createArguments(userType);
        args.putBoolean("arg_is_showing_empty_selection", isShowingEmptySelection);
        args.putBoolean("arg_is_raw_list", isRawList);
        args.putString("issue_id", issueId);
        dfInstance.setArguments(args);
        return dfInstance;
    }

    @Override
    public SelectableListAdapter<AssigneeEntity> getAdapter() {
        return this.adapter;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject the presenter dependency
        getActivityComponent().inject(this);

        // The adapter is built only once, so a second onCreate on the same instance keeps the
        // existing adapter. It runs after injection because it needs the session.
        if (adapter == null) {
            final boolean isShowingEmptySelection = getArguments().getBoolean("arg_is_showing_empty_selection");
            adapter = new AssigneeListAdapter<>(session, this, isShowingEmptySelection);
        }
    }
}
