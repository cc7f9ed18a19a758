/*
 * Subject type that carries lists of IssueStatusItem-wrapped SelranexStatus values for the status
 * selection.
 */
package app.di4

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.selranex.SelranexStatus

import app.rfi.IssueStatusItem

class SelranexStatusMultiSelectionSubject : BaseSubject<List<IssueStatusItem<SelranexStatus>>>()
