/*
 * Single-method callback that receives one boolean flag, used here to report error state.
 */
package app.checklist.files;

public interface BooleanCallback {
    void accept(boolean arg);
}
