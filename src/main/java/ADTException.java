/**
 * Unchecked base exception for the queue errors, such as an empty dequeue.
 */
class ADTException extends RuntimeException{
}
