/*
 * Declares an open BaseSubject specialization that carries ChecklistAction values.
 */
package app.checklist

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

open class ChecklistActionSubject : BaseSubject<ChecklistAction>()
