package app.state;

/**
 * A mode a screen or selection can be in; ParameterizedMode pairs one with its parameters.
 */
public interface Mode {
}
