/*
 * Supplies the signature selection list: every ChecklistSignatureStatus value, in enum declaration
 * order, each wrapped in a ChecklistSignatureItem. Observable.toList emits them once, as one list,
 * after all values are mapped.
 */
package checklist.filter

import app.state.FilterModel

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus

import rx.Observable

import selection.mvp.SelectionPresenter

class ChecklistSignaturesPresenter(
    subject: ChecklistSignatureSubject,
    filterStateManager: FilterModel
) : SelectionPresenter<ChecklistSignatureItem>(subject, filterStateManager) {

    override fun getSortedItemsList(): Observable<List<ChecklistSignatureItem>> {
        return Observable.from(ChecklistSignatureStatus.values())
            .map { ChecklistSignatureItem(it!!) }
            .toList()
    }
}
