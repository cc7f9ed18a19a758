/*
 * Distribution-list picker built on BaseSelectionFragment: it fixes the list type to
 * DISTRIBUTION_LIST, reads the source and the initial selection from arguments made by
 * newInstance, and titles the toolbar. In populate, a selection restored from saved state or given
 * in arguments wins over the presenter's list. The field is then overwritten with the presenter's
 * list.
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

class DistributionListFragment : BaseSelectionFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set here, since the base onCreateView hands it to presenter.attach.
        listType = ListType.DISTRIBUTION_LIST
        val sourceArg = arguments?.getString("source")

        // With no "source" argument, source stays unassigned and the base onCreateView throws when
        // it reads it.
        if (sourceArg != null) {
            source = Source.valueOf(sourceArg)
        }
        // On recreation distributionList was already restored by the base onCreate, so arguments
        // are read only on first creation.
        if (savedInstanceState == null) {
            distributionList = arguments?.getStringArrayList("selected")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        toolbar.title = getString(StyleIds.H)
        return v
    }

    /**
     * For example, with a saved ["x"] and a presenter list of null, the adapter marks "x" as
     * selected, and distributionList becomes null.
     */
    override fun populate(list: List<AssigneeInfo>?, listAlreadySelected: List<String>?) {
        if (distributionList == null) {
            adapter.setItems(list, listAlreadySelected)
        } else {
            adapter.setItems(list, distributionList)
        }

        distributionList = listAlreadySelected
    }

    companion object DistributionListCompanion {

        @JvmStatic
        fun newInstance(source: Source, listAlreadySelected: List<String>?): DistributionListFragment {
            val distributionListFragment = DistributionListFragment()

            val args = Bundle()
            args.putString("source", source.name)

            if (listAlreadySelected != null) {
                // Bundle stores only ArrayList string lists, hence the copy into one.
                args.putStringArrayList("selected", ListUtils.copyNonNullStrings(listAlreadySelected))
            }

            distributionListFragment.arguments = args
            return distributionListFragment
        }
    }
}
