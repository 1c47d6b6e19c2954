/*
 * Walks a circular list of NoticeEntry nodes once, starting at the given node and stopping when
 * the next link would lead back to it; a null start gives an empty enumeration.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

final class FifoEnumeration implements Enumeration {
    NoticeEntry first;
    NoticeEntry current;

	public FifoEnumeration (NoticeEntry newfirst)
	{
		first = newfirst;
		current = first;
	}

	public boolean hasMoreElements()
	{
		if (current == null) {
			return false;
        } else {
            return true;
        }
    }

	public Object nextElement()
	{ 
		if (current == null) {
			throw new NoSuchElementException();
        } else {
            Object obj = current.theEntry;
            if (current.Next == first) {
                current = null;
            } else {
                current = current.Next;
            }
            return obj;
		}
    }
}
