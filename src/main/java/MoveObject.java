import java.io.Serializable;

/*
 * the only purpose with this class is to send information about a movement in a networked game
 */

public class MoveObject implements Serializable {
    /**
     * Direction codes match MainHandler: 0 to 3 absolute, 6 and 7 relative.
     */
    int direction;

    protected MoveObject() {
    }

    public MoveObject(int direction) {
        this.direction = direction;
    }
}
