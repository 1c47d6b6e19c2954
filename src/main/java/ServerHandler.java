/*
 * Opens a ServerFrame. When OK is pressed with at least ten rows and ten columns, it hides the
 * frame, creates a SnakeServer and wakes the threads blocked in getServer or getPlayers until
 * then.
 */
import java.awt.event.ActionEvent;

public class ServerHandler extends FrameHandler {
	
	// Instance vars
    private ServerFrame sf;
    private boolean done;
    private SnakeServer ss;

    ServerHandler(int type) {
        sf = new ServerFrame(this, type);
    }

    public synchronized void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if (cmd == "OK") {
            int rows = sf.getRows();
            int cols = sf.getCols();
            // A size below 10, such as 8 rows, leaves the window open and nothing is created; OK
            // can be pressed again.
            if ((rows < 10) || (cols < 10)) return;
            sf.setVisible(false);
            // Columns are passed before rows.
            ss = new SnakeServer(cols, rows);
            done = true;
            notifyAll();
        }
    }

    public boolean done() {
        return done;
    }

    public synchronized SnakeServer getServer() {
        try {
            while (!done())
                wait();
        } catch (InterruptedException e) {
            System.out.println(new StringBuffer("ServerHandler.getServer(): ").append(e).toString());
        }
        return ss;
    }

    public synchronized int getPlayers() {
        try {
            while (!done())
                wait();
        } catch (InterruptedException e) {
            System.out.println(new StringBuffer("ServerHandler.getServer(): ").append(e).toString());
        }
        return sf.getPlayers();
    }

    /**
     * Does not wait for OK, unlike getServer and getPlayers.
     */
    public int getPort() {
        return sf.getPort();
    }

    public String getName() {
        return sf.getName();
    }
}
