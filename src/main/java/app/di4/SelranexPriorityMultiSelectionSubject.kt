package app.di4

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority

/**
 * Holds priority lists; SelranexStatusFilterPresenter also takes this type as a dependency.
 */
class SelranexPriorityMultiSelectionSubject : BaseSubject<List<SelranexPriority>>()
