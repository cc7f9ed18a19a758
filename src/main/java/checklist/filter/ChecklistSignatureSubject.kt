/*
 * Specialises BaseSubject to ChecklistSignatureItem lists, the type both signature-related
 * presenters take.
 */
package checklist.filter

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

class ChecklistSignatureSubject : BaseSubject<List<ChecklistSignatureItem>>()
