/*
 * Gives a full-screen text field for writing a comment on an RFI entity, with the screen's logic
 * held in a ReviewerEntryPresenter. newInstance stores the entity as an argument, and onCreateView
 * reads it back and passes it, with this fragment as the view, to the presenter's attach;
 * onDestroyView undoes that with detach. The presenter reads the typed text through title and the
 * menu resource through menuResId. Tapping the done toolbar item calls refreshEntry, and back
 * presses go to the presenter's onBackPressed.
 */
package app.rfi.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.assignee2.ViewUtils
import app.ids.LayoutIds
import app.ids.MenuIds
import app.ids.StringIds
import app.rfi.ui.ReviewerEntryPresenter
import app.rfi.ui.ReviewerEntryView
import app.ui.BaseToolbarFragment
import com.evrinex.rfi.model.entity.RfiV2Entity
import logging.Logger
import org.koin.core.component.inject
import rfi.BackPressHandler

class RfiCommentFragment : BaseToolbarFragment(), ReviewerEntryView, BackPressHandler {
    companion object {
        @JvmStatic
        fun newInstance(entity: RfiV2Entity): RfiCommentFragment {
            val instance = RfiCommentFragment()
            instance.arguments = Bundle().apply {
                // The key "entity" must match the one onCreateView reads back.
                putParcelable("entity", entity)
            }
            return instance
        }
    }

    // region | Views |

    override lateinit var toolbar: Toolbar
    private lateinit var commentEd: EditText

    // endregion

    // region | Member Variables |

    private var entity: RfiV2Entity? = null
    private val presenter: Lazy<ReviewerEntryPresenter> = inject()
    private var doneMenuItem: MenuItem? = null

    // endregion

    // region | Fragment callback methods |

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.commentFragment, container, false)
        // The cast is to a non-null type, so a missing or differently typed argument throws here
        // and entity is never left null.
        entity = arguments?.get("entity") as RfiV2Entity

        toolbar = view.findViewById(StringIds.toolbar)
        commentEd = view.findViewById(StringIds.commentEdit)

        // Focuses the field at once, so the user can start typing as soon as the screen opens.
        commentEd.requestFocus()

        setupToolbar()
        setHasOptionsMenu(true)

        // The keyboard's done action only hides the keyboard and returns true to consume it. Any
        // other action returns false, so the default editor handling still runs.
        commentEd.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.ViewHelper.hideKeyboardFromFragment(this)
                return@setOnEditorActionListener true
            }
            false
        }

        // Runs after commentEd is bound, because the presenter may read title, which reads the
        // field's text.
        presenter.value.attach(entity, this)
        // The root view consumes every touch, so taps on empty space never reach the views stacked
        // underneath.
        view.setOnTouchListener { v, event -> consumeTouch(v, event) }
        return view
    }

    override fun onDestroyView() {
        // Detaches before super runs, so the presenter is released while the views still exist.
        presenter.value.detach()
        super.onDestroyView()
    }

    override fun handleBack(isNativeBack: Boolean) = presenter.value.onBackPressed(isNativeBack)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The done item is looked up in the toolbar's menu, not in the menu passed in. If the
        // toolbar has no menu, doneMenuItem stays null and only an error is logged.
        val menu = toolbarMenu
        if (menu != null) {
            doneMenuItem = menu.findItem(StringIds.actionCommentDone)
        } else {
            Logger.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }
    }

    /**
     * Only the done item is handled here; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        StringIds.actionCommentDone -> {
            presenter.value.refreshEntry()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // endregion

    // region | ReviewerEntryView methods |

    override val menuResId: Int get() = MenuIds.comment

    /**
     * Null when the field has no text object.
     */
    override val title: String? get() = commentEd.text?.toString()

    // endregion

    // region | Implementation Methods |

    // Swallows all touches so they don't reach the views underneath
    private fun consumeTouch(view: View, event: MotionEvent): Boolean = true

    // endregion
}
