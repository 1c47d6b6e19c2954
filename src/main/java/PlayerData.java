import java.awt.Dimension;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/* 
 * This class is the datatype sent between a SnakePlayer and SnakeControl. 
 * It contains information about the player and the gameboard (dimensions and contents).
 *
 */

public final class PlayerData implements Serializable {
    /**
     * The vectors are shared, not copied, so changes by the owner are seen through this object.
     */
    public Vector table;
    public Vector snakes;
    public int playerNbr;
    public Dimension dim;

    public PlayerData(Vector table, int playerNbr, Dimension dim, Vector snakes) {
        this.table = table;
        this.playerNbr = playerNbr;
        this.dim = dim;
        this.snakes = snakes;
    }

    public Enumeration getThings() {
        return table.elements();
    }

    /**
     * dim.height is the row count; MainFrame multiplies it by 16 pixels for the score board
     * height.
     */
    public Dimension getDimension() {
        return dim;
    }

    public Enumeration getSnakes() {
        return snakes.elements();
    }

    public String toString() {
        return new StringBuffer("Snakes:=").append(snakes).toString();
    }
}
