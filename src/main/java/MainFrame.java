/*
 * Builds and shows the game window: a menu bar, then a GameBoard and a ScoreBoard side by side in
 * one GridBag row, with the given MainHandler receiving menu actions and key presses. Later,
 * updateBoard passes each SnakeUpdate first to the board and then to the score board.
 * setSquareSize rescales the board and lays the window out again. Closing the window ends the
 * whole program.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class MainFrame extends Frame {
    /*
     * De olika komponenterna i layouten behöver nås för
     * att en generell uppdatering kan utföras.
     */
    protected GridBagLayout gridBag;
    /**
     * Shared GridBag constraints; each add below changes only some settings, so the padding and
     * insets set for the board carry over to the score board.
     */
    protected GridBagConstraints constraints;
    protected GameBoard gB;
    protected ScoreBoard sB;

    private MainHandler mh;
    private PlayerData pd;
    private MenuBar Bar;

    public MainFrame(MainHandler mh, PlayerData pd, int type) {
        syncConstruct(mh, pd, type);
    }

    public synchronized void syncConstruct(MainHandler mh, PlayerData pd, int type) {
        /* Layout av ramen och skapa dess komponenter */
        this.mh = mh;
        this.pd = pd;
        setTitle("NetWorm");
        setFont(new Font("TimesRoman", 15, 15));
        setBackground(Color.lightGray);

        gridBag = new GridBagLayout();
        constraints = new GridBagConstraints();

        setLayout(gridBag);

        constraints.ipadx = 3;
        constraints.ipady = 3;
        constraints.insets = new Insets(5, 5, 5, 5);

        // A single-player window enables New game and greys out Connect and Disconnect; every
        // other type does the reverse.
        if (type == worm.SINGLE) makeMenu(false);
        else
            makeMenu(true);

        // Height is 16 pixels per board row, matching the square size given to the board below; a
        // 40-row board gives 640.
        sB = new ScoreBoard(140, 16 * pd.getDimension().height);
        constraints.fill = GridBagConstraints.BOTH;
        gB = new GameBoard(pd, sB, 16);

        gridBag.setConstraints(gB, constraints);
        add(gB);

        // REMAINDER makes the score board the last cell of the row, and vertical fill stretches it
        // to the board's height but not wider.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.VERTICAL;
        gridBag.setConstraints(sB, constraints);
        add(sB);

        // Keys reach the handler whether the board or the frame itself has focus.
        gB.addKeyListener(mh);
        addWindowListener(new MFAdapter(this));

        addKeyListener(mh);

        pack();
        setVisible(true);
        gB.repaint() ;
    }

    private void makeMenu(boolean network) {
        /* raden som man får med "Game, Option..." */
        Bar = new MenuBar();

        Menu Men1 = new Menu("Game");
        addItem(Men1, "New game", !network);
        addItem(Men1, "Quit", true);
        Bar.add(Men1);

        Menu Men2 = new Menu("Options");
        addItem(Men2, "Change settings", true);
        Bar.add(Men2);

        Menu Men3 = new Menu("Network");
        addItem(Men3, "Connect", network);
        addItem(Men3, "Disconnect", network);
        Bar.add(Men3);

        Menu Men4 = new Menu("Help");
        addItem(Men4, "Help index", true);
        addItem(Men4, "About Worm", true);
        Bar.add(Men4);

        Bar.setHelpMenu(Men4);
        setMenuBar(Bar);
    }

    /**
     * Each item's action command is its label, so MainHandler tells items apart by these exact
     * texts; renaming one here changes which branch handles it.
     */
    public void addItem(Menu Men, String Item, boolean b) {
        MenuItem mI = new MenuItem(Item);
        mI.addActionListener(mh);
        Men.add(mI);
        mI.setEnabled(b);
    }

    public synchronized void updateBoard(SnakeUpdate su) {
        gB.change(su);
        sB.updateScore(su);
    }

    public Dimension getDimension() {
        return pd.getDimension();
    }

    /* Rutstorleken begränsas till 6..64 */
    public void setSquareSize(int i) {
        if (i < 6) i = 6;
        else if(i > 64) i = 64;
        gB.setSquareSize(i);
        // doLayout only repositions components within the current sizes; the frame itself is not
        // resized here, unlike pack.
        sB.doLayout();
        doLayout();
    }

    public Rectangle gBounds() {
        return	gB.getBounds();
        }
        
    /* Testfunktion */
    public void test() {
    }
    
    public static class MFAdapter extends WindowAdapter {
        private MainFrame mF;

        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }

        public MFAdapter(MainFrame mF) {
            this.mF = mF;
        }
    }
}
