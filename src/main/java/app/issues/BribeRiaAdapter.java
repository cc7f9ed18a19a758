/*
 * Issue adapter for one issue type that shows, as the location line, the name of an entry from a
 * location list instead of the free-text description. List updates go to a generic diff helper
 * that notifies this adapter. The location list manager is injected through the hosting activity's
 * component when the adapter is attached to a RecyclerView.
 */
package app.issues;

import R.BaseActivity;
import app.data.repository.LbsLocationList;
import app.util.AppUtils;
import app.util.ListDiff;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.List;

public class BribeRiaAdapter extends BaseIssueAdapter<BribeRiaEntity> {

  /**
   * Filled by injection in onAttachedToRecyclerView; getLocationDescription dereferences it.
   */
  LbsLocationList lbsManager;

  public BribeRiaAdapter(EntityClickListener<BribeRiaEntity> clickListener) {
    super(clickListener);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
  }

  @Override
  protected String getLocationDescription(BribeRiaEntity issue) {
    // Returns an empty string, which hides the row, when there is no location id, the list isn't
    // loaded yet, or the id isn't found.
    String lbsId = issue.attrs().lbsLocationId();
    boolean lbsEnabled = lbsManager.isLoaded();

    String lbsName = "";
    if (!AppUtils.isNullOrEmpty(lbsId) && lbsEnabled) {
      LbsEntity lbsEntity = lbsManager.findItemById(lbsId);
      if (lbsEntity != null) {
        lbsName = lbsEntity.getName();
      }
    }
    return lbsName;
  }

  @Override
  protected void applyDiffUpdates(List<BribeRiaEntity> oldList,
      List<BribeRiaEntity> newList,
      RecyclerView.Adapter adapter) {
    // Passes this adapter itself as the notification target.
    ListDiff.applyDiffToAdapter(oldList, newList, this);
  }
}
