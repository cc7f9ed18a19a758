/*
 * Combines six values into one tuple, casting each by position; a value of the wrong type throws
 * ClassCastException when call runs.
 */
package app.checklist.detail;

import rx.functions.Func6;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.List;

import app.util.Tuple10;

public final class ChecklistStateFactory implements Func6 {
    @Override
    public final Object call(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6) {
        return new Tuple10<>((ChecklistEntity) t1, (List) t2, (Boolean) t3, (Boolean) t4, (Boolean) t5, (UserEntity) t6);
    }
}
