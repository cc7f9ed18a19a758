package batch

import environment.BatchContext
import result.BatchResult

/**
 *  A [BatchProcessor] is responsible for the processing of batches.
 */
interface BatchProcessor {
    /**
     * Processes the list of [ByteArray] elements.
     *
     * @param context the context of the batch
     * @param batch the list of elements
     * @param batchMeta the ByteArray metadata
     * @return The [BatchResult]
     */
    fun processBatch(context: BatchContext, batch: List<ByteArray>, batchMeta: ByteArray?): BatchResult
}
