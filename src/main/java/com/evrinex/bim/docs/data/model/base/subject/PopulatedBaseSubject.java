package com.evrinex.bim.docs.data.model.base.subject;

/**
 * PopulatedBaseSubject emits the current value again in place of a null value.
 */
public class PopulatedBaseSubject<T> extends BaseSubject<T> {

    public PopulatedBaseSubject() {
        super();
    }

    public PopulatedBaseSubject(T value) {
        super(value);
    }

    @Override
    public void emit(T value) {
        // A null argument is replaced by the current value, so emit never pushes null unless the
        // current value is already null; reset() can still push null.
        super.emit(value == null ? getCurrentValue() : value);
    }
}
