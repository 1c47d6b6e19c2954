/*
 * Shows a window with the game server's connected-player count and its current delay, and lets the
 * operator set a new delay or quit. The constructor builds a two-column grid with a caption
 * followed by its value on each row. It reads the starting values from the SnakeServer and then
 * starts a background thread running run. That thread polls the server once a second and rewrites
 * a label only when its number has changed. OK passes the typed delay to the server, while Quit or
 * closing the window ends the process.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ServerStatus
  extends Frame
  implements ActionListener, Runnable {
  private SnakeServer s;
  private Input newSpeed;
  private Label theDelay;
  private Label numClients;
  /**
   * Last values shown in the labels, cached so that run calls setText only when the server's
   * numbers change.
   */
  private int oldNum;
  private int oldDelay;

  // s is the gameserver
  public ServerStatus(SnakeServer s) {
    super();
    this.s = s;
    setBackground(Color.lightGray);
    setTitle("Worm server");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    gbc.fill = GridBagConstraints.NONE;
    gbc.ipadx = 3;
    gbc.ipady = 3;
    gbc.insets = new Insets(5, 5, 5, 5);
    // REMAINDER is 0, so REMAINDER - 1 is -1, which is RELATIVE: the caption takes the
    // next-to-last cell, and the value added with REMAINDER ends the row.
    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    gbc.anchor = GridBagConstraints.WEST;
    Label l = new Label("Number of clients connected:",
			Label.LEFT);
    gbl.setConstraints(l, gbc);
    add(l);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    oldNum = s.getPlayerNbr();
    numClients = new Label((new Integer(oldNum)).toString(),
			   Label.LEFT);
    gbl.setConstraints(numClients, gbc);
    add(numClients);

    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    Label delay = new Label("Delay:",
			    Label.LEFT);
    gbl.setConstraints(delay, gbc);
    add(delay);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    oldDelay = s.getWait();
    theDelay = new Label((new Integer(oldDelay)).toString(),
			   Label.LEFT);
    gbl.setConstraints(theDelay, gbc);
    add(theDelay);

    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    Label newDelay = new Label("New delay:",
			    Label.LEFT);
    gbl.setConstraints(newDelay, gbc);
    add(newDelay);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    newSpeed = new Input(300);
    gbl.setConstraints(newSpeed, gbc);
    add(newSpeed);

    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    Button ok = new Button("OK");
    gbl.setConstraints(ok, gbc);
    add(ok);
    ok.addActionListener(this);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    Button cancel = new Button("Quit");
    gbl.setConstraints(cancel, gbc);
    add(cancel);
    cancel.addActionListener(this);

    // Closing the window ends the whole process, the same as Quit.
    addWindowListener(new SSAdapter(this));

    pack();
    setVisible(true);

    // Marked as a daemon so the polling loop does not keep the JVM running, and given minimum
    // priority so it yields to the game threads.
    Thread t = new Thread(this);
    t.setPriority(Thread.MIN_PRIORITY);
    t.setDaemon(true);
    t.start();
  }

  /**
   * Synchronized because wait needs the object's monitor; wait(1000) serves as a one-second pause,
   * and an interrupt is ignored so the loop keeps going.
   */
  public synchronized void run() {
    while (true) {
      try {
	wait(1000);
      } catch (InterruptedException e) {
      }
      // Each label changes only when the new number differs from the cached one: if 3 clients
      // become 4, numClients is set to "4" and oldNum becomes 4.
      int n = s.getPlayerNbr();
      if (n != oldNum) {
	numClients.setText((new Integer(n)).toString());
	oldNum = n;
      }
      int bb = s.getWait();
      if (bb != oldDelay) {
	theDelay.setText((new Integer(bb)).toString());
	oldDelay = bb;
      }
    }
  }

  public void actionPerformed(ActionEvent e) {
    String label = e.getActionCommand();
    if (label == "OK") {
      // The Input's value is cast to int before it goes to setWait.
      int d = (int) newSpeed.getValue();
      s.setWait(d);
      // The label is set directly, but oldDelay is left unchanged, so the next poll sees a
      // difference, unless the delay was already d. It then rewrites the label with whatever
      // getWait returns.
      theDelay.setText((new Integer(d)).toString());
    } else if (label == "Quit") {
      System.exit(0);
    }
  }

  /**
   * Keeps the frame it is given, but on closing it only exits the process.
   */
  public static class SSAdapter
		extends
		WindowAdapter {
    private ServerStatus status;

    public void windowClosing(WindowEvent e) {
	System.exit(0);
    }

    public SSAdapter(ServerStatus s) {
      super();
      status = s;
    }
  }

}
