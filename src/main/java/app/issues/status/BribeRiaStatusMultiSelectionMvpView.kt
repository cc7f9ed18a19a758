package app.issues.status

/** View showing a selectable list of field issue statuses. */
interface BribeRiaStatusMultiSelectionMvpView {

  /** Set the checked state of the Select All selector for the filter list */
  fun setSelectAllChecked(isChecked: Boolean)

}
