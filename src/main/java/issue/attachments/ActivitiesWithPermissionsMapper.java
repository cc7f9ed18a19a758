/*
 * Combines six latest values into one Tuple10, casting the first to List and the rest to Boolean;
 * a value of another type throws ClassCastException.
 */
package issue.attachments;

import rx.functions.Func6;

import java.util.List;

import app.util.Tuple10;

public final class ActivitiesWithPermissionsMapper implements Func6 {
    @Override
    public final Object call(Object activities, Object rootCausePermission, Object commentPermission,
                              Object addPermission, Object editPermission, Object deletePermission) {
        // Slots follow argument order. In AttachmentsPresenter's combineLatest the second argument
        // is the assignee manager's loaded state, not a root-cause permission.
        return new Tuple10<>(
            (List) activities,
                (Boolean) rootCausePermission,
                (Boolean) commentPermission,
                (Boolean) addPermission,
                (Boolean) editPermission,
                (Boolean) deletePermission
        );
    }
}
