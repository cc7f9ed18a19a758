/*
 * Hosts the viewer's sidebar panels and detail screens as child fragments and shows whatever
 * SidebarPresenter and RfiScreenNavigator ask for. List and create panels go into the sidebar
 * container, detail screens such as pickers, reviewers and distribution go into the detail
 * container, and the markup photo screen goes in as a full-screen root. Dependencies are injected
 * in onCreate, and the presenter is attached once the view exists and detached when it is
 * destroyed. The fragment is registered as the navigator's screen helper only between onStart and
 * onStop. Most show methods first check for an existing child of the same class, so repeated
 * requests add nothing.
 */
package app.viewer.sidebar;

import R.BackPressHandler;
import R.BaseHostFragment;
import app.ids.StringIds;
import app.issue.edit.IssueStatusFragment;
import app.issue.list.FieldIssuesFragment;
import app.issue.list.RfisFragment;
import logging.AppLogger;
import app.markup.ui.MarkupFragment;
import modelpart.PartFragment;
import app.modelproperties.PropertiesFragment;
import app.photos.PhotoGalleryFragment;
import app.reviewer.ui.CoReviewerFragment;
import app.reviewer.ui.CreateRfiFragment;
import app.reviewer.ui.DistributionListFragment;
import app.rfi.distribution.ManagerSelectFragment;
import app.rfi.distribution.RfiCommentFragment;
import app.rfi.distribution.RfiDistributionFragment;
import app.rfi.distribution.RfiReviewersFragment;
import welvatec.RfiScreenNavigator;
import app.sheets.SheetsFragment;
import app.storage.StorageType;
import app.state.ViewerState;
import app.sync.IssueSyncService;
import app.ui.picker.PickerFragment;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import errors.ErrorInfo;
import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;
import levels.LevelListFragment;
import markup.MarkupListFragment;
import rfi.assignee.AssigneePickerFragment;
import rfi.edit.CacheServiceImpl;
import app.issue.model.ProjectFile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.rfi.model.CreateRfiSource;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import java.util.List;

import javax.inject.Inject;

