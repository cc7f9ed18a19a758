/*
 * Contract for a store whose held state clear() resets.
 */
package app.state;

public interface ClearableStore {
    void clear();
}
