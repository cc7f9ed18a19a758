/*
 * A BaseSubject typed to lists of DailyLogStatus items, adding no members of its own.
 */
package app.dailylog.selection

import app.rfi.IssueStatusItem
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus

class DailyLogStatusSubject constructor(
    ) : BaseSubject<List<IssueStatusItem<DailyLogStatus>>>()
