/*
 * Contract the presenter uses to push the level list and the selected level index.
 */
package levels

import R.MvpView
import com.evrinex.bim.docs.data.model.viewer.levels.Level

interface LevelListView : MvpView {

    fun showLevels(levels: List<Level>)

    fun highlightLevel(levelIndex: Int)

}
