/*
 * Turns a BribeRiaEntity into a CreateBribeRiaRequestV2 by reading its attrs() and assembling the
 * nested request objects. buildRequest gathers the scalar fields itself. It passes the three
 * collection fields to buildLinkedDocuments, buildCustomAttributes and buildLinks, and each of
 * these falls back to an empty list when its source data is absent. One eagerly created instance
 * is shared through the companion object, and createRequest gives Java callers a static entry
 * point.
 */
package app.sync

import app.util.DateUtils
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.issue.request.CreateBribeRiaRequestV2
import com.evrinex.bim.docs.data.model.issue.request.CustomAttribute
import com.evrinex.bim.docs.data.model.issue.request.Data
import com.evrinex.bim.docs.data.model.issue.request.Details
import com.evrinex.bim.docs.data.model.issue.request.Link
import com.evrinex.bim.docs.data.model.issue.request.LinkedDocuments
import com.evrinex.bim.docs.data.model.issue.request.Position
import com.evrinex.bim.docs.data.model.issue.request.Viewable

class BribeRiaRequestBuilder {

    /**
     * builds create Field Issue version 2 network request
     *
     * @param bribeRia field issue attributes
     * @param dateUtil a DateUtils instance
     */
    fun buildRequest(bribeRia: BribeRiaEntity, dateUtil: DateUtils): CreateBribeRiaRequestV2 {
        val title = bribeRia.attrs().title()
        val status = bribeRia.attrs().status()
        // A missing sub-type id becomes an empty string rather than null, while the other scalar
        // fields pass through exactly as read.
        val issueSubTypeId = bribeRia.attrs().issueSubTypeId() ?: ""
        val linkedDocuments = buildLinkedDocuments(bribeRia)
        val description = bribeRia.attrs().description()
        val snapshotUrn = bribeRia.attrs().snapshotUrn()
        val assignedTo = bribeRia.attrs().assignedTo()
        val assignedToType = bribeRia.attrs().assignedToType()
        // The due date is not read directly; the value BribeRiaMapper.formatDueDate derives from
        // the entity and dateUtil takes its place in the argument list.
        val bribeRiaJson = BribeRiaMapper.formatDueDate(bribeRia, dateUtil)
        val lbsLocationId = bribeRia.attrs().lbsLocationId()
        val locationDescription = bribeRia.attrs().locationDescription()
        val owner = bribeRia.attrs().owner()
        val rootCauseId = bribeRia.attrs().rootCauseId()
        val createdAt = bribeRia.attrs().createdAt()
        val customAttributes = buildCustomAttributes(bribeRia)
        val links = buildLinks(bribeRia)
        // Arguments are positional, so their order must match the constructor's parameter order;
        // swapping two arguments of the same type would still compile and send values under the
        // wrong fields.
        return CreateBribeRiaRequestV2(title, status, issueSubTypeId, linkedDocuments, description,
            snapshotUrn, assignedTo, assignedToType, bribeRiaJson, lbsLocationId, locationDescription,
            owner, rootCauseId, createdAt, customAttributes, links)
    }

    /**
     * Creates the custom attributes entry using a entity attributes as input to the
     * network request body
     *
     * @param bribeRia the field issue
     */
    fun buildCustomAttributes(bribeRia: BribeRiaEntity): List<CustomAttribute> {
        // A null customAttributes list yields an empty list; otherwise each entry is copied by id
        // and value, keeping its order.
        return bribeRia.attrs().customAttributes?.map { it ->
            CustomAttribute(it.id, it.value)
        } ?: emptyList()
    }

    /**
     * Builds the linkedDocuments object to be used in the request
     */
    fun buildLinkedDocuments(bribeRia: BribeRiaEntity): List<LinkedDocuments>{
        // Without pushpin attributes no linked document is sent, even if targetUrn or sheet
        // metadata are set.
        if (bribeRia.attrs().pushpinAttributes() == null) {
            return emptyList()
        }
        val locationPushpin =  bribeRia.attrs().pushpinAttributes()?.location()
        // Position stays null when the pushpin has no location, so Details can carry a viewable
        // without coordinates.
        val position = if (locationPushpin != null) {
            Position(
                locationPushpin.valX(),
                locationPushpin.valY(),
                locationPushpin.valZ())
        } else {
            null
        }
        var viewable: Viewable? = null
        val sheetMetadata = bribeRia.attrs().sheetMetadata()
        if (sheetMetadata != null){
            val view =  sheetMetadata.sheetName()

            // The third Viewable argument records whether the pushpin location has a z value; a
            // location whose valZ() is null gives false, and so does a missing location.
            val pushpinAttrsHasZ = bribeRia.attrs()
                .pushpinAttributes()
                ?.location()
                ?.valZ() != null

            viewable = Viewable(sheetMetadata.sheetGuid(), view,
                pushpinAttrsHasZ)
        }
        val externalId = bribeRia.attrs().pushpinAttributes()?.pushpinExternalId()
        // The third Details argument is always null here.
        val details = Details(viewable, position, null, externalId)

        val version = bribeRia.attrs().pushpinAttributes()?.pushpinAttributesVersion()
        val type = bribeRia.attrs().pushpinAttributes()?.pushpinType()
        val targetUrn = bribeRia.attrs().targetUrn()

        // When pushpin attributes exist the result holds exactly one entry, and its version, type
        // and targetUrn may each still be null.
        return mutableListOf(LinkedDocuments(version, type, details, targetUrn))
    }

    /**
     * Builds the links list
     *
     * @param bribeRia the field issue
     */
    fun buildLinks(bribeRia: BribeRiaEntity): List<Link>{
        var links: MutableList<Link> = ArrayList()
        val urns = bribeRia.attrs().qualityUrns()

        // At least three URNs are needed: a list of two returns an empty list, and with four or
        // more only the first three are used.
        if (urns == null || urns.size < 3) {
            return links
        }

        // checklist link
        val data = Data(urns[0] ?: "", urns[1] ?: "", urns[2] ?: "")
        // Null URN elements are sent as empty strings, so the checklist link is still built when
        // some of the first three positions are null.
        links = mutableListOf(Link("checklist", data))
        return links
    }

    // singleton
    companion object {
        /**
         * Gets the singleton instance of the Field Issue request builder
         *
         */
        fun getInstance(): BribeRiaRequestBuilder {
            return instance
        }

        /**
         * Created once when the companion object initialises; getInstance returns this same
         * instance every time, and the class holds no fields.
         */
        private val instance = BribeRiaRequestBuilder()

        /**
         * JvmStatic lets Java call createRequest directly on the class instead of through
         * Companion.
         */
        @JvmStatic
        fun createRequest(bribeRia: BribeRiaEntity,
                          dateUtil: DateUtils
        ): CreateBribeRiaRequestV2 {
            return BribeRiaRequestBuilder.getInstance().buildRequest(bribeRia, dateUtil)
        }
    }

}
