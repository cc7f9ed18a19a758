/*
 * Packs six values that arrive as untyped Objects into one Tuple10, in argument order, after
 * casting each one: daily log data, two Booleans, a permission level, a user and a role type. A
 * value of the wrong type throws ClassCastException, while a null passes through every cast
 * unchanged.
 */
package app.dailylog.presenter;

import Mapping.Combiner6;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogData;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.util.Tuple10;

public final class DailyLogDataCombiner implements Combiner6 {

  @Override
  public final Object combine(final Object a, final Object b, final Object c, final Object d, final Object e, final Object f) {
    DailyLogData a1 = (DailyLogData) a;
    Boolean a2 = (Boolean) b;
    Boolean a3 = (Boolean) c;
    DailyLogPermissionLevel a4 = (DailyLogPermissionLevel) d;
    UserEntity a5 = (UserEntity) e;
    DailyLogRoleType a6 = (DailyLogRoleType) f;
    return new Tuple10<>(a1, a2, a3, a4, a5, a6);
  }
}
