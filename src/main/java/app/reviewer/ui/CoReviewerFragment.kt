/*
 * Co-reviewer picker built on BaseSelectionFragment: it fixes the list type, reads the source and
 * the initial selection from the arguments that newInstance builds, and titles the toolbar. When
 * populate runs, a selection carried in from arguments or saved state wins over the presenter's
 * list. After that, the field holds whatever the presenter passed.
 */
package app.reviewer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.assignee2.ListUtils
import app.ids.StyleIds
import rfi.edit.CacheServiceImpl.ListType
import rfi.edit.CacheServiceImpl.Source
import app.issue.model.AssigneeInfo

class CoReviewerFragment : BaseSelectionFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the base onCreateView passes it to presenter.attach.
        listType = ListType.CO_REVIEWERS
        val sourceArg = arguments?.getString("source")

        if (sourceArg != null) {
            source = Source.valueOf(sourceArg)
        }
        // Only on first creation; on recreation the base class has already restored coReviewers
        // from the bundle.
        if (savedInstanceState == null) {
            coReviewers = arguments?.getStringArrayList("selected")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        toolbar.title = getString(StyleIds.x)
        return v
    }

    /**
     * For example, with arguments ["a"] and a presenter list of ["b"], the adapter marks "a" as
     * selected, and coReviewers becomes ["b"].
     */
    override fun populate(list: List<AssigneeInfo>?, listAlreadySelected: List<String>?) {
        if (coReviewers == null) {
            adapter.setItems(list, listAlreadySelected)
        } else {
            adapter.setItems(list, coReviewers)
        }

        this.coReviewers = listAlreadySelected
    }

    companion object {
        @JvmStatic
        fun newInstance(source: Source, listAlreadySelected: List<String>?): CoReviewerFragment {
            val coReviewerFragment = CoReviewerFragment()

            val args = Bundle()
            args.putString("source", source.name)

            if (listAlreadySelected != null) {
                // Copied into an ArrayList because Bundle only stores string lists of that type.
                args.putStringArrayList("selected", ListUtils.copyNonNullStrings(listAlreadySelected))
            }

            coReviewerFragment.arguments = args
            return coReviewerFragment
        }
    }
}
