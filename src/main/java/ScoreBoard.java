/*
 * A panel listing one row per snake under a Scores heading, showing its name in the player's
 * colour and its length. The first time a player number is seen, a name label and a length label
 * are added. Later updates only change the length text, and setScores removes the rows of empty
 * slots.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.util.Enumeration;

/*
 * The scoreboard indicates how long each snake is.
 */

final class ScoreBoard extends Container {
    /*
     * Labels must be accessible outside constructor
     */
    protected Dimension minSize, d;
    /**
     * Indexed by player number, with room for ten players; theNames and theScores are filled and
     * cleared together for each index.
     */
    private Label[] theScores;
    private Label[] theNames;
    private GridBagLayout layout;
    private GridBagConstraints c;

    public ScoreBoard() {
        this(100, 100);
    }

    public ScoreBoard(int windowWidth, int windowHeight) {
        Label Lb;

        setBackground(Color.lightGray);
        theScores = new Label[10];
        theNames = new Label[10];

        layout = new GridBagLayout();
        c = new GridBagConstraints();
        setLayout(layout);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 3;
        c.ipady = 1;
        c.insets = new Insets(5, 5, 5, 5);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.NORTH;

        Lb = new Label("Scores", Label.CENTER);

        layout.setConstraints(Lb, c);
        add(Lb);

        // The WEST anchor stays on the shared constraints, so every row added later by setScore is
        // left-aligned.
        c.anchor = GridBagConstraints.WEST;
        setVisible(true);
    }

    public void paint(Graphics g) {
        g.setColor(Color.black);
        // Minus one because drawRect covers width plus one pixels, which keeps the black border
        // inside the panel.
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }

    public void updateScore(SnakeUpdate su) {
        Enumeration en = su.getSnakes();
        if (en != null) {
            while (en.hasMoreElements())
                setScore((Snake) en.nextElement());
        }
    }

    public synchronized void setScores(Snake s[]) {
        // Slot i of the array is treated as player number i, so a null entry removes the labels
        // that setScore stored at that index.
        for (int i = 0; i < s.length; i++) {
            if (s[i] != null) setScore(s[i]);
            else {
                if (theNames[i] != null) {
                    remove(theNames[i]);
                    theNames[i] = null;
                    remove(theScores[i]);
                    theScores[i] = null;
                }
            }
        }
    }

    public synchronized void setScore(Snake s) {
        if (s != null) {
            Label L = null;

            try {
                L = theScores[s.getPlayerNbr()];
            } catch (ArrayIndexOutOfBoundsException e) {
                System.out.println(new StringBuffer("ScoreBoard.setScore ").append(e).toString());
            }

            if (L == null) {
                String nameString = s.getName();
                // Longer names are cut to 15 characters.
                if (nameString.length() > 15) nameString = nameString.substring(0, 15);
                Label Lb = new Label(nameString);
                Lb.setForeground(getColor(s.getPlayerNbr()));
                theNames[s.getPlayerNbr()] = Lb;

                // The name takes the cell before the last and the length ends the row, giving two
                // columns.
                c.gridwidth = GridBagConstraints.RELATIVE;
                layout.setConstraints(Lb, c);
                add(Lb);

                Label L2 = new Label((new Integer(s.getLength()).toString()));
                theScores[s.getPlayerNbr()] = L2;

                c.gridwidth = GridBagConstraints.REMAINDER;
                layout.setConstraints(L2, c);
                add(L2);

                // The new labels need a layout pass before they show in place.
                doLayout();
            } else {
                L.setText((new Integer(s.getLength()).toString()));
            }
        }
    }

    /*
     * get the color indicating which snake is whom
     */

    protected Color getColor(int i) {
        // Players 0 to 5 get their own colour; any other number, for example 7, is drawn in black.
        switch (i) {
        case 0:
            return Color.blue;
        case 1:
            return Color.red;
        case 2:
            return Color.yellow;
        case 3:
            return Color.green.darker();
        case 4:
            return Color.pink;
        case 5:
            return Color.cyan;
        }
        return Color.black;
    }
}
