package app.issue.details;

import com.evrinex.bim360.docs.R;

import R.BaseHostFragment;

import app.issue.detail.CustomAttributeEditFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import lists.ListScreen;

/**
 * Holds the details of the issues it was opened for. The details page is added once into its own
 * container; a recreated view keeps the page already present.
 */
public class IssueDetailsFragment extends BaseHostFragment {

    private static final String ARG_MODE = "mode";
    private static final String ARG_ISSUE_IDS = "issueIds";

    /**
     * The ids are kept in the arguments in the order given; the mode tells whether the details
     * stand alone or beside a list.
     */
    public static IssueDetailsFragment newInstance(ListScreen.Mode mode, List<String> issueIds) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        args.putStringArrayList(ARG_ISSUE_IDS, new ArrayList<>(issueIds));
        IssueDetailsFragment fragment = new IssueDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty when the fragment was created without arguments, as the edit form's content.
     */
    @NonNull
    public List<String> getIssueIds() {
        Bundle args = getArguments();
        List<String> ids = args != null ? args.getStringArrayList(ARG_ISSUE_IDS) : null;
        return ids != null ? ids : new ArrayList<>();
    }

    @Nullable
    public ListScreen.Mode getMode() {
        Bundle args = getArguments();
        return args != null ? (ListScreen.Mode) args.getSerializable(ARG_MODE) : null;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.details_container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only details opened for issues hold the issue detail pager, whose info tab is
        // BribeRiaDetailFragment: it shows the selected issue, and the edit form's draft is none.
        if (getMode() != null && getChildFragmentById(R.id.details_container) == null) {
            // The details sit beside a list, so the back button is no arrow.
            showFragment(R.id.details_container, CustomAttributeEditFragment.newInstance(false, true));
        }
    }
}
