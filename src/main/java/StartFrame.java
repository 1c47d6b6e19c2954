/*
 * Shows a start window where the user picks one of four game types in a CheckboxGroup and presses
 * OK. actionPerformed hides the frame, sets done and wakes any thread blocked in getChoice, which
 * then maps the chosen label to a worm constant. Closing the window ends the whole program.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class StartFrame extends Frame implements ActionListener	{

  private CheckboxGroup cG;
  private boolean done;

  static  public class SFAdapter extends WindowAdapter {
    private StartFrame frame;
    /**
     * Closing the start window exits the JVM, so no choice is ever returned.
     */
    public void windowClosing(WindowEvent evt) { System.exit(0);  }
    public SFAdapter(StartFrame frame) {
      this.frame=frame;
    }
  }

  public StartFrame() {
	setBackground(Color.lightGray);
    setTitle("Worm");

    setFont(new Font("TimesRoman", Font.PLAIN, 15));
    GridBagLayout      gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 3;
    gbc.ipady = 3;
    gbc.insets = new Insets(5,5,5,5);
    // REMAINDER ends the row after each component, so each label and checkbox gets its own row.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;

    Label text = new Label("Choose type of game:",Label.LEFT);
    gbl.setConstraints(text,gbc);
    add(text);

    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    text = new Label("Non-network game",Label.LEFT);
    gbl.setConstraints(text,gbc);
    add(text);

    cG = new CheckboxGroup();
    Checkbox localGame = new Checkbox("One or two players",cG,true);
    gbl.setConstraints(localGame,gbc);
    add(localGame);

    text = new Label("Network game",Label.LEFT);
    gbl.setConstraints(text,gbc);
    add(text);

    // RELATIVE makes Client only the next-to-last in its row, so it shares a row with Client and
    // server.
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    Checkbox cb = new Checkbox("Client only",cG,false);
    gbl.setConstraints(cb,gbc);
    add(cb);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    cb = new Checkbox("Client and server",cG,false);
    gbl.setConstraints(cb,gbc);
    add(cb);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    cb = new Checkbox("Server only",cG,false);
    gbl.setConstraints(cb,gbc);
    add(cb);
    cG.setSelectedCheckbox(localGame);

    gbc.anchor = GridBagConstraints.CENTER;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    Button b= new Button("OK");
    gbl.setConstraints(b,gbc);
    add(b);
    b.addActionListener(this);

    addWindowListener(new SFAdapter(this));
    pack();
    setVisible(true);
    done=false;
  }

  /**
   * Synchronized because notifyAll must be called while holding the frame's monitor, which
   * getChoice waits on.
   */
  public synchronized void actionPerformed(ActionEvent e) {
    if(e.getActionCommand()=="OK") {
      setVisible(false);
      done=true;
      notifyAll();
    }
  }

  public boolean done() {
    return done;
  }

  public synchronized int getChoice() {
    try {	
      // The loop returns at once if OK was already pressed, and waits again on a wakeup before
      // done is set.
      while(!done()) {
	wait();
      }
    } catch( InterruptedException e ) { 
      // An interrupt ends the wait, and the current selection is read anyway.
      System.out.println("StartFrame.getChoice(): "+e);
    }


    // Maps by label text, so these strings must match the Checkbox labels given in the
    // constructor; an unmatched label returns 0.
    if(getBox()=="One or two players") {
      return worm.SINGLE;
    } else if(getBox()=="Client only") {
      return worm.CLIENT;
    } else if(getBox()=="Client and server") {
      return worm.BOTH;
    } else if(getBox()=="Server only") {
      return worm.SERVER;
    } else {
	    System.out.println("StartFrame.java internal error");
    }
    return 0;
  }
  
  public String getBox() {
    return cG.getSelectedCheckbox().getLabel();
  }
}
