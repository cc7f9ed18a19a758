/*
 * Packs the eight latest values from the presenter's combineLatest into one Tuple10, casting each
 * raw Object to the type expected at the same position.
 */
package dailylog.ui;

import rx.functions.Func8;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.util.Tuple10;

public final class WidgetDataCombiner implements Func8 {

    /**
     * Implements the raw Func8, so only these casts check types. Streams passed in a different
     * order would throw ClassCastException on the first emission.
     */
    @Override
    public final Object call(Object widgetItem, Object offline, Object loaded, Object permissionLevel,
                        Object roleType, Object user, Object selectedLog, Object dailyLog) {
        return new Tuple10<BaseWidgetItemData,
                Boolean,
                Boolean,
                DailyLogPermissionLevel,
                DailyLogRoleType,
                UserEntity,
                DailyLogEntity,
                DailyLogEntity, Object, Object>
                ((BaseWidgetItemData) widgetItem, (Boolean) offline, (Boolean) loaded, (DailyLogPermissionLevel) permissionLevel,
                 (DailyLogRoleType) roleType, (UserEntity) user, (DailyLogEntity) selectedLog, (DailyLogEntity) dailyLog);
    }
}
