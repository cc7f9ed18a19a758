/*
 * Declares the checklist view contract as an MvpView over LogListResult.
 */
package app.checklist.contract

import loglist.LogListResult
import R.MvpView

interface ChecklistViewContract : MvpView<LogListResult>
