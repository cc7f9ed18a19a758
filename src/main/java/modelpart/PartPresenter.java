package modelpart;

import selection.SelectionPresenter;

import app.data.repository.ModelPartTreeRepository;
import app.state.ModelPartSelectionFactory;
import app.state.ModelPartSelectionHolder;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PartPresenter
    extends SelectionPresenter<ModelPartEntity, Object, ModelPartSelectionFactory> {
  private final ModelPartTreeRepository repository;

  public PartPresenter(ModelPartTreeRepository repository, ModelPartSelectionFactory selection) {
    super(selection);
    this.repository = repository;
  }

  @Override
  public List<ModelPartEntity> getChildren(String id) {
    return repository.childrenOf(id);
  }

  @Override
  public rx.Observable<List<ModelPartEntity>> loadParts() {
    return selection.getFirstObservable()
        .switchMap(this::loadPartDetails)
        .map(PartPresenter::sortedCopy);
  }

  @Override
  protected rx.Observable<Boolean> isSelectionEnabled() {
    return rx.Observable.just(true);
  }

  /**
   * Expands the given part. Leaf parts are not expanded.
   *
   * @param item part to expand
   */
  @Override
  public void expandPart(ModelPartEntity item) {
    if (!item.isLeaf()) {
      super.expandPart(item);
    }
  }

  /**
   * Stores the part id as the holder's name. The cast throws ClassCastException unless selection
   * is a ModelPartSelectionHolder.
   */
  public void openPartProperties(ModelPartEntity part) {

    // TODO should we decouple Part from selection?
    ((ModelPartSelectionHolder) selection).setName(part.getId());
  }

  /**
   * Uses the emitted part first, then the current selection. If neither exists, the repository is
   * not queried and an empty list is emitted.
   */
  private rx.Observable<List<ModelPartEntity>> loadPartDetails(ModelPartEntity current) {
    final String id;
    if (current != null) {
      id = current.getId();
    } else if (selection.getSelected() != null) {
      id = selection.getSelected().getId();
    } else {
      id = null;
    }

    return id != null ? repository.getNodeChildrenAsync(id) : rx.Observable.just(Collections.<ModelPartEntity>emptyList());
  }

  /**
   * Sorts a copy by natural order, leaving the passed list untouched. Equal parts keep their
   * order, and a null list throws NullPointerException.
   */
  private static List sortedCopy(List<ModelPartEntity> parts) {
    final List<ModelPartEntity> sorted = new ArrayList<>(parts);
    Collections.sort(sorted);
    return sorted;
  }
}
