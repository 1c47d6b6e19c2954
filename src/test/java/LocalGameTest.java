import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Enumeration;

import org.junit.After;
import org.junit.Test;

/**
 * The local game as worm.main joins it: a SnakeServer and MainHandlers on this computer.
 */
public class LocalGameTest {

    @After
    public void closeWindows() {
        Gui.closeAll();
    }

    static aSnake snakeOf(SnakeServer ss, int nbr) {
        synchronized (ss) {
            return (aSnake) ss.snakes.get(new Integer(nbr));
        }
    }

    @Test
    public void onePlayerSnakeGoesTheWayOfTheArrowKey() {
        SnakeServer ss = new SnakeServer(30, 20);
        ss.setWait(50);
        MainHandler mh = new MainHandler(ss, worm.SINGLE);
        assertTrue(Gui.frame("NetWorm") instanceof MainFrame);
        aSnake first = snakeOf(ss, mh.getNumber());
        SnakePoint start = (SnakePoint) first.getLast().clone();
        int open = 0;
        synchronized (ss) {
            while (ss.Data[start.x + open + 1][start.y] != SnakeControl.WALL) open++;
        }

        Gui.key(mh, KeyEvent.VK_RIGHT);
        long end = Gui.deadline();
        aSnake now;
        boolean moved = false;
        while ((now = snakeOf(ss, mh.getNumber())) == first && Gui.before(end)) {
            synchronized (ss) {
                if (first.getLength() < 3) continue;
                // One cell a tick to the right: the body lies in the start row, each cell right of the last.
                Enumeration cells = first.elementsTailFirst();
                SnakePoint p = (SnakePoint) cells.nextElement();
                assertEquals(start.y, p.y);
                assertTrue(p.x >= start.x);
                while (cells.hasMoreElements()) {
                    SnakePoint q = (SnakePoint) cells.nextElement();
                    assertEquals(p.y, q.y);
                    assertEquals(p.x + 1, q.x);
                    p = q;
                }
                moved = true;
                break;
            }
        }
        if (moved) return;
        // A wall in the way: the snake starts again somewhere as a one-cell snake.
        assertTrue("snake neither moved nor started again", now != first);
        assertTrue("died with " + open + " open cells ahead", open < 3);
        assertEquals(1, now.getLength());
    }
}