public class SidebarFragment extends BaseHostFragment implements SidebarView, BackPressHandler,
        RfiScreenNavigator.FragmentScreenHelper {

    /**
     * Drives the panel show methods through SidebarView while attached.
     */
    @Inject
    SidebarPresenter presenter;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    IssueSyncService issueSyncService;
    @Inject
    AssigneeListManager assigneeListManager;
    @Inject
    ViewerState viewerState;
    @Inject
    RfiScreenNavigator rfiScreenNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; this runs before onViewCreated, which needs the presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_sidebar, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaches before the view hierarchy goes away; the presenter checks isViewAttached before
        // calling any show method.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detachScreenHelper in onStop, so the registration spans only the period while
        // the fragment is started.
        rfiScreenNavigator.attachScreenHelper(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        rfiScreenNavigator.detachScreenHelper(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void showNoPanel() {
        // Removes only the issue-status and create-RFI panels; any list panel already shown stays
        // in the sidebar container.
        removeChildFragment(IssueStatusFragment.class);
        removeChildFragment(CreateRfiFragment.class);
    }

    @Override
    public void removeFragmentsScreen() {
        // Clears whatever detail screen is in the detail container; the sidebar panels are not
        // touched.
        removeFragmentByIdWithDefaultAnimation(StringIds.detail_container);
    }

    @Override
    public void openDocumentScreen(ProjectFile file, String hubId) {
        AppLogger.d("startViewerActivity: %s", file.getTitle());
        // The cast assumes the file is a FileEntity and throws ClassCastException otherwise. The
        // request is started on the host activity, so request code 6 arrives in the activity's
        // onActivityResult, not in this fragment.
        getActivity().startActivityForResult(
                ViewerActivity.createIntent(
                        getActivity(),
                        (FileEntity) file,
                        StorageType.STORAGE,
                        hubId,
                        IssueType.RFI_V2
                ), 6);
    }

    @Override
    public void openGalleryScreen(String id) {
        // A null id is only logged; no screen opens.
        if (id == null) {
            AppLogger.d("id is null when trying to openGallery()");
            return;
        }
        if (getChildFragment(PhotoGalleryFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, PhotoGalleryFragment
                    .newInstance(id, IssueType.RFI_V2));
        }
    }

    @Override
    public void showAssignToScreen(RfiV2Entity rfi) {
        // The check is by class only: while an AssigneePickerFragment for one RFI is shown, a
        // request for another RFI adds nothing.
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, AssigneePickerFragment
                    .newForEntity(rfi));
        }
    }

    @Override
    public void showDueDateScreen() {
        if (getChildFragment(PickerFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, PickerFragment
                    .newInstance(PickerFragment.PickerMode.DUE_DATE, false));
        }
    }

    @Override
    public void showManagerListScreen() {
        if (getChildFragment(ManagerSelectFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, ManagerSelectFragment.newInstance());
        }
    }

    @Override
    public void showCoReviewersScreen(List<String> companies) {
        if (getChildFragment(CoReviewerFragment.class) == null) {
            // CoReviewerFragment and DistributionListFragment both get the DETAILS source and the
            // caller's company list unchanged.
            showFragmentWithDefaultAnimation(StringIds.detail_container, CoReviewerFragment
                    .newInstance(CacheServiceImpl.Source.DETAILS, companies));
        }
    }

    @Override
    public void showDistributionListScreen(List<String> companies) {
        if (getChildFragment(DistributionListFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, DistributionListFragment
                    .newInstance(CacheServiceImpl.Source.DETAILS, companies));
        }
    }

    @Override
    public void showReviewPhotoScreen() {
        // Adds a new MarkupFragment on each call; removeReviewPhotoScreen takes it away again.
        showFullScreenRootFragment(new MarkupFragment());
    }

    @Override
    public void removeReviewPhotoScreen() {
        removeFullScreenRootFragment();
    }

    @Override
    public void showVoidScreen(RfiV2Entity rfi) {
        if (getChildFragment(RfiCommentFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, RfiCommentFragment.newInstance(rfi));
        }
    }

    @Override
    public void showReviewerScreen(RfiV2Entity rfi) {
        if (getChildFragment(RfiReviewersFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container, RfiReviewersFragment.newInstance(rfi));
        }
    }

    @Override
    public void showCloseAndDistributeScreen(RfiV2Entity rfi) {
        if (getChildFragment(RfiDistributionFragment.class) == null) {
            showFragmentWithDefaultAnimation(StringIds.detail_container,
                    RfiDistributionFragment.newInstance(rfi));
        }
    }

    @Override
    public void showBribeRiaCreate() {
        if (getChildFragment(IssueStatusFragment.class) == null) {
            // Create and list panels go into the sidebar container with showFragment, not into the
            // detail container used by the screens above.
            showFragment(ResourceIds.sidebar_container, new IssueStatusFragment());
        }
    }

    @Override
    public void showSheetsList() {
        if (getChildFragment(SheetsFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new SheetsFragment());
        }
    }

    @Override
    public void showLevels() {
        if (getChildFragment(LevelListFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new LevelListFragment());
        }
    }

    @Override
    public void showDocuments() {
        if (getChildFragment(CreateRfiFragment.class) == null) {
            // Shared by the create-RFI mode and the RFI_V2 create-issue path in SidebarPresenter;
            // the document source is fixed here.
            showFragment(ResourceIds.sidebar_container, CreateRfiFragment.create(CreateRfiSource.DOCUMENT));
        }
    }

    @Override
    public void showFieldIssues() {
        if (getChildFragment(FieldIssuesFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new FieldIssuesFragment());
        }
    }

    @Override
    public void showRfis() {
        if (getChildFragment(RfisFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new RfisFragment());
        }
    }

    @Override
    public void showMarkups() {
        if (getChildFragment(MarkupListFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new MarkupListFragment());
        }
    }

    @Override
    public void showModelPartProperties() {
        if (getChildFragment(PropertiesFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new PropertiesFragment());
        }
    }

    @Override
    public void showModelBrowser() {
        if (getChildFragment(PartFragment.class) == null) {
            showFragment(ResourceIds.sidebar_container, new PartFragment());
        }
    }

    @Override
    public boolean handleBackPress(boolean isClosing) {
        // The second helper is asked only if the first returns false, and the method returns true
        // as soon as either helper does.
        return AppUtils2.notifyChildFragmentById(this, ResourceIds.sidebar_container, isClosing) ||
                AppUtils2.notifyChildFragmentByIdOfType(this, ResourceIds.sidebar_container, isClosing);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public Fragment getFragment() {
        // Returns the child currently in the detail container, which is where the detail-screen
        // methods add their fragments.
        return getChildFragmentById(StringIds.detail_container);
    }

}
