package app.stores

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity

/** A subject which emits each [DailyLogEntity] that is opened from the list. */
class SessionStore : BaseSubject<DailyLogEntity>()
