/*
 * Wraps five stream values in one Tuple10 after casting them.
 */
package app.sync;

import rx.functions.Func5;

import androidx.core.util.Pair;

import app.util.Tuple10;

import java.util.List;

// Combines the five inputs into one tuple
public final class CombinedStateFactory implements Func5 {
    @Override
    public final Object call(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        // A first argument that is not a Pair, or any other argument that is not a List, throws
        // ClassCastException here; null values pass the casts.
        return new Tuple10<>((Pair) arg0, (List) arg1, (List) arg2, (List) arg3, (List) arg4);
    }
}
