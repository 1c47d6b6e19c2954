/**
 * Keeps objects in a linked list ordered by a Comparation, and removeFirst takes the entry at the
 * front.
 */
public class SortedList {
    protected Head theHead;
    protected Comparation comp;
    
    public SortedList(Comparation comp) {
	this.comp=comp;
	theHead = new Head();
    }

    public SortedList() {	
	this(new HashComparation());
    }

    /**
     * Walks back from the last entry to the first one that compares <= o and links o after it with
     * follow, so equal entries keep insertion order; if none does, o goes right after the head.
     */
    public void insertElement(Object o) {
	boolean inserted=false;
	Linkage templ = theHead.last();
	while(!inserted && templ!=null) {
	    inserted=comp.compare(((sortLink)templ).o,o)<=0;
	    if(!inserted)
		templ = templ.pred();
	}	
	if(inserted) 
	    new sortLink(o).follow(templ);
	else
	    new sortLink(o).follow(theHead);
    }

    public Object removeFirst() {
	sortLink tempo=(sortLink)theHead.first();
	tempo.out();
	return tempo.o;
    }

    class sortLink extends Link {
	public Object o;

	public sortLink(Object o) {
	    super();
	    this.o=o;
	}

	public String toString() {
	    return new StringBuffer("[").append(o.toString()).append("]").toString();
	}
    }
}
