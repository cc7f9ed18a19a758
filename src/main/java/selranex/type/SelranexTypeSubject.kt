package selranex.type

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject

/**
 * Carries AlertType values, which select the alert text for a selranex type.
 */
class SelranexTypeSubject : BaseNonNullSubject<AlertType>()
