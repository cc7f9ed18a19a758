/*
 * Contextual menu widget for a selected markup. It gets its presenter by injection and binds the
 * presenter to its window attach and detach. It shows yes/no dialogs whose positive buttons send
 * delete or status actions back to the presenter. Errors are only logged.
 */
package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import app.res.ResourceIds2
import com.evrinex.bim360.docs.R
import app.util.AppUtils2
import app.util.Dialogs
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView
import errors.ErrorInfo
import javax.inject.Inject
import logging.Logger
import markup.MarkupAction
import norvivo.MarkupMenuItem
import norvivo.MarkupMenuPresenter
import norvivo.MarkupMenuView

/**
 * Widget represents the logic for working with the selected markup.
 *
 * @see [MarkupMenuPresenter]
 */
class MarkupBoundingBoxSelectionView : ContextualMenuView<MarkupMenuItem, MarkupMenuView>, MarkupMenuView {

    /**
     * This is set by the injection in `init`. Reading it before then throws.
     */
    @Inject
    lateinit var mMarkupBoundingBoxSelectionPresenter: MarkupMenuPresenter

    /**
     * @inheritDoc
     */
    constructor(context: Context) : super(context)

    /**
     * @inheritDoc
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * @inheritDoc
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Gives the base menu the injected presenter through its generic contextual menu type.
     */
    override val presenter: ContextualMenuPresenter<MarkupMenuItem, MarkupMenuView>
        get() = mMarkupBoundingBoxSelectionPresenter

    init {
        // The injection runs on every constructor path, so the presenter is set before any attach
        // callback.
        AppUtils2.getActivityComponent(context).inject(this)
    }

    /**
     * Asks for confirmation before deleting. "Yes" calls `deleteMarkup`, and "no" only dismisses
     * the dialog.
     */
    override fun showLayerOptions() {
        Dialogs.createYesNoDialog(
            context,
            ResourceIds2.delete_markup_title,
            ResourceIds2.delete_markup_description,
            ResourceIds2.yes,
            R.string.no,
            { _, _ -> mMarkupBoundingBoxSelectionPresenter.deleteMarkup() },
            { dialog, _ -> dialog.dismiss() }
        ).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached only after the superclass has finished its attach work.
        mMarkupBoundingBoxSelectionPresenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter releases this view before the superclass tears down.
        mMarkupBoundingBoxSelectionPresenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun showError(error: ErrorInfo) {
        // No message is shown to the user. The error is only logged.
        Logger.e(error.cause, "Error occurred")
    }

    /**
     * The action's status supplies the dialog title, message and positive button text. The
     * positive button starts that same action.
     */
    override fun showActionDialog(markupActionItemType: MarkupAction) {
        val status: MarkupStatus = markupActionItemType.status
        // The negative button is given no listener.
        Dialogs.createYesNoDialog(context,
            status.textActionTitleResId, status.textDialogNotificationResId, status
                .textActionResId, R.string.no,
            { _: DialogInterface?, _: Int ->
                mMarkupBoundingBoxSelectionPresenter.startMarkupAction(
                    markupActionItemType
                )
            }, null).show()
    }
}
