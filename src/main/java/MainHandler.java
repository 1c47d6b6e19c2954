/*
 * Joins one window's player or players to a SnakeControl and connects that control to the
 * keyboard, the menus and the window. syncConstruct registers this object with addPlayer and keeps
 * the player number from the returned PlayerData. When updates are wanted, it builds a MainFrame
 * that sends its menu and key events back here. Key presses become move calls on the control, and
 * each update call from the control is drawn by the frame. Connect repeats syncConstruct against a
 * network control, replacing the window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.Socket;

/**
 * Class for handling common operations.
 */

public final class MainHandler extends FrameHandler implements ActionListener, KeyListener, SnakePlayer {
    private MainFrame mf;
    private SettingsHandler sh;
    private ConnectHandler ch;
    private HelpHandler hh;
    private AboutHandler ah;
    private PlayerData pd;
    private SnakeControl ss;
    private int myNumber;
    private boolean absolute;
    private int whichType;
    private int otherPlayer;
    private String myName;
    private boolean getUpdate;
    private Thread connector;

    /**
     * Field initializers run before the constructor body, so the two-player constructor's true is
     * not overwritten.
     */
    private boolean twoPlayers = false;

    public MainHandler(SnakeControl ss, int whichType) {
        syncConstruct(ss, "Kalle", whichType, true);
    }

    public MainHandler(SnakeControl ss, String PlayerName, int whichType) {
        syncConstruct(ss, PlayerName, whichType, true);
    }

    public MainHandler(SnakeControl ss, String PlayerName, int whichType, boolean getUpdate) {
        syncConstruct(ss, PlayerName, whichType, getUpdate);
    }

    public MainHandler(SnakeControl ss, String PlayerName, int whichType, boolean getUpdate, int i) {
        twoPlayers = true;
        otherPlayer = i;
        syncConstruct(ss, PlayerName, whichType, getUpdate);
    }

    public synchronized void syncConstruct(SnakeControl ss, String PlayerName, int whichType, boolean getUpdate) {
        this.getUpdate = getUpdate;
        this.ss = ss;
        myName = PlayerName;
        this.whichType = whichType;
        pd = ss.addPlayer(this);
        myNumber = pd.playerNbr;
        // With getUpdate false no window is built, and wantUpdate reports false to the control.
        if (getUpdate) mf = new MainFrame(this, pd, whichType);
        // Every construction, including the one after Connect, starts with absolute steering.
        absolute = true;
    }

    public String getName() {
        // A null name is replaced once and kept for later calls.
        if (myName == null) myName = "Olle";
        return myName;
    }

    public int getNumber() {
        return myNumber;
    }

