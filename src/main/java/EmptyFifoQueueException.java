/**
 * Thrown when reading or removing from an empty FifoQueue.
 */
class EmptyFifoQueueException extends ADTException {
}
