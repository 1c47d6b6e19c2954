/*
 * Runs the game on this computer with a SnakeServer whose game thread ticks in the background and
 * MainHandlers that turn key codes into queued moves. That thread changes the snake table, the
 * board and the move queue between the test's steps, so reads are made inside synchronized (ss),
 * or synchronized (ss.moves) for the queue. Holding the lock means a tick cannot land halfway
 * through a check. Tests poll with Gui.deadline and Gui.before instead of sleeping a fixed time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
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

    /**
     * The snake table is keyed by player number as an Integer. The lookup holds the server's lock
     * so it cannot race a tick that puts a new snake object in place of a dead one.
     */
    static aSnake snakeOf(SnakeServer ss, int nbr) {
        synchronized (ss) {
            return (aSnake) ss.snakes.get(new Integer(nbr));
        }
    }

    @Test
    public void onePlayerSnakeGoesTheWayOfTheArrowKey() {
        SnakeServer ss = new SnakeServer(30, 20);
        // A short wait makes ticks come fast, so the snake crosses several cells well within the
        // ten-second deadline.
        ss.setWait(50);
        MainHandler mh = new MainHandler(ss, worm.SINGLE);
        assertTrue(Gui.frame("NetWorm") instanceof MainFrame);
        aSnake first = snakeOf(ss, mh.getNumber());
        // The head is cloned so start stays the starting cell for the checks below.
        SnakePoint start = (SnakePoint) first.getLast().clone();
        // Counts the non-wall cells to the right of the head. For example, a wall two cells to the
        // right gives open = 1, because Data[start.x + 1] is counted and Data[start.x + 2] stops
        // the loop.
        int open = 0;
        synchronized (ss) {
            while (ss.Data[start.x + open + 1][start.y] != SnakeControl.WALL) open++;
        }

        Gui.key(mh, KeyEvent.VK_RIGHT);
        long end = Gui.deadline();
        aSnake now;
        boolean moved = false;
        // The loop runs while the same snake object is still in the table; a different object
        // means the snake died and started again.
        while ((now = snakeOf(ss, mh.getNumber())) == first && Gui.before(end)) {
            synchronized (ss) {
                // Under length 3 the body cannot show a straight run yet. The continue leaves the
                // synchronized block and goes back through the while condition, so the deadline
                // still applies.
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
        // A restart is accepted only when fewer than three non-wall cells lay to the right.
        assertTrue("died with " + open + " open cells ahead", open < 3);
        assertEquals(1, now.getLength());
    }

    /** Presses the keys and gives the moves they queue on the server, as "player:move" words. */
    static String movesFor(SnakeServer ss, MainHandler mh, int[] keys) {
        StringBuffer sb = new StringBuffer();
        synchronized (ss.moves) { // the game thread takes no move off the queue meanwhile
            // Clearing the queue first leaves only the moves from these keys. Gui.key calls
            // keyPressed on this thread, so every move is queued before the queue is read.
            ss.moves.clear();
            for (int i = 0; i < keys.length; i++) Gui.key(mh, keys[i]);
            Enumeration e = ss.moves.elements();
            while (e.hasMoreElements()) {
                SnakeServer.PlayerMove m = (SnakeServer.PlayerMove) e.nextElement();
                sb.append(m.playerNbr).append(':').append(m.move).append(' ');
            }
        }
        // trim drops the space after the last word, so an empty queue gives the empty string.
        return sb.toString().trim();
    }

    @Test
    public void twoPlayersSteerTheirOwnSnakesFromOneKeyboard() {
        SnakeServer ss = new SnakeServer(30, 20);
        MainHandler first = new MainHandler(ss, "Ann", worm.SINGLE, false);
        // The second handler gets the first handler's number and the flag true, and it should then
        // steer both snakes from its key listener.
        MainHandler mh = new MainHandler(ss, "Bob", worm.SINGLE, true, first.getNumber());
        String a = first.getNumber() + ":", b = mh.getNumber() + ":";
        assertFalse(a.equals(b));
        // Arrows give the first player up 0, right 1, down 2 and left 3. W, A, Z and S give the
        // second player 0, 3, 2 and 1.
        assertEquals(a + "0 " + a + "1 " + a + "2 " + a + "3 " + b + "0 " + b + "3 " + b + "2 " + b + "1",
                movesFor(ss, mh, new int[] {KeyEvent.VK_UP, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT,
                        KeyEvent.VK_W, KeyEvent.VK_A, KeyEvent.VK_Z, KeyEvent.VK_S}));
        mh.setRelative();
        // In relative mode, left gives 7 and right gives 6 for each player. UP and W queue
        // nothing, so six keys give four moves.
        assertEquals(a + "7 " + a + "6 " + b + "7 " + b + "6", movesFor(ss, mh, new int[] {KeyEvent.VK_LEFT,
                KeyEvent.VK_RIGHT, KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_UP, KeyEvent.VK_W}));
    }

    @Test
    public void settingsReachTheBoardTheServerAndTheKeys() {
        SnakeServer ss = new SnakeServer(30, 20);
        MainHandler mh = new MainHandler(ss, worm.SINGLE);
        MainFrame mf = (MainFrame) Gui.frame("NetWorm");
        String me = mh.getNumber() + ":";
        Gui.menu(mh, "Change settings");
        Frame sf = Gui.frame("Settings");
        // Field 0 is the square size and field 1 is the server's wait. The test expects 100 to
        // come out as 64 and, below, 2 to come out as 6.
        Gui.type(sf, 0, "100");
        Gui.type(sf, 1, "77");
        Gui.choose(sf, "Relative");
        Gui.press(sf, "OK");
        assertFalse(sf.isVisible());
        assertEquals(64, mf.gB.squareSize);
        assertEquals(77, ss.getWait());
        // Relative mode is now on: LEFT gives 7, RIGHT gives 6, and UP queues nothing.
        assertEquals(me + "7 " + me + "6", movesFor(ss, mh, new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP}));

        Gui.menu(mh, "Change settings");
        // The menu shows the same Settings frame again, so sf still refers to it.
        assertTrue(sf.isVisible());
        Gui.type(sf, 0, "2");
        Gui.choose(sf, "Absolute");
        Gui.press(sf, "OK");
        assertEquals(6, mf.gB.squareSize);
        // Back in absolute mode, LEFT queues 3 again.
        assertEquals(me + "3", movesFor(ss, mh, new int[] {KeyEvent.VK_LEFT}));

        Gui.menu(mh, "Change settings");
        // The frame's first window listener is called with a closing event, as the close box would
        // send. It should hide only the settings and leave the board displayable.
        sf.getWindowListeners()[0].windowClosing(new WindowEvent(sf, WindowEvent.WINDOW_CLOSING));
        assertFalse(sf.isVisible());
        assertTrue(mf.isDisplayable());
    }

    @Test
    public void newGameLeavesTheServerClosesTheWindowAndOpensTheStartDialog() {
        SnakeServer ss = new SnakeServer(30, 20);
        MainHandler mh = new MainHandler(ss, worm.SINGLE);
        Frame board = Gui.frame("NetWorm");
        Gui.menu(mh, "New game");
        // New game should remove the player, so the server's count drops to 0 and the board frame
        // is disposed.
        assertEquals(0, ss.getPlayerNbr());
        assertFalse(board.isDisplayable());
        assertTrue(Gui.frame("Worm") instanceof StartFrame);
    }

    @Test
    public void helpAndAboutOpenAndTheirOkHidesThem() {
        MainHandler mh = new MainHandler(new SnakeServer(30, 20), worm.SINGLE);
        String[] items = {"Help index", "About Worm"};
        String[] titles = {"Help", "About"};
        // Each menu item opens its own titled window, and pressing its OK hides it.
        for (int i = 0; i < items.length; i++) {
            Gui.menu(mh, items[i]);
            Frame f = Gui.frame(titles[i]);
            Gui.press(f, "OK");
            assertFalse(f.isVisible());
        }
    }
}
