package R;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

/**
 * A subject for permission request results, fed by {@link ResultRouter}.
 */
public class PermissionResultSubject extends BasePublishedSubject<Pair<Integer, int[]>> {
  /**
   * Package-private, so instances come from PermissionResultSubjectProvider in package R.
   */
  PermissionResultSubject() {
  }
}
