/*
 * Passes the levels list from LevelsController straight on to the presenter, unchanged and
 * possibly null.
 */
package viewer.events

import viewer.IssueViewerPresenter
import com.evrinex.lmv.bridge.control.LevelsController
import com.evrinex.bim.docs.data.model.viewer.levels.Level
import java.util.ArrayList

class ViewerLevelsListener(private val presenter: IssueViewerPresenter) :
    LevelsController.LevelsListener {

    override fun onLevelsLoaded(levelsArray: ArrayList<Level>?) {
        presenter.onLevelsLoaded(levelsArray)
    }
}
