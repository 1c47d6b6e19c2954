/*
 * Clones a queue deeply: every element must implement CanClone and is cloned into a fresh ring.
 */
import java.util.Enumeration;

public class FifoQueueClone 
extends FifoQueue {
	public synchronized Object clone()
	{
		FifoQueueClone result = (FifoQueueClone) getClone();
		result.clear();
		Enumeration coll = FirstOrderdElemnts();
		while (coll.hasMoreElements())
			result.Enqueue(((CanClone)coll.nextElement()).clone());
		return result;
	}
}
