/*
 * Shows a list of statuses as a dropdown spinner whose rows and selection are driven by a
 * Koin-injected presenter. The presenter is attached when the view enters a window and detached
 * when it leaves. In between, showStatuses and setSelectedBrisaLixPosition receive the list and
 * the selected position. A pick that differs from the initially selected status is sent back
 * through onStatusSelected. Taps open the popup only while the presenter reports itself enabled.
 */
package com.evrinex.rfi.views.spinner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.evrinex.views.customspinner.CustomSpinner
import com.evrinex.views.customspinner.CustomSpinnerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.evrinex.bim360.docs.R
import app.spinneritems.BrisaLixItem
import app.brisalix.BrisaLixPresenter
import app.brisalix.BrisaLixSpinner as BrisaLixView
import rfi.RfiHelper
import app.assignee2.TypefaceHelper
import app.assignee2.ViewUtils

class BrisaLixSpinner : CustomSpinner<BrisaLixItem>, KoinComponent, BrisaLixView, AdapterView.OnItemClickListener {
    private val presenter: BrisaLixPresenter by inject()
    private val rfiUtil: RfiHelper by inject()

    constructor(context: Context): super(context)

    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)

        TypefaceHelper.applyFont(mTitle, "fonts/ArtifaktElementBold.ttf")
        mTitle.setTextColor(Color.BLACK)
    }

    override fun showStatuses(statuses: List<BrisaLixItem>, selectedStatusPosition: Int) {
        val adapter = CustomSpinnerAdapter<BrisaLixItem>(R.layout.rfi_status_spinner_item) { itemView, item, isSelectedItemView ->
            bindItemView(itemView, item, isSelectedItemView)
        }
        adapter.setItems(statuses)
        setOnItemSelectedListener {
            // Compares against the status at the initial position, not the previous pick: with
            // selectedStatusPosition 1, choosing row 1 sends nothing, while choosing row 2 calls
            // the presenter.
            if (it != statuses[selectedStatusPosition]) {
                presenter.onStatusSelected(it.brisaLix)
            }
        }
        setAdapter(adapter)
        // The adapter is installed before the initial selection, so the position indexes into the
        // new list.
        setInitialSelectedItem(selectedStatusPosition)
    }

    @CallSuper
    protected fun bindItemView(itemView: View, item: BrisaLixItem, isSelectedItemView: Boolean) {
        itemView.findViewById<TextView>(android.R.id.text1).setText(item.brisaLix.rfiTitleResId)
        ViewUtils.ViewHelper.setBackgroundColor(itemView.findViewById(R.id.rfi_color), item.brisaLix.getColor())
        ViewUtils.ViewHelper.setVisibleOrGone(isSelectedItemView, itemView.findViewById(R.id.selected_icon))
        // The divider is hidden under the last item of the list
        ViewUtils.ViewHelper.setVisibleOrGone(item != mAdapter.getItem(mAdapter.count - 1), itemView.findViewById(R.id.divider))
    }

    /**
     * Lets the base class lay out the popup first, then overrides only its content width.
     */
    override fun layoutPopup() {
        super.layoutPopup()
        // The list is wider than the one-word status it drops from, so each row reads in full.
        mPopup.setContentWidth(resources.getDimensionPixelSize(R.dimen.settings_list_popup_width))
    }

    override fun setSelectedBrisaLixPosition(position: Int) {
        setInitialSelectedItem(position)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Closes the popup before moving the selection to the tapped row.
        mPopup.dismiss()
        setSelection(position)
    }

    override fun onClick(view: View?) {
        // The popup only opens when the presenter allows it
        if (presenter.isEnabled()) {
            super.onClick(view)
        } else {
            // A blocked tap is reported to the presenter instead of opening the popup.
            presenter.onBlockedClick()

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Attaches only after the base setup, so the presenter gets a view already in its window.
        presenter.attachSpinner(this)

    }

    override fun onDetachedFromWindow() {
        // Detaches before the base teardown, the reverse of the attach order.
        presenter.detach()
        super.onDetachedFromWindow()
    }

}
