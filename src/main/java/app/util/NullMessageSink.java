/*
 * Declares no members; any behavior comes from MaybeTransformerFn itself.
 */
package app.util;

import transformers.MaybeTransformerFn;

public final class NullMessageSink implements MaybeTransformerFn {
}
