/*
 * Callback that receives the changed project together with an int count.
 */
package app.project.callback;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

public interface ProjectChangeListener {
    void onProjectChanged(ProjectEntity project, int count);
}
