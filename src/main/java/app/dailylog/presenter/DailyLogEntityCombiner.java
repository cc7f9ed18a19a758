/*
 * Packs five untyped values into one Tuple10 in argument order after casting each: a daily log
 * entity, a Boolean, a user, a role type and a permission level. The role and permission positions
 * are swapped compared with DailyLogDataCombiner, so the two tuples are not read the same way.
 */
package app.dailylog.presenter;

import Mapping.Combiner5;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.util.Tuple10;

public final class DailyLogEntityCombiner implements Combiner5 {

  @Override
  public final Object combine(final Object a, final Object b, final Object c, final Object d, final Object e) {
    DailyLogEntity a1 = (DailyLogEntity) a;
    Boolean a2 = (Boolean) b;
    UserEntity a3 = (UserEntity) c;
    DailyLogRoleType a4 = (DailyLogRoleType) d;
    DailyLogPermissionLevel a5 = (DailyLogPermissionLevel) e;
    return new Tuple10<>(a1, a2, a3, a4, a5);
  }
}
