/*
 * Publishes PhotoSource picks; asObservable exposes the base subject's stream so
 * SourceSelectionSubject consumers can follow the popups' choices.
 */
package app.photos;

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject;

import org.jetbrains.annotations.NotNull;

import app.selection.SourceSelectionSubject;

import rx.Observable;

public class PhotoSourceSubject extends BasePublishedSubject<PhotoSource>
        implements SourceSelectionSubject {

    @NotNull
    @Override
    public Observable<PhotoSource> asObservable() {
        return getSubject();
    }
}
