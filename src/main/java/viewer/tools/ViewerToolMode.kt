package viewer.tools

import androidx.annotation.StringRes
import app.res.ResourceIds2

/**
 * Viewer tool modes, each tied to the string resource for its label.
 */
enum class ViewerToolMode(@StringRes val textResId: Int) {
  HIDE(ResourceIds2.hide),
  ISOLATE(ResourceIds2.isolate),
  SHOW_ALL(ResourceIds2.show_all),
  PROPERTIES(ResourceIds2.properties),
  SECTION_PLANE(ResourceIds2.section_plane),
  SECTION_BOX(ResourceIds2.section_box),
  ;
}
