package batch

import environment.BatchContext
import result.BatchResult

// Reports every batch as successfully processed.
class AcceptingBatchProcessor : BatchProcessor {
    /**
     * Ignores context, contents and metadata, including empty batches and null metadata.
     */
    override fun processBatch(context: BatchContext, batch: List<ByteArray>, batchMeta: ByteArray?): BatchResult {
        return BatchResult.SUCCESS
    }
}
