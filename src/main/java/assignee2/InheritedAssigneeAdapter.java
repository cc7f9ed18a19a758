/*
 * An assignee adapter that lifts an inherited assignee, when it is first in the incoming list, out
 * before sectioning and adds it as a non-selectable item. The inherited flag this sets also turns
 * the header on, and isSelected keeps the inherited and plain rows of the same user apart.
 */
package assignee2;

import app.sync.SessionUserSync;
import android.content.res.Resources;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.List;

import app.util.UiUtils;

/**
 * Assignee adapter that shows an inherited assignee, if any, as a non-selectable first item.
 */
public class InheritedAssigneeAdapter<S extends AssigneeEntity>
    extends AssigneeListAdapter<S> {

  private boolean inherited;

  /**
   * @param session  the user information
   * @param listener the listener to notify when an item was tapped
   */
  public InheritedAssigneeAdapter(final SessionUserSync session,
                                  final OnItemClickListener<S> listener) {
    super(session, listener, false);
  }

  @Override
  protected boolean isHeaderEnabled() {
    return super.isHeaderEnabled() || inherited;
  }

  @Override
  protected boolean isSelected(final S item) {
    boolean value = super.isSelected(item);

    // When the base reports a row as selected, it stays selected only if its inherited flag
    // matches the selected item's. For example, a plain row against a selected inherited copy
    // gives false.
    if (value && item != null && selectedItem != null) {
      final boolean selectedItemInherited = UiUtils.isTrue(item.isInherited());
      final boolean currentItemInherited = UiUtils.isTrue(((AssigneeEntity) selectedItem).isInherited());
      value = (selectedItemInherited && currentItemInherited) || (!selectedItemInherited && !currentItemInherited);
    }

    return value;
  }

  @Override
  protected List<ListItem<S>> buildSections(final Resources resources,
                                            final List<S> items,
                                            final List<ListItem<S>> sidebarIndices) {

    if (items.size() > 0) {
      S first = items.get(0);

      // The flag is assigned inside the condition, so an inherited first item sets it, while an
      // empty list or a null first item leaves the value from the previous call. The lifted item
      // is removed from the caller's list itself.
      if (first != null && (inherited = UiUtils.isTrue(first.isInherited()))) {
        items.remove(0);
        sidebarIndices.add(createContentItem(resources, first, false));
      }
    }

    return super.buildSections(resources, items, sidebarIndices);
  }
}
