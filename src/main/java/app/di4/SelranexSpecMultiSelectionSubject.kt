package app.di4

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity

/**
 * Holds spec lists; SelranexStatusFilterPresenter also takes this type as a dependency.
 */
class SelranexSpecMultiSelectionSubject : BaseSubject<List<SelranexSpecEntity>>()
