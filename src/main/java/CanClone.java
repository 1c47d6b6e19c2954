/**
 * Marks objects with a public clone, as FifoQueueClone requires of each element.
 */
public interface CanClone extends Cloneable{
	public abstract Object clone();
}
