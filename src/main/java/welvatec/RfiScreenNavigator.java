/*
 * Sends RFI screen actions to whichever screen helper is attached and answers assignee searches.
 * Fragments register through attachScreenHelper as either a FragmentScreenHelper or an
 * ActivityScreenHelper. Each forwarding method tries the fragment helper first, then the activity
 * helper, and only logs an error when neither is set. The replacingFragment flag lets a new
 * fragment helper attach before the old one detaches without losing the new one. searchAssignees
 * walks every Assignee.UserType, filters each type's list by name prefix and puts a title entry
 * before each non-empty group, while selectGallery and selectCamera only emit a PhotoSource event.
 */
package welvatec;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import issue.attachments.AssigneeTitle;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import mention.MentionRepository;

import org.jetbrains.annotations.NotNull;

import app.issue.model.AssigneeInfo;
import app.issue.model.ProjectFile;

public class RfiScreenNavigator implements MentionRepository {
    private AppContextProvider resources;
    private AssigneeListManager assigneeRepository;
    /**
     * Receives PhotoSource.GALLERY or PhotoSource.CAMERA from selectGallery and selectCamera; no
     * screen helper is involved in those calls.
     */
    private PhotoSourceSubject eventEmitter;
    /**
     * First choice for every forwarded call; while it is set, activityHelper is ignored.
     */
    private FragmentScreenHelper fragmentHelper;
    /**
     * Fallback target, used only while fragmentHelper is null.
     */
    private ActivityScreenHelper activityHelper;
    // Set when a new fragment helper attaches before the previous one has detached
    private boolean replacingFragment;

    public RfiScreenNavigator(AppContextProvider resources, AssigneeListManager assigneeRepository, PhotoSourceSubject eventEmitter) {
        this.resources = resources;
        this.assigneeRepository = assigneeRepository;
        this.eventEmitter = eventEmitter;
    }

    /**
     * With an empty query, returns the input list itself; otherwise builds a new list of entries
     * whose lower-cased name starts with the lower-cased query. Because the loop stops at the
     * first miss after a match, it finds all matches only when they sit next to each other: for
     * Anna, Ben, Bella, Carl and the query "b" it returns Ben and Bella, but for Ben, Carl, Bella
     * it returns only Ben.
     */
    private List<AssigneeEntity> filterAssignees(String realText, List<AssigneeEntity> assigneesOfType) {
        if (realText.isEmpty()) return assigneesOfType;

        List<AssigneeEntity> filteredAssignees = new ArrayList<>();
        boolean insideFilteredEntries = false;
        // Stops at the first non-matching entry after a run of matches
        for (AssigneeEntity assignee : assigneesOfType) {
            // The display name needs Android Resources, read from the context for each entry.
            if (assignee.name(resources.getContext().getResources()).toLowerCase().startsWith(realText.toLowerCase())) {
                filteredAssignees.add(assignee);
                insideFilteredEntries = true;
            } else if (insideFilteredEntries) break;
        }
        return filteredAssignees;
    }

    @Override
    public void openDocument(@NotNull ProjectFile attachment, @NotNull String projectId) {
        // This dispatch order is the same in every forwarding method below: fragment helper, then
        // activity helper, otherwise only a log line, so a call made with no helper attached is
        // dropped and the caller gets no error.
        if (fragmentHelper != null) {
            fragmentHelper.openDocumentScreen(attachment, projectId);
        } else if (activityHelper != null) {
            activityHelper.openDocumentScreen(attachment, projectId);
        } else {
            Logger.e("No screen helper is connected for openDocument()");
        }
    }

    @Override
    public void showDistributionList(List<String> distribution) {
        if (fragmentHelper != null) {
            fragmentHelper.showDistributionListScreen(distribution);
        } else if (activityHelper != null) {
            activityHelper.showDistributionListScreen(distribution);
        } else {
            Logger.e("No screen helper is connected for showDistributionListScreen()");
        }
    }

    @Override
    public void showCoReviewers(List<String> reviewers) {
        if (fragmentHelper != null) {
            fragmentHelper.showCoReviewersScreen(reviewers);
        } else if (activityHelper != null) {
            activityHelper.showCoReviewersScreen(reviewers);
        } else {
            Logger.e("No screen helper is connected for showCoReviewersScreen()");
        }
    }

