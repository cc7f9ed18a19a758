/*
 * Lays out a file title over up to two lines using two text views, with a sync-status icon, a
 * model icon and a version label. The main StorageTitleTextView is linked to a second text view,
 * so whatever does not fit on its first line is moved there, and both ellipsize in the middle.
 * Each setter toggles its icon or label between visible and gone.
 */
package com.evrinex.bim.docs.ui.storage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ResourceIds
import app.util.AppUtils2

class StorageTitleLayout : LinearLayout {

    private lateinit var titleText: StorageTitleTextView
    private lateinit var statusIcon: ImageView
    private lateinit var aecModelIcon: ImageView
    private lateinit var versionText: TextView

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        View.inflate(context, LayoutIds.storage_title_layout, this@StorageTitleLayout)

        orientation = LinearLayout.VERTICAL
        titleText = findViewById(ResourceIds.storage_title_main)

        val restView: TextView = findViewById(ResourceIds.storage_title_rest)
        restView.ellipsize = TextUtils.TruncateAt.MIDDLE
        titleText.setRestLines(restView)
        // setRestLines has to run before the first measure, because the title view reads the
        // linked view during onMeasure.
        titleText.ellipsize = TextUtils.TruncateAt.MIDDLE

        // Allows the main title two lines, so a title that wraps gives StorageTitleTextView a
        // second line to split off.
        setSingleLine(false)

        statusIcon = findViewById(ResourceIds.storageListItemImageView)
        aecModelIcon = findViewById(ResourceIds.aec_model_icon)
        versionText = findViewById(ResourceIds.version_string)

        versionText.visibility = View.GONE
    }

    fun setAecModelData(isMissing: Boolean) {
        AppUtils2.setVisibleOrGone(isMissing, aecModelIcon)
    }

    fun setOfflineStatus(status: SyncStatus) {
        // Only SYNCED and SYNC_ERROR pick an icon. Any other status leaves 0, which hides the icon
        // and keeps its old image.
        var statusImageRes = 0
        when (status) {
            SyncStatus.SYNCED -> {
                statusImageRes = DrawableResources.syncedIcon
            }
            SyncStatus.SYNC_ERROR -> {
                statusImageRes = DrawableResources.syncErrorIcon
            }
            else -> {
            }
        }
        AppUtils2.setVisibleOrGone(statusImageRes != 0, statusIcon)
        if (statusImageRes != 0) {
            statusIcon.setImageResource(statusImageRes)
        }
    }

    fun setSingleLine(isSingleLine: Boolean) {
        titleText.maxLines = if (isSingleLine) 1 else 2
        titleText.isSingleLine = isSingleLine
    }

    fun setText(text: CharSequence) {
        titleText.text = text
    }

    fun setVersion(version: CharSequence) {
        // A blank version hides the label and leaves its previous text untouched.
        AppUtils2.setVisibleOrGone(!AppUtils2.isNullOrEmpty(version.toString()), versionText)
        if (!AppUtils2.isNullOrEmpty(version.toString())) {
            versionText.text = version
        }
    }
}
