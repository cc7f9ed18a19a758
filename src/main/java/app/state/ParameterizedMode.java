/*
 * Pairs a mode with a mutable map of named parameters; equality, hashing and the text form all use
 * both.
 */
package app.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ParameterizedMode<T extends Mode> {

    private Map<String, Object> params = new HashMap();
    private final T mode;

    public ParameterizedMode(T mode) {
        this.mode = mode;
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public T getMode() {
        return mode;
    }


    @Override
    public boolean equals(Object o) {
        // instanceof lets instances of different subclasses be equal when mode and params match.
        if (!(o instanceof ParameterizedMode)) {
            return false;
        }
        ParameterizedMode state = (ParameterizedMode) o;
        return Objects.equals(state.mode, mode) && Objects.equals(state.params, params);
    }

    @Override
    public int hashCode() {
        // Mixes mode, then params, with the multiplier 1000003; since params can change after
        // construction, the hash of a stored instance changes with them.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= mode.hashCode();
        h$ *= 1000003;
        h$ ^= params.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        String result = "Mode " + mode;
        // Params appear only when non-empty, as in "Mode X with mParams {k=v}".
        if (!params.isEmpty()) {
            result += " with mParams " + params;
        }
        return result;
    }
}
