/**
 * Implements abstract interfaces for link handling
 * in a inlined way, and provides the common data structure.
 * 
 */
class Linkage {
  /** Neighbours. (class local variables) */
  protected Linkage intSuc, intPred;
  
  /** Return the succeding link */
  public Link suc() { 
    // The head is a Linkage but not a Link, so reaching it gives null; this is how the end of a
    // list shows.
    if (intSuc instanceof Link) {
      return (Link)intSuc; 
    } else return null;
  }
  
  /** Return predecessor */
  public Link pred() {
    if (intPred instanceof Link) {
      return (Link)intPred;
    } else return null;
  }

  /**
   * Return the previous link.
   */
  public Linkage prev() {
    // Unlike pred, this can return the head itself.
    return intPred;
  }
}
