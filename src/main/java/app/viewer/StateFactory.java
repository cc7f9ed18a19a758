/*
 * Packs five untyped arguments into one Tuple10, casting each to Boolean, Integer, SaveStatus,
 * Boolean and Boolean, in that order.
 */
package app.viewer;

import app.sync.MarkupSaveState;

import app.functions.Mapping;

import app.util.Tuple10;

public final class StateFactory implements Mapping {
    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth){
        // An argument of the wrong type throws ClassCastException here, while a null passes every
        // cast.
        return new  Tuple10<>((Boolean)first, (Integer)second, (MarkupSaveState.SaveStatus)third, (Boolean)fourth, (Boolean)fifth);
    }
}
