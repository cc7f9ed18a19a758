package app.subjects

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.filter.FilterType

/** A subject which emits pairs of [FilterListType] and [FilterType] values. */
class FilterSubject : BaseNonNullSubject<Pair<out FilterListType, out FilterType>>()