    @Override
    public void showReviewer(@NotNull RfiV2Entity rfi) {
        if (fragmentHelper != null) {
            fragmentHelper.showReviewerScreen(rfi);
        } else if (activityHelper != null) {
            activityHelper.showReviewerScreen(rfi);
        } else {
            Logger.e("No screen helper is connected for showReviewerScreen()");
        }
    }


    @Override
    public void showVoid(@NotNull RfiV2Entity rfi) {
        if (fragmentHelper != null) {
            fragmentHelper.showVoidScreen(rfi);
        } else if (activityHelper != null) {
            activityHelper.showVoidScreen(rfi);
        } else {
            Logger.e("No screen helper is connected for showVoidScreen()");
        }
    }

    @Override
    public void selectGallery() {
        // Only emits the event; nothing here checks whether a screen helper is attached.
        eventEmitter.emit(PhotoSource.GALLERY);
    }

    @Override
    public void showManagerList() {
        if (fragmentHelper != null) {
            fragmentHelper.showManagerListScreen();
        } else if (activityHelper != null) {
            activityHelper.showManagerListScreen();
        } else {
            Logger.e("No screen helper is connected for showManagerListScreen()");
        }
    }

    @Override
    public void showReviewPhoto() {
        if (fragmentHelper != null) {
            fragmentHelper.showReviewPhotoScreen();
        } else if (activityHelper != null) {
            activityHelper.showReviewPhotoScreen();
        } else {
            Logger.e("No screen helper is connected for showReviewPhotoScreen()");
        }
    }

    @NotNull
    @Override
    public List<AssigneeInfo> searchAssignees(@NotNull String searchableName) {
        // The raw type lets AssigneeTitle headers and AssigneeEntity rows go into one list, which
        // is returned as List<AssigneeInfo>.
        List filteredAssignees = new ArrayList<>();

        // Groups follow the declaration order of Assignee.UserType, and a type with no matches
        // adds neither a header nor rows. Example: if "jo" matches two users of the first type and
        // none of the second, the result is the first type's title followed by those two users.
        for (Assignee.UserType userType : Assignee.UserType.values()) {
            List<AssigneeEntity> assignees = assigneeRepository.getAssigneesOfType(userType);
            List<AssigneeEntity> filteredAssigneesOfType = filterAssignees(searchableName, assignees);
            // When the query is empty, filterAssignees returns the repository list unchanged, so
            // this check is where a null or empty list from getAssigneesOfType gets skipped.
            if (filteredAssigneesOfType != null && filteredAssigneesOfType.size() > 0) {
                // The header text comes from the string resource of the user type, not from any
                // assignee.
                filteredAssignees.add(AssigneeTitle.forName(resources.getString(userType.stringResId())));
                filteredAssignees.addAll(filteredAssigneesOfType);
            }
        }

        return filteredAssignees;
    }

    @Override
    public void selectCamera() {
        eventEmitter.emit(PhotoSource.CAMERA);
    }

    @Override
    public void showAssignTo(@NotNull RfiV2Entity rfi) {
        if (fragmentHelper != null) {
            fragmentHelper.showAssignToScreen(rfi);
        } else if (activityHelper != null) {
            activityHelper.showAssignToScreen(rfi);
        } else {
            Logger.e("No screen helper is connected for showAssignToScreen()");
        }
    }

    @Override
    public void removeReviewPhoto() {
        if (fragmentHelper != null) {
            fragmentHelper.removeReviewPhotoScreen();
        } else if (activityHelper != null) {
            activityHelper.removeReviewPhotoScreen();
        } else {
            Logger.e("No screen helper is connected for removeReviewPhotoScreen()");
        }
    }

    @Override
    public void openGallery(String albumLink) {
        if (fragmentHelper != null) {
            fragmentHelper.openGalleryScreen(albumLink);
        } else if (activityHelper != null) {
            activityHelper.openGalleryScreen(albumLink);
        } else {
            Logger.e("No screen helper is connected for openGalleryScreen()");
        }
    }

