/*
 * Wraps a ProjectEntity as a spinner entry. The entry displays the project's title, and its
 * equality and hash both come from the wrapped entity.
 */
package app.bravevan;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.views.customspinner.SpinnerItem;

public class ProjectSpinnerItem implements SpinnerItem {
    private final ProjectEntity project;

    public ProjectSpinnerItem(@NonNull final ProjectEntity project) {
        super();
        this.project = project;
    }

    @Override
    public int getItemType() {
        // Every item reports type 0, so all entries share one item type.
        return 0;
    }

    @Override
    public String getDisplayName() {
        // Displays the title, while the presenter sorts items by name(), so the order shown may
        // not follow the titles.
        return getTitle();
    }

    public ProjectEntity getProject() {
        return project;
    }

    public String getId() {
        return getProject().id();
    }

    public String getTitle() {
        return getProject().title();
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when their projects are equal, which keeps equals consistent with
        // hashCode.
        return (obj instanceof ProjectSpinnerItem) && getProject().equals(((ProjectSpinnerItem) obj).getProject());
    }

    @Override
    public int hashCode() {
        return getProject().hashCode();
    }
}
