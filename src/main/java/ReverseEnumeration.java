import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * A subclass to Stack implementing the Enumeration interface.<br>
 * It enumerates in the reverse order as nextElement() removes
 * the objects from the stack.
 */

public class ReverseEnumeration extends Stack implements Enumeration {

    /** Creates a new enumeration from the given enumeration. */
    public ReverseEnumeration(Enumeration en) {
        // The source is fully used up here; later changes to it do not show.
        while (en.hasMoreElements())
            push(en.nextElement());
    }

    /**
     * Indicates if there are more objects in the Enumeration
     *
     * @return true if there are more objects to be enumerated
     * @return false if there are no more objects to be enumerated
     */

    public boolean hasMoreElements() {
        if (empty())
            return false;
        else
            return true;
    }

    /**
     * Returns the next item in the enumeration 
     *
     * @return the Object in the top of the stack
     * @exception NoSuchElementException when the stack is empty
     */

    public Object nextElement() {
        // Converts the stack exception into the one the Enumeration contract expects.
        try {
            return pop();
        } catch (EmptyStackException e) { /* empty stack causes exception */
            throw new NoSuchElementException();
        }
    }
}
