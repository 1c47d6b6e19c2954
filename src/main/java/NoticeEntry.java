/*
 * Serializable node of a singly linked chain, holding one object and the next node.
 */
import java.io.Serializable;

class NoticeEntry implements Serializable {
	
	// Instance vars
    public Object theEntry;
    public NoticeEntry Next;

    public NoticeEntry(Object theEntry) {
        this.theEntry = theEntry;
    }
}
