/**
 * Callback that compares two objects and reports the result as an int.
 */
public interface Comparation{
    public abstract int compare(Object a, Object b);
}
