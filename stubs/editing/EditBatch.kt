// Stand-in for emoji2's input-connection batch-edit hooks.
package editing

interface EditBatch {
    fun beginBatchEdit(): Boolean
    fun endBatchEdit(): Boolean
}
