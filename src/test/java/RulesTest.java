/*
 * Checks the game rules directly on the classes. theSnake and aSnake are moved and turned by hand.
 * SnakeServer.OneMove is called from the test thread inside synchronized (ss), so the server's own
 * thread makes no tick meanwhile. step places a chosen item in the cell the snake will enter next
 * and then makes one tick, so eating and dying are tested on a known cell. TimeList, SortedList
 * and FifoQueue are checked for the order in which they hand entries back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules the game rests on: how snakes move, turn, eat and die, and the lists behind them.
 */
public class RulesTest {

    @Test
    public void snakeStandsStillGrowsKeepsItsLengthAndShrinks() {
        theSnake s = new theSnake(new SnakePoint(5, 5), 0, "s");
        // With no heading set, MoveOne adds no head. The head later reaches (10,5) after exactly
        // five moves east from (5,5).
        assertEquals(0, s.MoveOne(null).size());
        assertEquals(1, s.getLength());
        s.heading = Snake.EAST;
        // Each move east adds a head without freeing a tail until the length reaches 5. The fifth
        // move then frees (5,5) and puts the head at (10,5).
        for (int i = 1; i < 5; i++) assertEquals(0, s.MoveOne(null).size());
        assertEquals(5, s.getLength());
        Vector tail = s.MoveOne(null);
        assertEquals(1, tail.size());
        assertEquals(new SnakePoint(5, 5), tail.elementAt(0));
        assertEquals(new SnakePoint(10, 5), s.getLast());
        s.wantedlength = 3;
        // Lowering the wanted length to 3 makes one move drop three cells: one to balance the new
        // head and two to go from 5 to 3.
        assertEquals(3, s.MoveOne(null).size());
        assertEquals(3, s.getLength());
        s.heading = Snake.NONE; // stopped: no head is added, so no tail goes
        assertEquals(0, s.MoveOne(null).size());
        s.wantedlength = 2;
        // With no heading, shrinking from 3 to 2 drops just one cell.
        assertEquals(1, s.MoveOne(null).size());
        assertEquals(2, s.getLength());
    }

    @Test
    public void snakeTurnsAndStartsAgainShorterAfterADeath() {
        aSnake s = new aSnake(new SnakePoint(5, 5), null, 0, "s");
        s.setHeading(Snake.NORTH);
        // From (5,5), NORTH gives (5,4), so y grows downward.
        assertEquals(new SnakePoint(5, 4), s.WantedMove());
        // LEFT is relative, so a left turn from north gives west and the move (4,5).
        s.setHeading(Snake.LEFT);
        assertEquals(Snake.WEST, s.getNewDirection());
        assertEquals(new SnakePoint(4, 5), s.WantedMove());
        s.setHeading(Snake.RIGHT);
        s.setHeading(4);
        // After RIGHT and then heading 4, WantedMove should leave both the heading and the new
        // direction at NORTH.
        s.WantedMove();
        assertEquals(Snake.NORTH, s.getHeading());
        assertEquals(Snake.NORTH, s.getNewDirection());

        s.grow(25);
        // Copying a snake starts it again after a death. It is one cell long, and its wanted
        // length should be 10 after the original grew by 25, and 2 when copied again from that
        // restart.
        aSnake again = new aSnake(s);
        assertEquals(10, again.getWantedLength());
        assertEquals(1, again.getLength());
        assertEquals(2, new aSnake(again).getWantedLength());
    }

    /** Puts what in the next cell that way, and makes one tick's moves. */
    static aSnake step(SnakeServer ss, int nbr, int way, int what) {
        aSnake s = (aSnake) ss.snakes.get(new Integer(nbr));
        // getCalcMove gives the cell one step that way from the head, so the item lands exactly
        // where the tick moves the snake.
        SnakePoint next = s.getCalcMove(way);
        ss.Data[next.x][next.y] = what;
        s.setHeading(way);
        ss.OneMove();
        // OneMove may replace a dead snake, so the table is read again instead of returning s.
        return (aSnake) ss.snakes.get(new Integer(nbr));
    }

