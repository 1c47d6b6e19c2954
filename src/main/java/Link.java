/**
 * Implements a buiding block of a list - e.g. a linkable element.
 *
 * Instances of Linkage classes can be inserted into list or
 * out of list.
 * 
 */
public
class Link extends Linkage {

  /**
   * Remove link from the list it may be in.
   */
  public void out() {
    // A null successor means the link is in no list, so out does nothing then.
    if (intSuc != null) {
    intSuc.intPred = intPred;
    intPred.intSuc = intSuc;
    intPred        = null;
    intSuc         = null;
    }
  }

  /**
   * Link as last element into the list head 'h'. 
   */
  public void into(Head h) {
    // Going before the head in the ring puts this link at the end of the list.
    precede(h);
  }
  
  /**
   * Link as next after link 'x'.
   */
  public void follow(Linkage x) {
    // The link is first taken out of any list it was in; it is inserted only if x is itself in a
    // list.
    this.out();
    if ( x != null && x.intSuc != null ) {
      this.intPred = x;
      this.intSuc  = x.intSuc;
      intSuc.intPred = this;
      x.intSuc       = this;
    }
  }

  /**
   * Link before link 'x'.
   */
  public void precede(Linkage x) {
    // As in follow, x must be linked into a list or this link ends up in none.
    this.out();
    if ( x != null && x.intPred != null ) {
      this.intSuc  = x;
      this.intPred = x.intPred;
      intPred.intSuc = this;
      x.intPred      = this;
    }

  }
}
