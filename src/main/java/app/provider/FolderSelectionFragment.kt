/*
 * Wraps one folder. The factory stores the folder under FOLDER_ENTITY, and createFragment reads it
 * back to build the FolderFragment that getFragmentClass names as the child type.
 */
package app.provider

import android.os.Bundle
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import selection.FolderSelectionBaseFragment

class FolderSelectionFragment : FolderSelectionBaseFragment() {

    companion object FolderSelectionFragmentFactory {
        fun newInstance(folderEntity: FolderEntity): FolderSelectionFragment {
        val fragment = FolderSelectionFragment()
        val bundle = Bundle()
        bundle.putParcelable("FOLDER_ENTITY", folderEntity)
        fragment.arguments = bundle
        return fragment
        }
    }

    override fun getFragmentClass(): Class<FolderFragment> = FolderFragment::class.java

    /**
     * Both !! assertions throw if this fragment was not built through newInstance, because the
     * arguments or the stored folder would then be null.
     */
    override fun createFragment(): FolderFragment =
        FolderFragment.newInstance(arguments!!.getParcelable("FOLDER_ENTITY")!!)

}
