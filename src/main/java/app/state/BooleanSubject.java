/*
 * Wraps a BaseSubject of Boolean as an InViewerAbsSubject state: getState returns the current
 * value, which may be null, observeState exposes the underlying subject, and isTrue reduces the
 * current value to a primitive through AppUtils.isTrue.
 */
package app.state;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

import app.util.AppUtils;
import subjects.InViewerAbsSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public class BooleanSubject extends BaseSubject<Boolean> implements InViewerAbsSubject{

    @Nullable
    @Override
    public Boolean getState() {
        return getCurrentValue();
    }

    @NotNull
    @Override
    public Observable<Boolean> observeState() {
        return getSubject();
    }

    public boolean isTrue() {
        return AppUtils.isTrue(getState());
    }
}
