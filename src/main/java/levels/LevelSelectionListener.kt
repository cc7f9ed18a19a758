/*
 * Callback through which the list adapter reports a tapped level.
 */
package levels

import com.evrinex.bim.docs.data.model.viewer.levels.Level

interface LevelSelectionListener {
    fun onLevelSelected(level: Level)
}
