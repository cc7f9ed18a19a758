/*
 * Builds a JSON property object for each RFI event and passes it, with a fixed event name, to
 * Analytics.trackEvent. setWorkflow stores the workflow type, creator role and create source, then
 * reports the workflow event. Every later event built by rfiProperties carries those stored values
 * until the next setWorkflow. Events sent before the first setWorkflow leave the workflow,
 * createdBy and source keys out, because org.json's put removes a key whose value is null. The
 * mention state is kept apart: setMention and trackMention update it, and trackRfiSaved reports
 * whatever was last set.
 */
package app.services

import app.analytics.Analytics
import app.issue.model.RfiEntity
import com.evrinex.rfi.model.ChangedAttribute
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.CreatedBy
import com.evrinex.rfi.model.RfiMention
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.WorkflowType
import com.evrinex.rfi.model.entity.RfiV2Entity
import org.json.JSONObject

/**
 * Reports RFI events to [Analytics]. The workflow, creator role and create source set by
 * setWorkflow, and the last mention state, are added to the events that follow.
 */
class AnalyticsManager {

    /**
     * These stay null until setWorkflow. rfiProperties passes them through put, which drops the
     * key instead of writing null.
     */
    private var workflowType: WorkflowType? = null
    private var createdBy: CreatedBy? = null
    private var createSource: CreateRfiSource? = null
    /**
     * Defaults to NO, so a trackRfiSaved call before any mention call reports NO's mention()
     * value.
     */
    private var mention: RfiMention = RfiMention.NO

    /**
     * The fields are assigned before track, so the workflow event itself already carries the new
     * workflow, creator and source.
     */
    fun setWorkflow(rfi: RfiV2Entity, createdBy: CreatedBy, source: CreateRfiSource?, workflowType: WorkflowType) {
        this.workflowType = workflowType
        this.createdBy = createdBy
        this.createSource = source
        track(EVENT_RFI_WORKFLOW, rfiProperties(rfi))
    }

    /**
     * Changes state only. Nothing is sent until trackRfiSaved, or until trackMention sends its own
     * event.
     */
    fun setMention(mention: RfiMention) {
        this.mention = mention
    }

    /**
     * Stores the mention first, so a later trackRfiSaved reports the same value.
     */
    fun trackMention(mention: RfiMention) {
        setMention(mention)
        track(EVENT_RFI_MENTION, JSONObject().put(KEY_MENTION, mention.mention()))
    }

    fun trackRfiSaved() {
        track(EVENT_RFI_SAVED, JSONObject().put(KEY_MENTION, mention.mention()))
    }

    /**
     * trackStatus and onStatusSelected send the same status key and value and differ only in event
     * name.
     */
    fun trackStatus(status: RfiV2Status) {
        track(EVENT_RFI_STATUS, JSONObject().put(KEY_STATUS, status.value))
    }

    fun onStatusSelected(status: RfiV2Status) {
        track(EVENT_RFI_STATUS_SELECTED, JSONObject().put(KEY_STATUS, status.value))
    }

    fun onRfiUpdated(rfi: RfiV2Entity) {
        track(EVENT_RFI_UPDATED, rfiProperties(rfi))
    }

    fun trackStatusChanged(rfi: RfiV2Entity) {
        track(EVENT_RFI_STATUS_CHANGED, rfiProperties(rfi))
    }

    /**
     * The second put of KEY_SOURCE replaces the stored create source from rfiProperties with this
     * call's source. If the source here is null, the key is removed, so an event sent after
     * setWorkflow with some source then carries no source at all.
     */
    fun trackAttributeChanged(rfi: RfiEntity, source: CreateRfiSource?, attribute: ChangedAttribute) {
        track(EVENT_RFI_ATTRIBUTE_CHANGED, rfiProperties(rfi)
                .put(KEY_ATTRIBUTE, attribute.attr())
                .put(KEY_SOURCE, source?.source()))
    }

    fun trackNoAssignee(rfi: RfiEntity) {
        track(EVENT_RFI_NO_ASSIGNEE, rfiProperties(rfi))
    }

    /**
     * The workflow is sent as the enum constant's name, so renaming a WorkflowType constant
     * changes the reported value. The rfi's status value is always read from the passed entity,
     * not from stored state.
     */
    private fun rfiProperties(rfi: RfiEntity): JSONObject {
        return JSONObject()
                .put(KEY_RFI_ID, rfi.id)
                .put(KEY_STATUS, rfi.v2Status.value)
                .put(KEY_WORKFLOW, workflowType?.name)
                .put(KEY_CREATED_BY, createdBy?.createdBy())
                .put(KEY_SOURCE, createSource?.source())
    }

    /**
     * Every event leaves through this one call, which runs synchronously on the caller's thread.
     */
    private fun track(event: String, properties: JSONObject) {
        Analytics.trackEvent(event, properties)
    }

    /**
     * Event names and property keys exactly as sent. Changing any of these strings changes what
     * Analytics.trackEvent receives.
     */
    companion object {
        private const val EVENT_RFI_WORKFLOW = "RFI Workflow"
        private const val EVENT_RFI_MENTION = "RFI Mention"
        private const val EVENT_RFI_SAVED = "RFI Saved"
        private const val EVENT_RFI_STATUS = "RFI Status"
        private const val EVENT_RFI_STATUS_SELECTED = "RFI Status Selected"
        private const val EVENT_RFI_UPDATED = "RFI Updated"
        private const val EVENT_RFI_STATUS_CHANGED = "RFI Status Changed"
        private const val EVENT_RFI_ATTRIBUTE_CHANGED = "RFI Attribute Changed"
        private const val EVENT_RFI_NO_ASSIGNEE = "RFI No Assignee"

        private const val KEY_RFI_ID = "rfiId"
        private const val KEY_STATUS = "status"
        private const val KEY_WORKFLOW = "workflow"
        private const val KEY_CREATED_BY = "createdBy"
        private const val KEY_SOURCE = "source"
        private const val KEY_ATTRIBUTE = "attribute"
        private const val KEY_MENTION = "mention"
    }
}
