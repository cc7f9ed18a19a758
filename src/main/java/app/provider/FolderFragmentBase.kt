package app.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.ui.StorageBaseFragment
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import R.BackPressHandler

/**
 * Base class for fragments that host a [FolderSelectionFragment] per folder.
 */
abstract class FolderFragmentBase : StorageBaseFragment<FolderSelectionFragment>(), BackPressHandler {

    /**
     * The tag is the class name, so every child fragment of this host shares one tag.
     */
    override fun getChildTag(): String = FolderSelectionFragment::class.java.name

    override fun createChildFragment(folderEntity: FolderEntity): FolderSelectionFragment =
        FolderSelectionFragment.newInstance(folderEntity)

    override fun getSearchPresenter(): DocumentSelectionFragment = DocumentSelectionFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so injected members are still unset during the
        // parent's onCreate.
        getActivityComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The first page is the project's root folders under the title getSearchPresenter gives;
        // opened folders go on the back stack above it.
        if (getChildFragment(DocumentSelectionFragment::class.java) == null) {
            showSearchFragment()
        }
        return view
    }

}
