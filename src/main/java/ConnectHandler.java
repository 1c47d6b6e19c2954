/*
 * Links the connect window to threads that need its result: getSocket and getName block on this
 * object's monitor until OK has been pressed. restart shows the window again and makes later calls
 * wait for a new OK.
 */
import java.awt.event.ActionEvent;
import java.net.Socket;

public class ConnectHandler extends FrameHandler {
	private ConnectFrame cf;
	private String       host;
	private String       name;
	private int          port;
	private boolean      done;

	ConnectHandler()
	{
		super();
		cf = new ConnectFrame(this);
	}

	public synchronized void restart()
	{
		// A new OK is waited for.
		done = false;
		cf.setVisible(true);
	}

	public synchronized void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();

		if (action == "OK") {
			port = cf.getPort();
			if (port < 0)
				port = 4713;
			host = cf.getServer();
			name = cf.getName();
			cf.setVisible(false);
			done = true;
			// Wakes every thread blocked in getSocket or getName.
			notifyAll();
		} else if (action == "Cancel") {
			// Cancel only hides the window; done stays false, so waiting callers keep blocking.
			cf.setVisible(false);
		}
	}

	public boolean done()
	{
		return done;
	}

	public synchronized Socket getSocket()
	{
		Socket s = null;

		try {
			while (!done())
				wait();
		} catch (InterruptedException ex) {
			// After an interrupt the method still goes on to connect with whatever host and port
			// are stored.
			System.out.println("ConnectHandler.getSocket(): " + ex);
		}

		try {
			s = new Socket(host, port);
		} catch (Exception ex) {
			System.out.println(ex);
			// Any failure to open the connection ends the program with status 1.
			System.exit(1);
		}
		return s;
	}

	public synchronized String getName()
	{
		try {
			while (!done()) {
				wait();
			}
		} catch (InterruptedException ex) {
			System.out.println("ConnectHandler.getName(): " + ex);
		}
		return name;
	}
}