    @Test
    public void serverSnakeShrinksOnPoisonGrowsOnAnAppleAndDiesOnAWall() {
        SnakeServer ss = new SnakeServer(30, 20);
        int nbr = new MainHandler(ss, "Eater", worm.SINGLE, false).getNumber();
        synchronized (ss) { // the game thread makes no tick meanwhile
            aSnake s = (aSnake) ss.snakes.get(new Integer(nbr));
            // Heading from the near half toward the far side of the 30-wide board leaves room for
            // the five steps below.
            int way = s.getLast().x < 15 ? Snake.EAST : Snake.WEST;
            assertTrue(step(ss, nbr, way, SnakeControl.POISON).getWantedLength() < 5);
            step(ss, nbr, way, SnakeControl.POISON);
            // Three poisons should bring the wanted length down to 2.
            assertEquals(2, step(ss, nbr, way, SnakeControl.POISON).getWantedLength());
            assertTrue(step(ss, nbr, way, SnakeControl.APPLE).getWantedLength() >= 4);
            SnakePoint wall = s.getCalcMove(way);
            aSnake again = step(ss, nbr, way, SnakeControl.WALL);
            assertNotSame(s, again);
            assertEquals(1, again.getLength());
            assertEquals(Snake.NONE, again.getHeading());
            // The wall should stay on the board where the snake died.
            assertEquals(SnakeControl.WALL, ss.Data[wall.x][wall.y]);
        }
    }

    @Test
    public void aNumberRemovedTwiceIsGivenOutOnce() {
        SnakeServer ss = new SnakeServer(30, 20);
        int gone = new MainHandler(ss, "Gone", worm.SINGLE, false).getNumber();
        ss.removePlayer(gone);
        // The second removal of the same number must not let it be given to two new players, so A
        // and B should get different numbers.
        ss.removePlayer(gone);
        int a = new MainHandler(ss, "A", worm.SINGLE, false).getNumber();
        int b = new MainHandler(ss, "B", worm.SINGLE, false).getNumber();
        assertTrue(a != b);
    }

    @Test
    public void timeListReleasesEntriesInDelayOrderAndTogetherWhenDueAtOneTick() {
        TimeList tl = new TimeList();
        // Delays count in ticks. For the two entries due at tick 5, d comes out before c, so of
        // entries with one delay the one added later is given first.
        tl.addElement(3, "a");
        tl.addElement(7, "b");
        tl.addElement(5, "c");
        tl.addElement(5, "d");
        tl.addElement(2, "e");
        StringBuffer got = new StringBuffer();
        // Eight ticks cover the longest delay, which is 7.
        for (int t = 1; t <= 8; t++) {
            Enumeration e = tl.tick();
            while (e.hasMoreElements()) got.append(t).append(':').append(e.nextElement()).append(' ');
        }
        assertEquals("2:e 3:a 5:d 5:c 7:b ", got.toString());
    }

    @Test
    public void sortedListPutsTheSmallestFirst() {
        SortedList l = new SortedList();
        l.insertElement(new Integer(5));
        l.insertElement(new Integer(9));
        l.insertElement(new Integer(2));
        assertEquals(new Integer(2), l.removeFirst());
        assertEquals(new Integer(5), l.removeFirst());
        assertEquals(new Integer(9), l.removeFirst());
    }

    @Test
    public void fifoQueueKeepsOrderAndItsCloneCopiesTheRingAndThePoints() {
        FifoQueue q = new FifoQueue();
        q.Enqueue("a");
        q.Enqueue("b");
        q.Enqueue("c");
        // The clone keeps a, b and c after the original dequeues a, so the two queues do not share
        // their ring.
        FifoQueue copy = (FifoQueue) q.clone();
        assertEquals("a", q.Dequeue());
        assertEquals("FifoQueue[b, c]", q.toString());
        assertEquals("FifoQueue[a, b, c]", copy.toString());
        // Dequeue on an empty queue should throw EmptyFifoQueueException instead of returning.
        try {
            new FifoQueue().Dequeue();
            fail();
        } catch (EmptyFifoQueueException e) {
        }

        FifoQueueClone points = new FifoQueueClone();
        points.Enqueue(new SnakePoint(1, 2));
        // FifoQueueClone's clone also copies the entries, so setting x to 9 in the copy leaves the
        // original point at 1.
        FifoQueueClone deep = (FifoQueueClone) points.clone();
        ((SnakePoint) deep.FirstEntry()).x = 9;
        assertEquals(1, ((SnakePoint) points.FirstEntry()).x);
    }
}
