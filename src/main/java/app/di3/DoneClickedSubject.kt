/*
 * A BaseSubject of Boolean that carries done presses from SearchPresenter to LbsTreePresenter.
 */
package app.di3

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

class DoneClickedSubject : BaseSubject<Boolean>()
