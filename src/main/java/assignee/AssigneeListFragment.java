/*
 * An abstract fragment lists assignees of one user type for single selection and leaves the list
 * logic to a presenter that subclasses supply. onCreate reads the user type from the arguments.
 * onCreateView inflates the binding, binds the views, passes the raw-list flag to the presenter
 * and attaches it. onDestroyView detaches the presenter before it drops the binding, and while
 * attached the presenter drives the screen through setEmptySelectionVisible and setSearchText.
 */
package assignee;

import app.ui.binding.RecyclerListFrameBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

import errors.ErrorInfo;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import app.res.ResourceIds2;

import assignee2.AssigneeSelectionView;

public abstract class AssigneeListFragment<S extends AssigneeEntity>
        extends SingleSelectableListView<S, AssigneeSelectionView<S>> implements AssigneeSelectionView<S> {

    protected LinearLayout rootLayout;

    protected TextView emptyText;
    protected Assignee.UserType userType;
    private RecyclerListFrameBinding binding;

    /**
     * Must run after the binding is inflated and before the presenter attaches, because attaching
     * can call setEmptySelectionVisible, which uses these views.
     */
    private void bindViews() {
        rootLayout = binding.emptyState.getRoot();
        emptyText = binding.emptyState.titleView;
        recyclerView = binding.list;
    }

    private void updateEmptyText() {
        emptyText.setText(getResources().getString(ResourceIds2.empty_state_message));
    }

    @Override
    public abstract AssigneeListPresenter getPresenter();

    @Override
    public void setEmptySelectionVisible(boolean b) {
        // Switches between the empty-state layout and the list: true shows the empty state and
        // hides the list, and false does the reverse. The message text is set again on each call.
        updateEmptyText();
        AppUtils2.setVisibleOrGone(b, rootLayout);
        AppUtils2.setVisibleOrGone(!b, binding.list);
    }

    @Override
    public void setSearchText(String query) {
        // Before an adapter exists the query is dropped, not kept for later.
        if (getAdapter() != null) {
            getAdapter().setFilterText(query);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userType = (Assignee.UserType) getArguments().getSerializable("USER_TYPE_TAB");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerListFrameBinding.inflate(inflater, container, false);
        bindViews();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        final boolean rawList = getArguments().getBoolean("arg_is_raw_list", false);
        // The flag must reach the presenter before attachView, because attaching builds the
        // assignee source, which reads it. That source also calls getUserType, so onCreate must
        // already have run.
        getPresenter().setRawList(rawList);
        getPresenter().attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling setEmptySelectionVisible, which touches
        // binding.list, after the binding is cleared.
        getPresenter().detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public Assignee.UserType getUserType() {
        return userType;
    }

    /**
     * Stores the user type under the key that onCreate reads. The raw-list flag is not set here,
     * so onCreateView falls back to false.
     */
    public static Bundle createArguments(Assignee.UserType userType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_TYPE_TAB", userType);
        return bundle;
    }
}
