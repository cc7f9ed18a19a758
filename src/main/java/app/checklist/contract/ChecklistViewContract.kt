package app.checklist.contract

import loglist.LogListResult
import mvp.MvpView

/**
 * View contract for the checklist screen; presenters push LogListResult values to it.
 */
interface ChecklistViewContract : MvpView<LogListResult>
