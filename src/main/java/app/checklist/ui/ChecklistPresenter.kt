/*
 * Drives a checklist screen by merging five repository streams for one checklist id: section
 * items, signatures, the checklist entity, attachments and signature items. For each new
 * combination that differs from the previous one, it rebuilds the section entities with item and
 * signature errors attached, queried through getSectionsByChecklist. renderChecklist then flattens
 * sections, their items, signatures and signer items into one sorted list for the view.
 * setEntityId must be called before attachView or any other public method, because entityId is
 * lateinit. Discard, retry and refresh start their own repository calls; discard and refresh
 * cancel their previous run before starting again.
 */
package app.checklist.ui

import app.assignee.AppContextProvider
import app.checklist.ErrorMessages
import logging.AppLogger
import R.BasePresenter
import app.res.StringResources
import app.sync.ChecklistRepository
import app.util.NTuple5
import app.util.applySchedulersRxV1
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistErrorMessagingItem
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity
import rx.Observable
import rx.Subscription

class ChecklistPresenter(
        private val checklistDataManager: ChecklistRepository,
        private val appContextProvider: AppContextProvider
) : BasePresenter<ChecklistView>() {
    /**
     * Reading this before setEntityId throws UninitializedPropertyAccessException, so every stream
     * below depends on that call coming first.
     */
    private lateinit var entityId: String
    /**
     * Kept so a repeated discard or refresh can unsubscribe the earlier run; these are not passed
     * to attachSubscription.
     */
    private var discardSubscription: Subscription? = null
    private var refreshSubscription: Subscription? = null

    /**
     * The Boolean result is ignored; the view is notified only if it is still attached when the
     * stream emits.
     */
    private fun onChecklistDiscarded(response: Boolean) {
        if (isViewAttached) {
            mvpView.onDiscardComplete()
        }
    }

    /**
     * Indexes items by id in insertion order, then appends one failure string per attachment to
     * its item's error list. Because the table is updated on each pass, a second attachment sees
     * the first one's message. For example, item A with errors ["x"], a document attachment and an
     * image attachment ends with ["x", document failure, image failure]. An attachment whose
     * itemId matches no item adds a null entry under the null key, which is why the result holds
     * nullable elements.
     */
    private fun appendErrorMessages(attachments: List<ChecklistItemAttachmentEntity>,
                                    items: List<ChecklistSectionItemEntity>)
            : List<ChecklistSectionItemEntity?> {
        val itemTable: MutableMap<String?, ChecklistSectionItemEntity?> = LinkedHashMap()
        items.forEach { entity ->
            itemTable[entity.id()] = entity
        }
        attachments.forEach { entity ->
            val itemEntity = itemTable[entity.itemId()]
            val currentErrorMessages = itemEntity?.errorMessages()
                    ?.toMutableList() ?: mutableListOf()
            // A null isDocument and false produce the same message; only true selects the document
            // text.
            when (entity.isDocument) {
                null -> {
                    // Default to Huddle message
                    currentErrorMessages += appContextProvider
                            .getString(StringResources.checklist_list_item_image_huddle_failure)
                }
                true -> {
                    currentErrorMessages += appContextProvider
                            .getString(StringResources.checklist_list_item_document_failure)
                }
                false -> {
                    currentErrorMessages += appContextProvider
                            .getString(StringResources.checklist_list_item_image_huddle_failure)
                }
            }

            val newItemEntity = itemEntity?.toBuilder()
                    ?.setErrorMessages(currentErrorMessages)
                    ?.build()
            // Writing back under the same id replaces the entry in place, so the original item
            // order survives.
            itemTable[newItemEntity?.id()] = newItemEntity
        }
        return ArrayList(itemTable.values)
    }

    private fun subscribeToChecklist() {
        val checklistItems = checklistDataManager.getSectionItemsByChecklist(entityId)
        val signatureItems = checklistDataManager.getSignaturesByUrn(entityId)
        val entity = checklistDataManager.getChecklistEntity(entityId)
        val attachments = checklistDataManager.getAttachmentsForSection(entityId)
        val signatureErrors = checklistDataManager.getSignatureItems(entityId)
        // Each emission packs the five sources into one NTuple5 in the order listed;
        // loadSectionsForEntity reads them by that position.
        val sources = Observable
                .combineLatest(checklistItems, signatureItems, entity, attachments, signatureErrors) {
                    t1/* List<ChecklistSectionItemEntity> */,
                    t2/* List<ChecklistSignatureEntity> */, t3/* ChecklistEntity */,
                    t4/* List<ChecklistItemAttachmentEntity> */,
                    t5/* List<ChecklistSignatureItemEntity> */ ->
                    NTuple5(t1, t2, t3, t4, t5)
                }
        // distinctUntilChanged skips a tuple equal to the previous one. switchMap stops listening
        // to the previous section query when a new tuple arrives, so only the latest query feeds
        // renderChecklist.
        val def = sources
                .distinctUntilChanged()
                .switchMap { loadSectionsForEntity(it) }
        val subscription = def
                .applySchedulersRxV1()
                .subscribe { u -> renderChecklist(u) }
        // Handed to attachSubscription rather than kept in a field, unlike the discard and refresh
        // subscriptions.
        attachSubscription(subscription)
    }

    /**
     * The tuple positions differ from the source tuple: t1 is sections by id, t2 is items by
     * section id, t3 is signatures, t4 is the checklist and t5 is signer items.
     */
    private fun renderChecklist(u: NTuple5<MutableMap<String, ChecklistSectionEntity>,
            MutableMap<String, MutableList<ChecklistSectionItemEntity>>,
            List<ChecklistSignatureEntity>, ChecklistEntity,
            List<ChecklistSignatureItemEntity>>?) {
        if (isViewAttached && u != null) {
            // Created Sorted sections, signatures and inputs
            val checklist = ArrayList<ChecklistItem>()

            val signatures: List<ChecklistSignatureEntity>? = u.t3
            val checklistEntity: ChecklistEntity? = u.t4
            val checklistSignatureItems: List<ChecklistSignatureItemEntity>? =
                    u.t5

            // For each section
            for ((id, section) in u.t1) {
                // Each section is wrapped fresh with fixed arguments and an empty list; its items
                // are added beside it rather than inside it.
                val sectionItem = ProcessedChecklistSectionEntity.create(section,
                        0,
                        0,
                        true,
                        ArrayList())
                checklist.add(sectionItem as ChecklistItem) // Set Section
                // A section with no mapped items contributes only its header entry.
                val sectionItems = u.t2[id]
                if (sectionItems != null) {
                    checklist.addAll(sectionItems) // Set all items
                }
            }

            // Show Signature
            if (signatures != null) {
                checklist.addAll(signatures)
            }

            // Show signers
            if (checklistSignatureItems!!.isNotEmpty()) {
                checklist.addAll(checklistSignatureItems)
            }

            // Sort by the items' natural order
            checklist.sort()

            // Show errors where detected
            val errorItems = mutableListOf<ChecklistErrorMessagingItem>()
            // The checklist entity itself leads the list only when its attributes carry an error
            // message.
            if (checklistEntity?.attrs()?.errorMessage() != null) {
                errorItems.add(checklistEntity as ChecklistErrorMessagingItem)
            }
            // Every sorted entry is added, not only those with errors. Sections contribute their
            // unwrapped entity, and every other entry is cast directly, so each must implement
            // ChecklistErrorMessagingItem or the cast throws.
            for (item in checklist) {
                if (item.type() == ChecklistItemType.SECTION) {
                    val entity = (item as ProcessedChecklistSectionEntity).entity()
                    errorItems.add(entity as ChecklistErrorMessagingItem)
                } else {
                    errorItems.add(item as ChecklistErrorMessagingItem)
                }
            }
            mvpView.showErrorItems(errorItems)
        }
    }

    /**
     * Loads all sections for a checklist from a list of combined sources
     */
    private fun loadSectionsForEntity(u: NTuple5<List<ChecklistSectionItemEntity>,
            List<ChecklistSignatureEntity>,
            ChecklistEntity, List<ChecklistItemAttachmentEntity>,
            List<ChecklistSignatureItemEntity>>)
            : Observable<NTuple5<MutableMap<String, ChecklistSectionEntity>,
            MutableMap<String, MutableList<ChecklistSectionItemEntity>>,
            List<ChecklistSignatureEntity>, ChecklistEntity,
            List<ChecklistSignatureItemEntity>>> {
        // Set attachment errors
                val newItems = appendErrorMessages(u.t4, u.t1!!)
                val signatures = u.t2
                val checklistSignatureItems = u.t5
                // Keyed by section id; each value holds that section's items in input order.
                val itemToSectionIdMap: MutableMap<String, MutableList<ChecklistSectionItemEntity>> =
                        LinkedHashMap()
                // Maps a section id to an item error code, the input code taking precedence over
                // the note code.
                val itemErrorToSectionIdMap: MutableMap<String?, String?> = LinkedHashMap()
                // Filled from the signature items below; when several share a section, the last
                // one's message is kept, unless it has none.
                val signatureErrorToSectionIdMap: MutableMap<String?, String?> = LinkedHashMap()
                // Gets one entry per item, so duplicates are kept: three items in S1 give [S1, S1,
                // S1].
                val sectionIds: MutableList<String> = ArrayList()
                // If an item has a null sectionId, the !! throws, the exception is logged and the
                // remaining items are skipped. Items already mapped are kept, so with [ok,
                // null-section, ok] only the first item is used.
                try {
                    newItems
                            .forEach {
                                val sectionId = it!!.sectionId()!!
                                val sections = itemToSectionIdMap[sectionId] ?: ArrayList()
                                sections.add(it)

                                // Check for item error codes
                                val errorCode = it.inputErrorCode() ?: it.noteErrorCode()
                                sectionIds += sectionId

                                // Update all error code maps
                                itemToSectionIdMap[sectionId] = sections
                                // The input error code wins over the note error code. An item
                                // without a code keeps the code an earlier item of its section gave.
                                itemErrorToSectionIdMap[sectionId] = errorCode ?: itemErrorToSectionIdMap[sectionId]
                            }
                } catch (ex: Exception) {
                    // Something failed mapping the item data to a section
                    AppLogger.logError(ex)
                }

        // Check for signature errors
                checklistSignatureItems!!.forEach { checklistSignatureItem ->
                    signatureErrorToSectionIdMap[checklistSignatureItem.instanceSectionId()] =
                            checklistSignatureItem.errorMessage()
                                    ?: signatureErrorToSectionIdMap[checklistSignatureItem.instanceSectionId()]
                }
        // Query for sections
                val sectionViewEntities =
                        checklistDataManager.getSectionsByChecklist(entityId, sectionIds)


                // Builds a fresh LinkedHashMap for every section emission, in the order the
                // repository returns them. A section with no recorded item or signature error gets
                // null for that attribute. The item map and signatures pass through unchanged.
                val mapStream =
                        sectionViewEntities.map {
                        // Create a new mapping for sections
                        val sectionsViewMap: MutableMap<String, ChecklistSectionEntity> =
                                LinkedHashMap()

                        // Map Attribute error messages to sections
                        for (section in it!!) {
                            val sectionAttrs = section.attrs().toBuilder()
                                    .setItemErrorMessage(itemErrorToSectionIdMap[section.id()])
                                    .setSignatureItemErrorMessage(signatureErrorToSectionIdMap[
                                            section.id()])
                                    .build()

                            // Push Error Messaging to Model for UI
                            val processedSection = section.toBuilder()
                                    .setAttrs(sectionAttrs)
                                    .build()

                            // Items are not saved to this list
                            sectionsViewMap[section.id()] = processedSection
                        }

                        // Start down the line
                        NTuple5(sectionsViewMap,
                                itemToSectionIdMap,
                                signatures,
                                u.t3,
                                u.t5)
                }
        // The result is returned without subscribing; switchMap in subscribeToChecklist subscribes
        // to it.
        return mapStream
    }

    /**
     * Each attach starts a new combined subscription for the current entityId.
     */
    override fun attachView(mvpView: ChecklistView?) {
        super.attachView(mvpView)
        subscribeToChecklist()
    }

    /**
     * Cancels any discard still running, so only the latest discard can trigger onDiscardComplete.
     */
    fun discardChanges() {
        discardSubscription?.unsubscribe()
        val discardStream = checklistDataManager.discardChecklistActions(entityId)
        discardSubscription = discardStream
                .applySchedulersRxV1()
                .subscribe {
                    onChecklistDiscarded(it)
                }
    }

    /**
     * Delegates entirely to ErrorMessages, passing the context provider for string lookup.
     */
    fun localizeErrorCode(code: String?): String {
        return ErrorMessages.getErrorTitle(code, appContextProvider)
    }

    /**
     * Runs blocking repository calls on the caller's thread before starting the asynchronous sync.
     * The ids of ITEM entries are used as attachment URNs.
     */
    fun retryFailedActions(checklistItems: List<BaseChecklistEntity>) {
        val checklistEntries = mutableListOf<BaseChecklistEntity>()
        checklistEntries.addAll(checklistItems)
        val attachmentUrns = mutableListOf<String>()
        for (entity in checklistItems) {
            if (entity.type == BaseChecklistEntity.Type.ITEM) {
                attachmentUrns.add(entity.id())
            }

            // Remove error messaging
            if (entity.type == BaseChecklistEntity.Type.SECTION) {
                val attributes = (entity.attrs() as ChecklistSectionAttributes)
                        .toBuilder()
                        .setErrorMessage(null)
                        .build()
                val processedEntity = (entity as ChecklistSectionEntity)
                        .toBuilder()
                        .setAttrs(attributes)
                        .build()
                // Blocks until the first emission of the section edit for this section id.
                checklistDataManager.editChecklistSectionItems(null, processedEntity.id())
                        .toBlocking() // Synchronously Process
                        .first()
            }
        }

        // Setup a query for attachments
        if (attachmentUrns.isNotEmpty()) {
            // One query covers all item ids; the results are appended after the original entries,
            // so [S1, I1, I2] becomes [S1, I1, I2, attachments...].
            val attachments = checklistDataManager.getAttachmentsByUrns(attachmentUrns)
                    .toBlocking()
                    .first()
            checklistEntries.addAll(attachments!!)
        }

        // Attempt sync
        val retryStream = checklistDataManager.syncChecklists(checklistEntries)
        // Errors are only logged, and this subscription is neither stored nor attached, so nothing
        // cancels it.
        retryStream.applySchedulersRxV1().subscribe({ }, { AppLogger.logError(it) })
    }

    /**
     * Cancels the previous refresh before starting a new one; emitted values are ignored.
     */
    fun refreshChecklist() {
        refreshSubscription?.unsubscribe()
        val sources = checklistDataManager.retryChecklistSync(entityId)
        refreshSubscription = sources.applySchedulersRxV1().subscribe()
    }

    fun setEntityId(checklistId: String) {
        entityId = checklistId
    }
}
