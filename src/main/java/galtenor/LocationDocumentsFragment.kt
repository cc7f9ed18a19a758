/*
 * A storage fragment that hosts one DocumentLocationsPageFragment for a location the caller picks.
 * newInstance stores the location id, the name and a back-button flag in the arguments, and
 * getSearchPresenter reads them back to build the page. createChildFragment ignores its folder and
 * returns that same kind of page. onCreateView injects dependencies, attaches the shared
 * SelectGalteNorPresenter, and shows the page only if no such child exists yet.
 */
package galtenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.factories.DocumentLocationsPageFragment
import app.provider.FolderSelectionFragment
import app.storage.ui.StorageBaseFragment
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import javax.inject.Inject
import com.evrinex.bim.docs.ui.base.BaseFragment

/**
 * Shows the documents of a location for linking.
 */
class LocationDocumentsFragment : StorageBaseFragment<DocumentLocationsPageFragment>() {

    @Inject
    lateinit var selectGalteNorPresenter: SelectGalteNorPresenter

    override fun getPresenter(): SelectGalteNorPresenter = selectGalteNorPresenter

    /**
     * Builds the location page from the fragment arguments.
     */
    override fun getSearchPresenter(): BaseFragment {
        val locationId = arguments?.getString(LBS_ENTITY_ID)
        val locationName = arguments?.getString(LBS_ENTITY_NAME)
        // A missing argument bundle yields false rather than null, because of the elvis fallback.
        val showBackButton = arguments?.getBoolean(ARG_IS_ACTION_BUTTON_SHOW_BACK, false) ?: false
        return DocumentLocationsPageFragment.newInstance(
                locationId,
                locationName,
                showBackButton,
                true)
    }

    /**
     * The folder argument is ignored, and each call builds a fresh page from the same arguments.
     * The cast cannot fail because getSearchPresenter returns that type.
     */
    override fun createChildFragment(folderEntity: FolderEntity): DocumentLocationsPageFragment =
            getSearchPresenter() as DocumentLocationsPageFragment

    override fun getChildTag(): String = FolderSelectionFragment::class.java.name

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        // Injection waits until the base view exists, so the presenter field is unset before this
        // point, and attachView must come after it.
        activityComponent.inject(this)
        getPresenter().attachView(this)
        // The chosen location's documents page is the first page; a recreated view keeps the restored one.
        if (getChildFragment(DocumentLocationsPageFragment::class.java) == null) {
            showSearchFragment()
        }
        return fragmentView
    }

    fun handleBackPress() {
        // Intentionally empty.
    }

    companion object {

        @JvmStatic
        fun newInstance(
                isActionButtonShowBack: Boolean,
                locationId: String,
                locationName: String): LocationDocumentsFragment {
            val fragment = LocationDocumentsFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_ACTION_BUTTON_SHOW_BACK, isActionButtonShowBack)
            args.putString(LBS_ENTITY_ID, locationId)
            args.putString(LBS_ENTITY_NAME, locationName)
            fragment.arguments = args
            return fragment
        }

        /**
         * These argument keys are shared by newInstance and getSearchPresenter, so renaming a key
         * on one side breaks the lookup.
         */
        private const val ARG_IS_ACTION_BUTTON_SHOW_BACK = "isActionButtonShowBack"
        private const val LBS_ENTITY_ID = "LBS_ENTITY_ID"
        private const val LBS_ENTITY_NAME = "LBS_ENTITY_NAME"
    }
}
