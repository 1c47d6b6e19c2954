/*
 * Walks a Head list from first() along suc() links and hands back each Link itself. Once the walk
 * passes the end, current is null, and nextElement throws NoSuchElementException.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

class SimsetEnumeration
  implements Enumeration {
  private Link current;

  public SimsetEnumeration(Head list) {
    current = list.first();
  }

  public boolean hasMoreElements() {
    if (current == null)
      return (false);
    return (true);
  }

  public Object nextElement() {
    if (current == null) {
      throw new NoSuchElementException();
    }

    Link x = current;
    current = current.suc();
    return x;
  }
}
