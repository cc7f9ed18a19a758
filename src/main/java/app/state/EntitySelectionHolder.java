/*
 * Keeps a selected entity plus two BehaviorSubjects, first and second, both starting with null, so
 * new subscribers get null until something is emitted. setSelected stores the entity and pushes it
 * to first; clearSelection touches only second.
 */
package app.state;

import com.evrinex.bim.docs.data.model.NodeEntity;

import rx.Observable;

/**
 * Holds the selected entity and two observable selection states for it.
 * @param <T> generic entity type.
 */
@Deprecated
public abstract class EntitySelectionHolder<T extends NodeEntity> {

    private rx.subjects.BehaviorSubject<T> secondSubject = rx.subjects.BehaviorSubject.create((T) null);
    private rx.subjects.BehaviorSubject<T> firstSubject = rx.subjects.BehaviorSubject.create((T) null);
    private T selected;

    public Observable<T> getFirstObservable() {
        return firstSubject;
    }

    public T getFirst() {
        return firstSubject.getValue();
    }

    public T getSelected() {
        return selected;
    }

    public Observable<T> getSecondObservable() {
        return secondSubject;
    }

    public T getSecond() {
        return secondSubject.getValue();
    }

    public void clearSelection() {
        emitSecond(null);
    }


    /**
     * Writes the subjects directly, so a subclass override of emitSecond is not called from here.
     */
    public void emitBoth(T first, T second) {
        this.firstSubject.onNext(first);
        this.secondSubject.onNext(second);
    }

    public void emitFirst(T entity) {
        firstSubject.onNext(entity);
    }

    public void setSelected(T selected) {
        this.selected = selected;
        emitFirst(selected);
    }

    public void emitSecond(T entity) {
        secondSubject.onNext(entity);
    }

    public void emitPair(T first, T second) {
        // A null second clears only the second subject and leaves first as it was; otherwise both
        // are emitted through emitBoth, first before second.
        if (second == null) {
            emitSecond(null);
        } else {
            emitBoth(first, second);
        }
    }
}
