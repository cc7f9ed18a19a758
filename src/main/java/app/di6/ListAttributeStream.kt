package app.di6

import com.evrinex.bim.docs.data.model.base.subject.ResultRequestStream

/**
 * Class used to initiate a subject that loads an attribute list.
 */
open class ListAttributeStream : ResultRequestStream<ListAttributeData>()
