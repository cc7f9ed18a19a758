/*
 * Extends the entity selection with a name subject and a part subject, both starting at null.
 */
package app.state;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import rx.Observable;

public class ModelPartSelectionHolder extends EntitySelectionHolder<ModelPartEntity> {

    private rx.subjects.BehaviorSubject<String> nameSubject = rx.subjects.BehaviorSubject.create((String) null);
    private rx.subjects.BehaviorSubject<ModelPartEntity> partSubject = rx.subjects.BehaviorSubject.create((ModelPartEntity) null);

    @Override
    public void clearSelection() {
        // Clears second, then name, then part, so subscribers of each see null; the first subject
        // and the selected field keep their values.
        super.clearSelection();

        setName(null);
        setPart(null);
    }

    public Observable<ModelPartEntity> getPartObservable() {
        return partSubject;
    }

    public ModelPartEntity getPart() {
        return partSubject.getValue();
    }

    public Observable<String> getNameObservable() {
        return nameSubject;
    }

    public void setPart(ModelPartEntity part) {
        partSubject.onNext(part);
    }

    public void setName(String name) {
        nameSubject.onNext(name);
    }
}
