/*
 * Declares no members; any behavior comes from CompletableTransformerFn itself.
 */
package app.util;

import transformers.CompletableTransformerFn;

public final class NullCompletionCallback implements CompletableTransformerFn {
}
