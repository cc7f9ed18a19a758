package app.base;

/**
 * Injected into the browse fragments next to their own presenter; it carries no members, and the
 * fragments' injectors take it without writing it anywhere.
 */
public final class BasePresenterFactory {

    public BasePresenterFactory() {
    }
}
