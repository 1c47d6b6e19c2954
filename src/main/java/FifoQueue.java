/*
 * Keeps a first-in first-out queue as a circular singly linked ring in which only the last node is
 * stored: Last.Next is the head, and a null Last means empty. Enqueue inserts after Last and moves
 * Last forward, Dequeue unlinks Last.Next, and the enumerations walk the ring once from the head.
 * Every public operation is synchronized on the queue.
 */
import java.io.Serializable;
import java.util.Enumeration;

public class FifoQueue 
implements Cloneable,
Serializable {
	protected NoticeEntry Last;

	protected Object getClone()
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
			// Cannot normally occur, because the class implements Cloneable, so it is reported as
			// an internal error.
			throw new InternalError (ex.toString());
		}
	}

	public final synchronized void clear()
	{
		Last = null;
	}

	private Enumeration internFirstElementFirst()
	{
		if (Last == null) {
			return new FifoEnumeration(null);
		} else {
			return new FifoEnumeration(Last.Next);
		}
	}

	public final synchronized Enumeration elements()
	{
		return internFirstElementFirst();
	}

	public final synchronized Enumeration FirstOrderdElemnts()
	{
		return internFirstElementFirst();
	}

	public final synchronized boolean isEmpty()
	{
		if (Last != null) {
			return false;
		} else {
			return true;
		}
	}

	public synchronized Object FirstEntry()
	throws EmptyFifoQueueException
	{
		if (Last == null) {
			throw new EmptyFifoQueueException();
        } else {
            return  Last.Next.theEntry;
		}
	}

	public synchronized Object LastEntry()
	throws EmptyFifoQueueException
	{
		if (Last == null) {
			throw new EmptyFifoQueueException();
        } else {
            return Last.theEntry;
		}
	}

	public synchronized void Enqueue(Object O)
	{
		NoticeEntry NewEntry = new NoticeEntry (O);

		if (Last == null) {
			// A lone node points to itself, so it is both head and tail.
			NewEntry.Next = NewEntry;
        } else {
            // Example: with ring A->B->A and Last=B, adding C gives C.Next=A, B.Next=C and Last=C.
            NewEntry.Next = Last.Next;
            Last.Next = NewEntry;
		}
		Last = NewEntry;
	}

	public synchronized Object clone()
	{
		// The shallow copy still shares this ring, so the loop below builds fresh nodes that hold
		// the same element objects.
		FifoQueue S = (FifoQueue) getClone();

		if (Last != null) {
			NoticeEntry ItSource = Last.Next;
			NoticeEntry ItClone = new NoticeEntry(ItSource.theEntry);
			NoticeEntry First = ItClone;
			while (ItSource != Last) {
				ItSource = ItSource.Next;
				ItClone.Next =
				new NoticeEntry(ItSource.theEntry);
				ItClone = ItClone.Next;
			}
			ItClone.Next = First;
			S.Last = ItClone;
        }
		return S;
	}

	public synchronized Object Dequeue()
	throws EmptyFifoQueueException
	{
		Object obj;

		if (Last == null) {
			throw new EmptyFifoQueueException();
        } else {
            obj = Last.Next.theEntry;
            // When the head and the tail are the same node, removing it empties the queue.
            if (Last.Next ==  Last) {
                Last = null;
            } else {
                Last.Next = Last.Next.Next;
            }
            return obj;
		}
	}

	public synchronized String toString()
	{
		StringBuffer S = new StringBuffer();
		Enumeration elements = internFirstElementFirst();
		S.append("FifoQueue[");
		if (elements.hasMoreElements())
			S.append(elements.nextElement().toString());
		while (elements.hasMoreElements()) {
			S.append(", ");
			S.append(elements.nextElement().toString());
		}
		S.append("]");
		return S.toString();
	}
}
