/*
 * A settings window whose fields depend on the type it is built for. Rows and columns always
 * appear, a port for SERVER or BOTH, a local player count for CLIENT, BOTH or SINGLE, and a name
 * only for BOTH. The title also depends on the type, reading Server settings only for SERVER. Its
 * OK button reports to the ServerHandler passed in, which reads the entered values back through
 * the getters. Closing the window ends the program.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ServerFrame extends Frame {

	// Instance vars
    private Input rows, cols, port, name;
    /**
     * Fields not built for this frame's type stay null, so getPort needs a SERVER or BOTH frame
     * and getPlayers a CLIENT, BOTH or SINGLE one.
     */
    private Input numPlayers;

    private ServerHandler sh;

    public ServerFrame(ServerHandler sh, int type) {
        this.sh = sh;

        if (type == worm.SERVER) setTitle("Server settings");
        else
            setTitle("Settings");

        setBackground(Color.lightGray);
        setFont(new Font("TimesRoman", 15, 15));

        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        setLayout(gridBag);

        // Horizontal fill stretches labels and fields across their column width.
        constraints.fill = GridBagConstraints.HORIZONTAL ;
        constraints.ipadx = 3;
        constraints.ipady = 3;
        constraints.insets = new Insets(5, 5, 5, 5);

        Label Lb;

        // Each setting is a RELATIVE label on the left and a REMAINDER field anchored right, so
        // label and field share one row.
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.WEST;
        Lb = new Label("Number of rows", Label.LEFT);
        gridBag.setConstraints(Lb, constraints);
        add(Lb);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.EAST;
        rows = new Input(40);
        gridBag.setConstraints(rows, constraints);
        add(rows);

        constraints.gridwidth = GridBagConstraints.RELATIVE;
        constraints.anchor = GridBagConstraints.WEST;
        Lb = new Label("Number of columns", Label.LEFT);
        gridBag.setConstraints(Lb, constraints);
        add(Lb);

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.EAST;
        cols = new Input(60);
        gridBag.setConstraints(cols, constraints);
        add(cols);

        if ((type == worm.SERVER) || (type == worm.BOTH)) {
            constraints.gridwidth = GridBagConstraints.RELATIVE;
            constraints.anchor = GridBagConstraints.WEST;
            Lb = new Label("Port", Label.LEFT);
            gridBag.setConstraints(Lb, constraints);
            add(Lb);
    
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.anchor = GridBagConstraints.EAST;
            port = new Input(4713);
            gridBag.setConstraints(port, constraints);
            add(port);
        }

        if ((type == worm.CLIENT) || (type == worm.BOTH) || (type == worm.SINGLE)) {
            constraints.gridwidth = GridBagConstraints.RELATIVE;
            constraints.anchor = GridBagConstraints.WEST;
            Lb = new Label("Number of players on this computer", Label.LEFT);
            gridBag.setConstraints(Lb, constraints);
            add(Lb);
    
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.anchor = GridBagConstraints.EAST;
            numPlayers = new Input(1);
            gridBag.setConstraints(numPlayers, constraints);
            add(numPlayers);
        }

        if (type == worm.BOTH) {
            constraints.gridwidth = GridBagConstraints.RELATIVE;
            constraints.anchor = GridBagConstraints.WEST;
            Lb = new Label("Your name", Label.LEFT);
            gridBag.setConstraints(Lb, constraints);
            add(Lb);
    
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            constraints.anchor = GridBagConstraints.EAST;
            name = new Input("");
            gridBag.setConstraints(name, constraints);
            add(name);
        }

        // Fill is reset to NONE so the OK button keeps its own size, centred on a row of its own.
        constraints.fill = GridBagConstraints.NONE ;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.CENTER;
        Button b = new Button("OK");
        gridBag.setConstraints(b, constraints);
        add(b);
        // The handler, not this frame, receives the OK action, and it recognises the button by its
        // label text.
        b.addActionListener(sh);
        addWindowListener(new SFAdapter(this));

        pack();
        setVisible(true);
    }

    public int getRows() {
        return (int) rows.getValue();
    }
    public int getCols() {
        return (int) cols.getValue();
    }
    public int getPort() {
        return (int) port.getValue();
    }
    /* Antal spelare då de startar spelet */
    public int getPlayers() {
        return (int) numPlayers.getValue();
    }

    /**
     * Only type 3 builds the name field; an empty name gives "Anonymous", and other types give
     * the frame's own component name.
     */
    public String getName() {
        if (name == null) return super.getName();
        /* Anger namnet på spelaren som drar igång spelet */
        if ("".equals(name.getString())) return "Anonymous";
        else
            return name.getString();
    }

	// Inner class
    public static class SFAdapter extends WindowAdapter {
        private ServerFrame sf;

        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }

        public SFAdapter(ServerFrame sf) {
            this.sf = sf;
        }
    }
}
