/*
 * Shows the issue-status list and its Select All row, with the logic delegated to
 * BribeRiaStatusPresenter. The presenter is injected in onCreate and returned from getPresenter.
 * The presenter calls back into setSelectAllChecked to set the checkbox state. Taps on the row or
 * the checkbox go to the presenter's onApplyClicked.
 */
package app.issues.status

import android.os.Bundle
import android.view.View
import databinding.FilterIssueStatusFragmentBinding
import app.res.LayoutIds
import app.selectablelist2.BaseSelectableListSubject
import app.selectablelist2.SelectableListSubject
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus
import com.evrinex.bim.docs.util.viewBinding
import javax.inject.Inject

/**
 * Lists the field issue statuses which may be used to filter a list of issues.
 */
class FilterIssueStatusFragment :
    BaseSelectableListSubject<BribeRiaStatus>(),
    BribeRiaStatusMultiSelectionMvpView {
  override fun createAdapter(): SelectableListSubject<BribeRiaStatus> =
      SelectableListSubject(this, false, false)

  /**
   * The binding is tied to the fragment's view, so it is only usable between view creation and
   * destruction.
   */
  private val binding by viewBinding(FilterIssueStatusFragmentBinding::bind)

  @Inject
  lateinit var mStatusListPresenter: BribeRiaStatusPresenter

  override fun getLayoutId(): Int = LayoutIds.filterIssueStatusFragment

  override fun setSelectAllChecked(isChecked: Boolean) {
    // The presenter only calls this while a view is attached, so the binding has a view to use.
    binding.selectAllLayout.selectAllCheckbox.isChecked = isChecked
  }

  override fun getPresenter(): BribeRiaStatusPresenter = mStatusListPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must run before mStatusListPresenter is read; reading a lateinit property earlier
    // throws.
    activityComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both the row and its checkbox toggle selecting all statuses
    binding.selectAllLayout.selectAllRow.setOnClickListener { mStatusListPresenter.onApplyClicked() }
    binding.selectAllLayout.selectAllCheckbox.setOnClickListener { mStatusListPresenter.onApplyClicked() }
  }
}
