/*
 * Carries one tick's result from SnakeServer to players: the queued snakes, the non-snake cell
 * edits and the snake cell edits.
 */
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class SnakeUpdate implements Serializable {
    private Vector snakes,changes,snakechanges;
    public Enumeration getSnakes() {
        // snakes is null when the server queued no snake this tick, and callers then get null
        // instead of an empty enumeration.
        if (snakes==null) {
            return null;
        } else {
            return snakes.elements();
        }
    }
    public Enumeration getSnakeChanges() {
        return snakechanges.elements();
    }
    public Enumeration getChanges() {
        return changes.elements();
    }
    public SnakeUpdate(Vector newSnakes,Vector dataChanges,Vector SnakeChanges) {
        snakes=newSnakes;
        changes=dataChanges;
        snakechanges=SnakeChanges;
    }
    public String toString() {
        return new String("SnakeUpdate : snakes : "+snakes+"changes: "+changes+"  snakechanges:"+snakechanges);
    }
}
