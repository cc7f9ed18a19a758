/*
 * Emits the base subject's location entities but drops any entity equal to the one just emitted.
 */
package app.lbs.picker;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import rx.Observable;

public class LbsSubject extends BaseSubject<LbsEntity> {

    @Override
    public Observable<LbsEntity> getSubject() {
        return super.getSubject().distinctUntilChanged();
    }
}
