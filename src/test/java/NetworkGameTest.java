/*
 * Plays over real sockets on the loopback address. serve starts an Operator on a port the system
 * picks. join fills in the connect dialog, wraps the dialog's socket in a SnakeNetServer and hands
 * that to a client MainHandler. Reader and writer threads deliver the results on their own time,
 * so tests poll the server's player count or a board's items until the ten-second deadline.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;

/**
 * Network games on 127.0.0.1: an Operator on a free port serves a SnakeServer, and clients join
 * it as worm.main's client case does.
 */
public class NetworkGameTest {

    @After
    public void closeWindows() {
        Gui.closeAll();
    }

    /** Starts an Operator for the server on a free port and gives the port. */
    static int serve(SnakeServer ss) throws IOException {
        // Port 0 lets the system choose a free port, so no fixed port has to be open; the bound
        // port is read back from the socket.
        return new Operator(ss, 0).socket.getLocalPort();
    }

    /** worm.main's client case, with the connect dialog filled in and OK pressed. */
    static SnakeNetServer join(int port, String name) {
        ConnectHandler ch = new ConnectHandler();
        Frame cf = Gui.frame("Connect to server");
        fill(cf, port, name);
        // The socket is taken only after fill has pressed OK in the connect dialog.
        SnakeNetServer snn = new SnakeNetServer(ch.getSocket());
        new MainHandler(snn, ch.getName(), worm.CLIENT);
        return snn;
    }

    static void fill(Frame cf, int port, String name) {
        Gui.type(cf, 0, "127.0.0.1");
        // The connect dialog's fields are host at 0, port at 1 and name at 2.
        Gui.type(cf, 1, "" + port);
        Gui.type(cf, 2, name);
        Gui.press(cf, "OK");
    }

    static void awaitPlayers(SnakeServer ss, int n) {
        long end = Gui.deadline();
        while (ss.getPlayerNbr() != n && Gui.before(end));
        // The assert after the polling loop turns a timeout into a failure that shows the count
        // reached.
        assertEquals(n, ss.getPlayerNbr());
    }

    static Snake snakeOn(MainFrame f, int nbr) {
        synchronized (f.gB) {
            // The board keys each player's snake under Integer.MAX_VALUE minus the player number;
            // player 3, for example, is under 2147483644. Holding the board's lock keeps the
            // lookup from racing an update.
            return (Snake) f.gB.items.get(new Integer(Integer.MAX_VALUE - nbr));
        }
    }

    @Test
    public void clientJoinsTurnsItsSnakeAndIsDroppedWhenItsSocketCloses() throws Exception {
        SnakeServer ss = new SnakeServer(25, 15);
        ss.setWait(50);
        int port = serve(ss);
        SnakeNetServer snn = join(port, "");
        MainHandler mh = (MainHandler) snn.player;
        // The client's board should take its size from the server, 25 by 15.
        assertEquals(new Dimension(25, 15), ((MainFrame) Gui.frame("NetWorm")).getDimension());
        aSnake snake = LocalGameTest.snakeOf(ss, mh.getNumber());
        // The name was left empty, so the snake should be named after the client's host,
        // localhost.
        assertEquals("localhost", snake.getName());
        // On the server side, the client is a SnakeAgent. Its threads and socket are checked once
        // the client is gone.
        SnakeAgent agent = (SnakeAgent) snake.getPlayer();

        Gui.key(mh, KeyEvent.VK_DOWN);
        long end = Gui.deadline();
        while (LocalGameTest.snakeOf(ss, mh.getNumber()) == snake && snake.getHeading() != Snake.SOUTH && Gui.before(end));
        // Turned down, or already dead against a wall and started again.
        assertTrue(LocalGameTest.snakeOf(ss, mh.getNumber()) != snake || snake.getHeading() == Snake.SOUTH);

        // Closing only the client's socket should be enough for the server to drop the player.
        snn.socket.close();
        awaitPlayers(ss, 0);
        // Both ends stop their reader and writer and close their socket.
        end = Gui.deadline();
        while ((agent.writer.isAlive() || agent.reader.isAlive() || snn.writer.isAlive() || snn.reader.isAlive())
                && Gui.before(end));
        assertTrue(agent.socket.isClosed());
        assertFalse(agent.writer.isAlive() || agent.reader.isAlive() || snn.writer.isAlive() || snn.reader.isAlive());
    }

    @Test(timeout = 20000)
    public void serverStillTakesPlayersAfterAConnectionThatSaidNothing() throws Exception {
        SnakeServer ss = new SnakeServer(25, 15);
        int port = serve(ss);
        // A connection that opens and closes without sending anything must not stop the Operator
        // from taking the next player. The 20-second timeout fails the test if it hangs.
        new Socket("127.0.0.1", port).close();
        join(port, "Next");
        awaitPlayers(ss, 1);
    }

    @Test
    public void localPlayerAndClientOnOneServerSeeEachOthersSnakes() throws Exception {
        SnakeServer ss = new SnakeServer(25, 15);
        ss.setWait(50);
        int port = serve(ss);
        // The local player joins with BOTH on the same server that the client reaches over the
        // socket.
        MainHandler local = new MainHandler(ss, "Here", worm.BOTH);
        MainFrame localFrame = (MainFrame) Gui.frame("NetWorm");
        MainHandler client = (MainHandler) join(port, "There").player;
        // Gui.frame scans the frame list from its end. assertNotSame then checks that this found a
        // second board, not the local one.
        MainFrame clientFrame = (MainFrame) Gui.frame("NetWorm");
        assertNotSame(localFrame, clientFrame);
        // This is the local snake as the client's board first shows it. Either a new object or a
        // longer length later means an update has arrived.
        Snake seen = snakeOn(clientFrame, local.getNumber());

        Gui.key(local, KeyEvent.VK_UP);
        long end = Gui.deadline();
        // Polls until the local board has the client's snake and the client's board has either
        // replaced seen or grown it past length 1.
        while ((snakeOn(localFrame, client.getNumber()) == null || snakeOn(clientFrame, local.getNumber()) == seen
                && seen.getLength() == 1) && Gui.before(end));
        // The local board got the client's snake, and the client's board the local snake's moves.
        assertTrue(snakeOn(localFrame, client.getNumber()) != null);
        assertTrue(snakeOn(clientFrame, local.getNumber()) != seen || seen.getLength() > 1);
    }

    @Test
    public void clientDisconnectsAndConnectsToAnotherServer() throws Exception {
        SnakeServer first = new SnakeServer(25, 15);
        SnakeServer second = new SnakeServer(20, 12);
        int port = serve(first);
        MainHandler mh = (MainHandler) join(port, "Roamer").player;
        Frame old = Gui.frame("NetWorm");
        assertEquals(1, first.getPlayerNbr());
        // Disconnect leaves the first server while the same handler stays, ready to connect again.
        Gui.menu(mh, "Disconnect");
        awaitPlayers(first, 0);

        Gui.menu(mh, "Connect");
        // The second server is served on its own free port.
        fill(Gui.frame("Connect to server"), serve(second), "Roamer");
        awaitPlayers(second, 1);
        MainFrame now = (MainFrame) Gui.frame("NetWorm");
        // The old board should be disposed, and the new board sized by the second server at 20 by
        // 12.
        assertFalse(old.isDisplayable());
        assertEquals(new Dimension(20, 12), now.getDimension());
    }
}
