package app.stores

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import model.ItemType

/** A subject which emits the [ItemType] of each daily-log item that is changed. */
class MarkupStore : BaseSubject<ItemType>()
