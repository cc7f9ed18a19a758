package com.evrinex.bim.docs.ui.documentlbs.activity

import android.os.Bundle
import R.BaseActivity
import app.documentlocation.Location2dFragment
import logging.Logger
import app.res.LayoutIds
import app.res.ResourceIds
import app.util.AppUtils2

class DocumentLocationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)

        setContentView(LayoutIds.document_location_layout)

        // Skipped when a Location2dFragment is already present, such as one restored after
        // recreation, so it isn't replaced with a fresh one.
        if (findFragmentByClass(Location2dFragment::class.java) == null) {
            replaceContent(
                    ResourceIds.location_frame,
                    Location2dFragment()
            )
        }
    }

    /**
     * Returns true when the back press was consumed; otherwise the base activity handles it.
     */
    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        Logger.i("onBackPressed: DocumentLocationActivity isNativeBack %s", isNativeBack)
        // Let the location fragment handle the back press first
        if (AppUtils2.notifyActivityFragmentByClass(
                        this,
                        Location2dFragment::class.java,
                        isNativeBack
                )){
            return true // back button press consumed.
        }
        return super.handleBackPress(isNativeBack)
    }
}
