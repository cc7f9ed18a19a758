/*
 * Declares an open BaseSubject specialization that carries ActionEntity values.
 */
package app.checklist

import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

open class ActionSubject : BaseSubject<ActionEntity>()
