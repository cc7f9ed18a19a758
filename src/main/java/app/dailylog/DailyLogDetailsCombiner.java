/*
 * Casts the five untyped combine arguments to their expected types and packs them, in the same
 * order, into one tuple. An argument of the wrong type throws ClassCastException, while a null
 * passes through the casts unchanged.
 */
package app.dailylog;

import Mapping.Combiner5;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.util.Tuple10;

public final class DailyLogDetailsCombiner implements Combiner5 {
    @Override
    public final Object combine(Object flag, Object otherFlag, Object pair, Object text, Object user) {
        Boolean flagValue = (Boolean)flag;
        Boolean otherFlagValue = (Boolean)otherFlag;
        Pair pairValue = (Pair)pair;
        String textValue = (String)text;
        UserEntity userValue = (UserEntity)user;
        return new Tuple10<>(flagValue, otherFlagValue, pairValue, textValue, userValue);
    }
}
