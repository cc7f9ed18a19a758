package rfi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.assignee2.DateFormatter
import app.assignee2.DateFormatter.DateFormatStyle
import app.provider.AssigneeProvider
import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.evrinex.rfi.model.responses.RfiAttribute
import com.google.gson.Gson
import java.util.Date
import java.util.Objects
import kotlin.math.max
import org.koin.core.component.KoinComponent
import app.issue.model.AssigneeInfo
import app.issue.model.ProjectFile
import app.issue.model.RfiEntity
import rx.Observable

class RfiHelper : KoinComponent {
    private val dateFormatter: Lazy<DateFormatter>

    /**
     * The formatter is resolved from the Koin root scope on first use, not at construction.
     */
    init {
        val rootScope = getKoin()
        dateFormatter = lazy { rootScope.get<DateFormatter>() }
    }

    private fun animateBackgroundChange(rootView: View, maskView: View, @ColorRes fromColorResId: Int, @ColorRes toColorResId: Int) {
        val ctx = maskView.context
        val fromColorValue = ContextCompat.getColor(ctx, fromColorResId)
        val toColorValue = ContextCompat.getColor(ctx, toColorResId)

        val animatedViewWidth = maskView.width
        val animatedViewHeight = maskView.height
        // The circle starts at 90% of the width and 30% of the height; a 1080x200 mask reveals
        // from (972, 60) with radius 1080, the larger side.
        val finalRadius = max(animatedViewWidth, animatedViewHeight).toFloat()
        // Both views show the old color first, so nothing changes during the 250 ms start delay.
        rootView.setBackgroundColor(fromColorValue)
        maskView.setBackgroundColor(fromColorValue)
        val circularReveal = ViewAnimationUtils.createCircularReveal(maskView, (animatedViewWidth * 0.9).toInt(), (animatedViewHeight * 0.3).toInt(), 0f, finalRadius)
        circularReveal.startDelay = 250
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                maskView.visibility = View.VISIBLE
                maskView.setBackgroundColor(toColorValue)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // At the end the root holds the new color and the mask is hidden, leaving only the
                // root to paint it.
                rootView.setBackgroundResource(toColorResId)
                maskView.visibility = View.GONE
            }
        })
        circularReveal.duration = 400
        circularReveal.start()
    }

    /**
     * Appends roles, then companies, then matching users to the given list, mutating and returning
     * it; a null query result adds nothing.
     */
    private fun mergeAssignees(
        listOfAssignees: MutableList<String>,
        attribute: RfiAttribute,
        listOfUsersFromDb: List<AssigneeInfo>?,
        roleAssignees: AssigneeProvider.AssigneeQueryData?,
        companyAssignees: AssigneeProvider.AssigneeQueryData?
    ): List<String> {
        if (roleAssignees != null) listOfAssignees.addAll(roleAssignees.items())
        if (companyAssignees != null) listOfAssignees.addAll(companyAssignees.items())

        collectMatchingUsers(attribute, listOfAssignees, listOfUsersFromDb)

        return listOfAssignees
    }

    private fun formatDueDate(issueEntity: RfiEntity, dateFormat: DateFormatStyle, context: Context?): String? {
        val dueDate: Date? = getDateFormatter().parseDate(issueEntity.dueDate)
        return formatDate(dueDate, dateFormat, context)
    }

    /**
     * True only when the second character falls in 1424..1791 (U+0590 to U+06FF, the Hebrew and
     * Arabic blocks); strings under two characters give false.
     */
    fun isRtlText(string: String): Boolean {
        return !TextUtils.isEmpty(string) && string.length >= 2 && string[1].code in 1424..1791

    }

    fun areRfiListsEqual(
        origList: ArrayList<RfiEntity>?,
        newList: ArrayList<RfiEntity>?
    ): Boolean {
        // Two nulls count as equal and one null as unequal; otherwise the lists must match
        // position by position under viewerRfiComparator, so the same items in another order
        // differ.
        if (origList == null && newList == null) {
            return true
        }
        if (origList == null || newList == null) {
            return false
        }
        if (origList.size != newList.size) {
            return false
        }
        val iterOrig: ListIterator<RfiEntity> = origList.listIterator()
        val iterNew: ListIterator<RfiEntity> = newList.listIterator()
        while (iterOrig.hasNext() && iterNew.hasNext()) {
            if (Objects.compare(iterOrig.next(), iterNew.next(), RfiV2Entity.viewerRfiComparator) != 0) {
                return false
            }
        }
        return true
    }

    /**
     * Create a RFI entity from the provided information.
     *
     * @param containerId       id of the selected project
     * @param id                id of the RFI
     * @param title             title of the RFI
     * @param status            status of the selected RFI
     * @param pushpin           [PushpinAttributesV2Response] of the pushpin
     * @param file              [ProjectFile] that the pushpin/RFI is linked to
     * @param sheetData         sheet metadata of the RFI
     * @return                  the new [RfiV2Entity]
     */
    fun createRfiEntity(
        containerId: String,
        id: String,
        title: String,
        status: RfiV2Status,
        pushpin: PushpinAttributesV2Response?,
        file: ProjectFile?,
        sheetData: RfiSheetMetadata?
    ): RfiV2Entity {
        // Fields not known yet stay null; the creation date is the current date formatted, and the
        // viewer state is stored as its Gson JSON.
        return RfiV2Entity(
            containerId, id, null, title, null, null, null, null, null, null, null, null, null,
            file?.getUrn(), null, null, null, null, null, file?.latestVersion(), status.value, null, null, null,
            getDateFormatter().formatCurrentDate(), null, null, 0, null, false, false, false, null, null,
            pushpin?.type, pushpin?.externalId,
            pushpinLocation = pushpin?.location,
            pushpinViewerState = if (pushpin?.viewerState == null) null else Gson().toJson(pushpin.viewerState),
            sheetMetadata = sheetData
        )

    }

    fun formatSelectedDate(selectedDate: Date?, context: Context?): String? {
        return getDateFormatter().formatDate(DateFormatStyle.EMD, selectedDate, context)
    }

    /**
     * Resolves the 'assignedTo' values that [status] requires on [rfiV2Entity] into a list of assignees.
     *
     *  + If only 'user' values exist, they are matched synchronously against [listOfUsersFromDb].
     *  + If 'role' or 'company' values exist, [assigneeProviderAbs] is queried for them and the results are
     *    merged with the matching users.
     *
     * @param assigneeProviderAbs       assignee provider used to query roles and companies
     * @param rfiV2Entity               entity whose 'assignedTo' data needs to be resolved
     * @param status                    status whose required attributes are used
     * @param listOfUsersFromDb         list containing all users fetched from the database
     *
     * @return                an observable emitting the resolved assignees, or null when no required
     *                        'assignedTo' attribute is found for [status]
     */
    fun loadAssigneeNames(
        assigneeProviderAbs: AssigneeProvider,
        rfiV2Entity: RfiV2Entity, status: RfiV2Status,
        listOfUsersFromDb: List<AssigneeInfo>?
    ): Observable<List<String>> {

        val listOfAssignees = ArrayList<String>()
        // Find 'assignedTo' with scopes 'user', 'company', 'role'
        val permittedStatuses = rfiV2Entity.permittedStatuses ?: return Observable.just(null)
        for (permittedStatus in permittedStatuses) {
            if (permittedStatus == null) {
                continue
            }
            // A null status, or one findByValue does not recognise, throws here.
            if (RfiV2Status.findByValue(permittedStatus.status!!)!! == status && permittedStatus.requiredAttributes != null) {
                for (attribute in permittedStatus.requiredAttributes) {
                    if (attribute == null || attribute.name == null) {
                        continue
                    }
                    if (attribute.name != "assignedTo") {
                        continue
                    }

                    // Only the first 'assignedTo' attribute of the first matching status is
                    // resolved, since both branches below return.
                    var onlyUsers = true
                    // Check to see if a non-user type exists - set the status accordingly
                    if (attribute.values != null) {
                        for (value in attribute.values) {
                            // Once a role or company is seen, the remaining values are skipped;
                            // the flag never returns to true.
                            if (!onlyUsers) {
                                continue
                            }
                            if (value?.type == "role" || value?.type == "company") {
                                onlyUsers = false
                            }
                        }
                    }

                    // If onlyUsers, we have a chance to do this synchronously, using the data we have at hand.
                    if (onlyUsers) {
                        collectMatchingUsers(attribute, listOfAssignees, listOfUsersFromDb)
                        return Observable.just(listOfAssignees)
                    }
                    // Retrieve the list of roles and companies
                    val listOfRoles = ArrayList<String>()
                    val listOfCompanies = ArrayList<String>()
                    if (attribute.values != null) {
                        for (value in attribute.values) {
                            if (value != null && value.type == "role") {
                                // Role and company values must carry a value, or this throws.
                                listOfRoles.add(value.value!!)
                            } else if (value != null && value.type == "company") {
                                listOfCompanies.add(value.value!!)
                            }
                        }
                    }
                    val rolesResult = assigneeProviderAbs.searchCompanies(listOfRoles.toList())
                    val companiesResult = assigneeProviderAbs.searchUsers(listOfCompanies.toList())

                    // zip waits for both queries and emits once per pair; users are appended only
                    // after roles and companies.
                    return Observable.zip(
                            rolesResult,
                            companiesResult
                    ) { roleAssignees, companyAssignees ->
                        mergeAssignees(listOfAssignees, attribute, listOfUsersFromDb, roleAssignees, companyAssignees)
                    }
                }
            }
        }
        return Observable.just(null)
    }


    fun getDateFormatter(): DateFormatter {
        return dateFormatter.value
    }

    fun formatDate(serverDate: Date?, dateFormat: DateFormatStyle, context: Context?): String? {
        return getDateFormatter().formatDate(dateFormat, serverDate, context)
    }

    fun formatIssueDate(entity: RfiEntity, context: Context?): String? {
        return formatDueDate(entity, DateFormatStyle.MDY, context)
    }

    fun collectMatchingUsers(
            requiredAttribute: RfiAttribute?,
            list: MutableList<String>,
            listOfUsersFromDb: List<AssigneeInfo>?
    ) {
        // With no database users or no attribute values, [list] is left unchanged.
        if (listOfUsersFromDb == null) {
            return  // nothing to do other than return
        }
        if (requiredAttribute == null || requiredAttribute.values == null) {
            return  // nothing to do other than return
        }

        // Every 'user' value whose id matches a database user's oxygenId is added in turn; the
        // labelled return ends only the current value.
        requiredAttribute.values.filter { it?.type == "user" }.forEach reqAttrLoop@{ value ->
            val foundAssigneeData = listOfUsersFromDb.find { it.oxygenId() == value?.value }
            if (foundAssigneeData != null) {
                list.add(value!!.value!!)
                return@reqAttrLoop
            }
        }
    }

    fun updateToolbarColor(brisaLix: RfiV2Status?, previousBrisaLix: RfiV2Status?, parent: View, toolbarBackgroundMaskView: View) {
        // First display sets the color at once, a changed status animates, and an unchanged one
        // does nothing; brisaLix must be non-null in both setting branches.
        if (previousBrisaLix == null) {
            parent.setBackgroundColor(ContextCompat.getColor(parent.context, brisaLix?.getColor()!!))
        } else if (brisaLix != previousBrisaLix) {
            animateBackgroundChange(parent, toolbarBackgroundMaskView, previousBrisaLix.getColor(), brisaLix?.getColor()!!)
        }
    }
}
