/*
 * Adds the section and checklist id getters that AssigneePresenter reads when a view attaches.
 */
package assignee2;

import com.evrinex.bim.docs.data.model.Selectable;

public interface AssigneeListView<S extends Selectable>
    extends AssigneeSelectionView<S> {
  String getSectionId();

  String getChecklistId();
}
