package mention;

import androidx.fragment.app.Fragment;

import com.evrinex.rfi.model.entity.RfiV2Entity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.issue.model.AssigneeInfo;
import app.issue.model.ProjectFile;

/**
 * Opens the RFI screens (reviewers, distribution list, assignee, due date, photos, documents)
 * through whichever screen helper is attached, and searches the assignable people.
 */
public interface MentionRepository {

    void openDocument(@NotNull ProjectFile attachment, @NotNull String projectId);

    void showDistributionList(List<String> distribution);

    void showCoReviewers(List<String> reviewers);

    void showReviewer(@NotNull RfiV2Entity rfi);

    void showVoid(@NotNull RfiV2Entity rfi);

    void selectGallery();

    void showManagerList();

    void showReviewPhoto();

    /**
     * People whose name matches the searched text.
     */
    List<AssigneeInfo> searchAssignees(@NotNull String searchableName);

    void selectCamera();

    void showAssignTo(@NotNull RfiV2Entity rfi);

    void removeReviewPhoto();

    void openGallery(String albumLink);

    /**
     * The fragment of the attached screen helper, or null when none is attached.
     */
    Fragment getFragment();

    void removeFragments();

    void showDueDate();

    void showCloseAndDistribute(@NotNull RfiV2Entity rfi);
}
