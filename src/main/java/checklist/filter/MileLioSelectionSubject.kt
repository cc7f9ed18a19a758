/*
 * BaseSubject for MileLioTypeItem lists; @JvmSuppressWildcards removes wildcards from the list
 * type as Java sees it.
 */
package checklist.filter

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

class MileLioSelectionSubject :
    BaseSubject<@JvmSuppressWildcards List<MileLioTypeItem>>()
