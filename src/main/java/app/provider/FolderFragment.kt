/*
 * Folder page created by a factory that stores its folder under the FOLDER_ENTITY argument key.
 * Its grid column count is read from an integer resource each time it is requested.
 */
package app.provider

import android.os.Bundle
import app.res.IntegerResources
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import app.folder2.FolderFragment as FolderBaseFragment

class FolderFragment : FolderBaseFragment() {

    companion object FolderFragmentFactory {
        fun newInstance(folderEntity: FolderEntity): FolderFragment {
            val folderFragment = FolderFragment()
            val bundle = Bundle()
            bundle.putParcelable("FOLDER_ENTITY", folderEntity)
            folderFragment.arguments = bundle
            return folderFragment
        }
    }

    override fun getColumnCount(): Int = resources.getInteger(IntegerResources.column_count)
}
