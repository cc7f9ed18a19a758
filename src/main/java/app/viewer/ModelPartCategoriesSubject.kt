package app.viewer

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategories

/**
 * Simple ModelPartCategories subject class
 */
class ModelPartCategoriesSubject : BaseNonNullSubject<ModelPartCategories>()
