/*
 * Stateless helpers for several jobs: filtering and joining string lists, turning assignee ids
 * into display names through an AssigneeProvider, and building issue and RFI labels from string
 * resources. They also end Rx subscriptions, sort strings in natural order and compare lists by
 * their first element's identifier. Name resolution reuses AssigneeUtils.getAssigneeText. The
 * isEmptyString check here is also what AssigneeUtils uses to treat null and "" ids alike.
 */
package app.assignee2

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.widget.TextView
import app.ids.StyleIds
import app.issue.model.RfiEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.provider.AssigneeProvider
import rx.Subscription

object ListUtils {
    @JvmStatic
    fun copyNonNullStrings(sourceList: List<String?>?): ArrayList<String?> {
        // Always returns a new list. A null source gives an empty list, never null.
        val copyOfNonNullStrings = ArrayList<String?>()
        if (sourceList != null) {
            for (name in sourceList) {
                if (name != null) {
                    copyOfNonNullStrings.add(name)
                }
            }
        }
        return copyOfNonNullStrings
    }

    @JvmStatic
    fun filterNonNull(source: List<String?>?): List<String?>? {
        val filterNonNullStrings = ArrayList<String?>()
        if (source != null) {
            for (name in source) {
                if (name != null) {
                    filterNonNullStrings.add(name)
                }
            }
        }
        return filterNonNullStrings
    }

    @JvmStatic
    fun joinWithComma(names: List<String?>?): String? {
        // A null list gives null, while an empty list gives "".
        if (names == null) {
            return null
        }
        return TextUtils.join(", ", names)
    }

    @JvmStatic
    fun namesOrPlaceholder(
        assigneeProvider: AssigneeProvider?,
        oxygenIds: List<String?>?,
        placeHolderText: String
    ): String? {
        // Keeps one entry per id, so positions match the input. An unknown id shows
        // placeHolderText once the provider reports isLoaded, and "" before that. For example,
        // [known, unknown] after loading gives "Name, <placeholder>". A null provider or id list
        // gives null.
        if (assigneeProvider != null && oxygenIds != null) {
            val names = ArrayList<String?>()
            for (id in oxygenIds) {
                val assignee = assigneeProvider.getAssignee(id)
                val name = assignee?.nameRaw() ?: (if (assigneeProvider.isLoaded) placeHolderText else "")
                names.add(name)
            }
            return TextUtils.join(", ", names)
        }
        return null
    }

    @JvmStatic
    fun resolveAssigneeNames(
        idList: List<String?>?,
        context: Context,
        assigneeProvider: AssigneeProvider): List<String?> {
        val assigneeNames = ArrayList<String?>()
        if (idList == null || idList.isEmpty()) {
            return assigneeNames
        }

        for (id in idList) {
            // Null, empty and unknown ids are dropped. The result can therefore be shorter than
            // the input, and its positions need not match the ids.
            if (id == null || id.isEmpty() || assigneeProvider.getAssignee(id) == null) {
                continue
            }

            val assignee = assigneeProvider.getAssignee(id)

            // Passing true is harmless here, because the assignee is non-null and the loaded flag
            // only matters for null assignees.
            val tagPersonText = AssigneeUtils.getAssigneeText(assignee, context, true)
            assigneeNames.add(tagPersonText)
        }
        return assigneeNames
    }

    @JvmStatic
    fun createMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection.
        // Each call builds a new instance.
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return moshi
    }

    @JvmStatic
    fun resolveAssigneeNamesJoined(
        idList: List<String?>?,
        context: Context,
        assigneeProvider: AssigneeProvider): String? {
        val assigneeNames = resolveAssigneeNames(idList, context, assigneeProvider)
        // Never null here, because resolveAssigneeNames always returns a list. No usable ids gives
        // "".
        return joinWithComma(assigneeNames)
    }

    @JvmStatic
    fun getIssueLabel(issue: RfiEntity?, res: Resources): String {
        // A null issue or a null identifier both give the no-identifier text.
        return if (issue?.identifier != null) {
            res.getString(StyleIds.identifierFormat, issue.identifier)
        } else {
            res.getString(StyleIds.noIdentifierText)
        }
    }

    @JvmStatic
    fun getRfiLabel(rfi: RfiEntity?, res: Resources, isRfiNumberingEnabled: Boolean): String {
        // With numbering on, the label uses rfiCustomIdentifier rather than identifier. An empty
        // custom id gives the no-identifier text even when identifier is set. Otherwise the label
        // falls back to getIssueLabel.
        if (isRfiNumberingEnabled && rfi?.identifier != null) {
            val customId = rfi.rfiCustomIdentifier()
            return if (ListUtils.isEmptyString(customId)) {
                res.getString(StyleIds.noIdentifierText)
            } else {
                res.getString(StyleIds.identifierFormat, customId)
            }
        } else {
            return getIssueLabel(rfi, res)
        }
    }

    @JvmStatic
    fun isEmptyString(string: String?): Boolean {
        return string == null || string.length == 0
    }

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isEllipsized(textView: TextView): Boolean {
        val layout = textView?.layout
        // A view not yet laid out has no layout, and only the last line's ellipsis count is
        // checked.
        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun unsubscribeAll(subscriptions: List<Subscription?>) {
        // Calls unsubscribe on every non-null entry, even one already unsubscribed, unlike
        // unsubscribeQuietly.
        for (subscription in subscriptions) {
            if (subscription != null) {
                subscription.unsubscribe()
            }
        }
    }

    @JvmStatic
    fun unsubscribeQuietly(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    @JvmStatic
    fun unsubscribeEach(vararg subscriptions: Subscription) {
        for (subscription in subscriptions) {
            unsubscribeQuietly(subscription)
        }
    }

    @JvmStatic
    fun compareNatural(left: String, right: String): Int {
        return NaturalSortKey(left).compareTo(NaturalSortKey(right))
    }

    @JvmStatic
    fun sortNatural(strings: Collection<String>): List<String> {
        // Each string is wrapped in a NaturalSortKey, the keys are sorted, and the original
        // strings are read back out.
        return strings.map { NaturalSortKey(it) }.sorted().map { it.original }
    }

    @JvmStatic
    fun haveSameListIdentifier(
        originalSourceList: List<ListIdentifiable>,
        otherSourceList: List<ListIdentifiable>) : Boolean {

        // An empty list on either side never matches.
        if (isCollectionEmpty(originalSourceList) || isCollectionEmpty(otherSourceList)) {
            return false
        }

        // Only the first elements are compared, so the rest of each list is ignored.
        val originalIdentifier = originalSourceList[0].listIdentifier()
        val otherIdentifier = otherSourceList[0].listIdentifier()
        if (originalIdentifier != null && otherIdentifier != null) {
            return originalIdentifier == otherIdentifier
        }

        // Both lists are non-empty at this point, so a null identifier on either side always gives
        // true.
        return !isCollectionEmpty(originalSourceList) && !isCollectionEmpty(otherSourceList)
    }
}

/**
 * The strings of this list that are not null; a null list gives an empty one.
 */
fun List<String?>?.filterNonNull(): List<String?>? = ListUtils.filterNonNull(this)

/**
 * These strings in natural order, so "item 2" comes before "item 10".
 */
fun Collection<String>.sortNatural(): List<String> = ListUtils.sortNatural(this)
