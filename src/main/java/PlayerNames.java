/*
 * Shows a window asking for two player names, with an OK button. Pressing OK hides the window and
 * wakes any thread blocked in firstName, which then returns the first field's text. secondName
 * does not wait, so it is meant to be read after firstName has returned. Closing the window ends
 * the program.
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

public class PlayerNames extends Frame implements ActionListener {

	// Instance vars
    private Input name1;
    private Input name2;
    private boolean done;

    public PlayerNames() {
        this("");
    }

    /**
     * The argument is handed to the first name field; the second field is built from an empty
     * string.
     */
    public PlayerNames(String fileName) {
        setTitle("Set player names");
        setBackground(Color.lightGray);

        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        setLayout(gridBag);

        constraints.fill = GridBagConstraints.NONE ;
        constraints.ipadx = 3;
        constraints.ipady = 3;
        constraints.insets = new Insets(5, 5, 5, 5);

        // A RELATIVE label followed by a REMAINDER field puts each label and its field on one row.
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.WEST;
        Label Lb = new Label("Name of player 1:", Label.LEFT);
        gridBag.setConstraints(Lb, constraints);
        add(Lb);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        name1 = new Input(fileName);
        gridBag.setConstraints(name1, constraints);
        add(name1);

        constraints.gridwidth = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.WEST;
        Lb = new Label("Name of player 2:", Label.LEFT);
        gridBag.setConstraints(Lb, constraints);
        add(Lb);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        name2 = new Input("");
        gridBag.setConstraints(name2, constraints);
        add(name2);

        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        Button b = new Button("OK");
        gridBag.setConstraints(b, constraints);
        add(b);
        b.addActionListener(this);
        addWindowListener(new PNAdapter(this));
        pack();
        setVisible(true);
    }

    /**
     * Synchronized because notifyAll needs this object's monitor, the same one firstName waits on.
     */
    public synchronized void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        if (cmd == "OK") {
            setVisible(false);
            done = true;
            notifyAll();
        }
    }

    public boolean done() {
        return done;
    }

    public synchronized String firstName() {
        try {
            // The loop re-checks done after each wakeup; if the wait is interrupted, the message
            // is printed and the current text is returned even without OK.
            while (!done())
                wait();
        } catch (InterruptedException e) {
            System.out.println(new StringBuffer("PlayerNames.firstName(): ").append(e).toString());
        }
        return name1.getString();
    }

    public String secondName() {
        return name2.getString();
    }

	// Inner class
    public static class PNAdapter extends WindowAdapter {
        private PlayerNames names;

        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }

        public PNAdapter(PlayerNames names) {
            this.names = names;
        }
    }
}
