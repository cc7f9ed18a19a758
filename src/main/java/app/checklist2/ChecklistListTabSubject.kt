/*
 * Shared, nullable tab position that presenters emit into and observe.
 */
package app.checklist2

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

open class ChecklistListTabSubject : BaseSubject<Int?>()
