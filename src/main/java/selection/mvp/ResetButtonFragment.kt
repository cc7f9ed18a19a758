/*
 * Links a reset button to selection state through a BehaviorSubject. The presenter's
 * onSelectAllToggled pushes a boolean into the subject, and a subscription made in onViewCreated
 * enables or disables the button to match. Clicking the button asks the presenter to clear the
 * selection. The subject is created in onCreate, before any view exists, and it replays its latest
 * value to each new subscription. The subscription is disposed in onDestroyView.
 */
package selection.mvp

import android.os.Bundle
import android.view.View
import app.filter.SelectableCallback
import app.res.LayoutIds
import app.res.ResourceIds
import app.selectablelist.SelectableListFragment
import com.evrinex.bim.docs.data.model.Selectable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import tracing.TraceSection

/**
 * Selectable list fragment with a reset button that clears the current selection.
 * The button is enabled only while the presenter reports a selection.
 */
abstract class ResetButtonFragment<S : Selectable> : SelectableListFragment<S, SelectableCallback<S>>(), SelectableCallback<S> {
    private lateinit var resetBtn: View
    private lateinit var resetBtnSubject: BehaviorSubject<Boolean>
    private lateinit var resetBtnDisposable: Disposable

    override fun getLayoutId(): Int {
        return LayoutIds.resetSelectionList
    }

    override fun onSelectAllToggled(show: Boolean) {
        // A value pushed before the button subscribes is kept by the subject and applied once the
        // subscription is made.
        resetBtnSubject.onNext(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetBtnSubject = BehaviorSubject.create()
    }

    override fun onDestroyView() {
        if (!resetBtnDisposable.isDisposed()) {
            resetBtnDisposable.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetBtn = view.findViewById<View>(ResourceIds.resetButton)
        resetBtn.setOnClickListener {
            TraceSection.enterClick(it)
            // The finally block closes the click trace even if clearing the selection throws.
            try {
                deselectAll(it)
            } finally {
                TraceSection.exitClick()
            }
        }
        subscribeResetButton()
    }

    private fun deselectAll(anchor: View) {
        presenter3.clearSelection2()
    }


    private fun subscribeResetButton() {
        resetBtnDisposable = resetBtnSubject.subscribe { enabled: Boolean -> this.setResetButtonEnabled(enabled) }
    }

    private fun setResetButtonEnabled(enabled: Boolean) {
        resetBtn.isEnabled = enabled
    }

    abstract val presenter3: SelectionPresenter<S>
}