    /**
     * A fragment that implements both helper interfaces is stored only as a fragment helper.
     * Attaching a second fragment helper replaces the first at once and sets replacingFragment, so
     * the next fragment-helper detach is absorbed.
     */
    public void attachScreenHelper(@NotNull Fragment fragment) {
        if ((fragment instanceof FragmentScreenHelper)) {
            if (fragmentHelper != null) {
                replacingFragment = true;
            }
            fragmentHelper = ((FragmentScreenHelper) fragment);
        } else if (fragment instanceof ActivityScreenHelper) {
            activityHelper = (ActivityScreenHelper) fragment;
        } else {
            throw new RuntimeException("Needs to implement IScreenHelper");
        }
    }

    /**
     * Detaching does not compare the fragment with the stored helper. The first fragment-helper
     * detach after a replacement only clears the flag, and the next one nulls fragmentHelper,
     * whichever fragment is passed. Trace: attach A, attach B (flag set), detach A (flag cleared,
     * B kept), detach B (helper null).
     */
    public void detachScreenHelper(@NotNull Fragment fragment) {
        if ((fragment instanceof FragmentScreenHelper)) {
            if (replacingFragment) {
                replacingFragment = false;
            } else {
                fragmentHelper = null;
            }
        } else if (fragment instanceof ActivityScreenHelper) {
            // The activity helper has no replacement flag, so any ActivityScreenHelper detach
            // clears it.
            activityHelper = null;
        } else {
            throw new RuntimeException("Needs to implement IScreenHelper");
        }
    }

    @NotNull
    @Override
    public Fragment getFragment() {
        // Precondition: a helper must be attached. Unlike the other forwarders there is no logging
        // branch, so with neither helper set the call on activityHelper throws
        // NullPointerException.
        if (fragmentHelper != null) {
            return fragmentHelper.getFragment();
        } else {
            return activityHelper.getFragment();
        }
    }

    @Override
    public void removeFragments() {
        if (fragmentHelper != null) {
            fragmentHelper.removeFragmentsScreen();
        } else if (activityHelper != null) {
            activityHelper.removeFragmentsScreen();
        } else {
            Logger.e("No screen helper is connected for removeFragments()");
        }
    }

    @Override
    public void showDueDate() {
        if (fragmentHelper != null) {
            fragmentHelper.showDueDateScreen();
        } else if (activityHelper != null) {
            activityHelper.showDueDateScreen();
        } else {
            Logger.e("No screen helper is connected for showDueDateScreen()");
        }
    }

    @Override
    public void showCloseAndDistribute(@NotNull RfiV2Entity rfi) {
        if (fragmentHelper != null) {
            fragmentHelper.showCloseAndDistributeScreen(rfi);
        } else if (activityHelper != null) {
            activityHelper.showCloseAndDistributeScreen(rfi);
        } else {
            Logger.e("No screen helper is connected for showCloseAndDistributeScreen()");
        }
    }

    /**
     * Contract for the fragments that register with the navigator; each of its fourteen methods
     * backs one navigator method, the photo-source and search calls being the exceptions.
     */
    public interface RfiScreenHelper {
        void openDocumentScreen(ProjectFile attachment, String projectId);

        void showDistributionListScreen(List<String> distribution);

        void showCoReviewersScreen(List<String> reviewers);

        void showReviewerScreen(RfiV2Entity rfi);

        void showVoidScreen(RfiV2Entity rfi);

        void removeReviewPhotoScreen();

        void showAssignToScreen(RfiV2Entity rfi);

        void showManagerListScreen();

        void showReviewPhotoScreen();

        void openGalleryScreen(String albumLink);

        void removeFragmentsScreen();

        Fragment getFragment();

        void showDueDateScreen();

        void showCloseAndDistributeScreen(RfiV2Entity rfi);
    }

    /**
     * Marker with no members of its own: a fragment implementing it goes into the fragmentHelper
     * slot, which takes priority.
     */
    public interface FragmentScreenHelper extends RfiScreenHelper {
    }

    /**
     * Marker for the fallback slot: a fragment implementing it is used only while no fragment
     * helper is attached.
     */
    public interface ActivityScreenHelper extends RfiScreenHelper {
    }

}
