import java.util.Enumeration;

/**
 * Implements the List abstraction.
 *
 * Maintains a doubly-linked list of Link objects.
 * 
 */
public
class Head extends Linkage {

  /**
   * Returns the first element if the list.
   */
  public Link first () {
    return suc(); 
  }

  /**
   * Returns the last element of the list.
   */
  public Link last () {
    return pred();
    
  }

  /**
   * Returns the number of elements in the list.
   */
  public int cardinal() {
    // Counts by walking the whole list, so the cost grows with its length.
    int i = 0;
  for (Linkage link = this.first(); link != null; 
     link = link.suc(), i++);
    
    return i;
  }

  /**
   * Check if the list is empty.
   */
  public boolean isEmpty() {
    // The head points back to itself exactly when the list holds no links.
    if (intSuc != this) return false;
    else                return true;
  }

  /**
   * Removes all elements in the list.
   */
  public void clear() {
    while (this.first() != null) {
      this.first().out();
    }
  }

  /**
   * Creates an empty list.
   */
   public Head() {
    // The head starts linked to itself in both directions, forming an empty ring.
    intSuc  = this;
    intPred = this;
  }

  /**
   * Returns an enumeration of the list's elements.
   */
  public Enumeration elements() {
    return new SimsetEnumeration(this);
  }

  /*
   * Helper method.
   */
  public String toString() {
    String s = new String();
    Enumeration e;
    for ( e=this.elements() ; e.hasMoreElements() ; )
      s += "[" + e.nextElement() + "]";
    return s;
  }

}