    /* hanteringen av menyerna */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if (cmd == "Quit") {
            System.exit(0);
        } else if (cmd == "New game") {
            // This window's players leave, and the start dialog is waited on off the event thread.
            ss.removePlayer(myNumber);
            if (twoPlayers) ss.removePlayer(otherPlayer);
            mf.dispose();
            new Thread() {
                public void run() {
                    worm.main(null);
                }
            }.start();
        } else if (cmd == "Change settings") {
            // The settings handler is created once per control; connect clears it so the next use
            // builds one for the new control.
            if (sh == null) sh = new SettingsHandler(this, whichType, ss);
            else
                sh.restart();
        } else if (cmd == "Connect") {
            if (ch == null) ch = new ConnectHandler();
            else
                ch.restart();
            // One thread at a time waits for the dialog's OK, off the event thread.
            if (connector == null || !connector.isAlive()) {
                connector = new Thread() {
                    public void run() {
                        connect();
                    }
                };
                connector.start();
            }
        } else if (cmd == "Disconnect") {
            // Only this player leaves; the window stays open.
            ss.removePlayer(myNumber);
        } else if (cmd == "Help index") {
            // Each choice builds a fresh handler, and no reference to it is kept.
            hh = new HelpHandler();
            hh = null;
        } else if (cmd == "About Worm") {
            ah = new AboutHandler();
            ah = null;
        }
	}

    /**
     * Leaves this game and joins the one entered in the connect dialog, as a client in a new window.
     */
    private void connect() {
        // The socket is taken first; then the old player leaves the old control, the old window
        // closes, and syncConstruct rejoins as a CLIENT through a SnakeNetServer built on that
        // socket, opening a new window.
        Socket s = ch.getSocket();
        ss.removePlayer(myNumber);
        mf.dispose();
        sh = null;
        syncConstruct(new SnakeNetServer(s), ch.getName(), worm.CLIENT, true);
    }

    public void keyTyped(KeyEvent e) {
    }

    /* directions: 0 up, 1 right, 2 down, 3 left; 6 and 7 turn relative to the snake */
    public void keyPressed(KeyEvent ke) {
        int key = ke.getKeyCode();
        // With two players, the arrow keys steer otherPlayer and letter keys steer myNumber; in
        // relative mode only left and right turns exist, from the arrows or from A and S. Keys not
        // listed are ignored.
        if (twoPlayers) {
            if (absolute) {
                switch (key) {
                case KeyEvent.VK_UP:
                    ss.move(otherPlayer, Snake.NORTH);
                    break;
                case KeyEvent.VK_DOWN:
                    ss.move(otherPlayer, Snake.SOUTH);
                    break;
                case KeyEvent.VK_LEFT:
                    ss.move(otherPlayer, Snake.WEST);
                    break;
                case KeyEvent.VK_RIGHT:
                    ss.move(otherPlayer, Snake.EAST);
                    break;
                case KeyEvent.VK_W:
                    ss.move(myNumber, Snake.NORTH);
                    break;
                case KeyEvent.VK_S:
                    ss.move(myNumber, Snake.EAST);
                    break;
                case KeyEvent.VK_A:
                    ss.move(myNumber, Snake.WEST);
                    break;
                case KeyEvent.VK_Z:
                    ss.move(myNumber, Snake.SOUTH);
                    break;
                }
            } else {
                switch (key) {
                case KeyEvent.VK_LEFT:
                    ss.move(otherPlayer, Snake.LEFT);
                    break;
                case KeyEvent.VK_RIGHT:
                    ss.move(otherPlayer, Snake.RIGHT);
                    break;
                case KeyEvent.VK_A:
                    ss.move(myNumber, Snake.LEFT);
                    break;
                case KeyEvent.VK_S:
                    ss.move(myNumber, Snake.RIGHT);
                    break;
                }
            }
        } else if (absolute) {
            /* one player */
            switch (key) {
            case KeyEvent.VK_UP:
                ss.move(myNumber, Snake.NORTH);
                break;
            case KeyEvent.VK_DOWN:
                ss.move(myNumber, Snake.SOUTH);
                break;
            case KeyEvent.VK_LEFT:
                ss.move(myNumber, Snake.WEST);
                break;
            case KeyEvent.VK_RIGHT:
                ss.move(myNumber, Snake.EAST);
                break;
            }
        } else {
            switch (key) {
            case KeyEvent.VK_LEFT:
                ss.move(myNumber, Snake.LEFT);
                break;
            case KeyEvent.VK_RIGHT:
                ss.move(myNumber, Snake.RIGHT);
                break;
            }
        }
    }

    /* One must implement this to satisfy the interface. */
    public void keyReleased(KeyEvent ke) {
    }

    public void setAbsolute() {
        absolute = true;
    }

    public void setRelative() {
        absolute = false;
    }

    public boolean wantUpdate() {
        return getUpdate;
    }

    /**
     * Called by the control with each change; synchronized with setSquareSize so a redraw and a
     * resize through this handler do not interleave.
     */
    public synchronized void update(SnakeControl c, SnakeUpdate su) {
        mf.updateBoard(su);
    }

    /* Set square size */
    public synchronized void setSquareSize(int i) {
        // Forwards to the frame, which clamps the size to its allowed range.
        mf.setSquareSize(i);
    }
}
