/*
 * Settings dialog that a SettingsHandler reads back through getSquareSize, getDelay and getBox. It
 * always offers a square-size field and an Absolute or Relative movement choice. Only for types
 * worm.SINGLE and worm.BOTH does it add rows for the current delay and a new delay, taken from the
 * SnakeControl cast to SnakeServer. OK and Cancel are wired to the handler, which tells them apart
 * by their labels. Closing the window only hides the frame, so the handler can refresh it and show
 * it again.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SettingsFrame
  extends Frame {
  private Input squareSize;
  private Input newDelay;
  private Label oldSpeed;
  private SettingsHandler sh;
  private CheckboxGroup cG;
  /**
   * Decides whether the delay rows exist; for other types oldSpeed and newDelay stay null.
   */
  private int whichType;
  private SnakeControl sc;

  // types 1 and 3 run the server and get the delay settings
  public SettingsFrame(SettingsHandler sh, int type, SnakeControl s) {
    super();
    this.sh = sh;
    whichType = type;
    this.sc = s;
    setTitle("Settings");
    setFont(new Font("TimesRoman", 15, 15));
    setBackground(Color.lightGray);

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.ipadx = 3;
    gbc.ipady = 3;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    gbc.anchor = GridBagConstraints.WEST;
    Label l = new Label("Size of squares",
			Label.LEFT);
    gbl.setConstraints(l, gbc);
    add(l);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.EAST;
    squareSize = new Input(16);
    gbl.setConstraints(squareSize, gbc);
    add(squareSize);

    // For these types the cast below requires the SnakeControl to actually be a SnakeServer, or a
    // ClassCastException follows.
    if (type == worm.SINGLE || type == worm.BOTH) {
      gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
      gbc.anchor = GridBagConstraints.WEST;
      l = new Label("Current delay",
		    Label.LEFT);
      gbl.setConstraints(l, gbc);
      add(l);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.WEST;
      int b = ((SnakeServer) s).getWait();
      oldSpeed = new Label((new Integer(b)).toString(),
			   Label.LEFT);
      gbl.setConstraints(oldSpeed, gbc);
      add(oldSpeed);
      gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
      gbc.anchor = GridBagConstraints.WEST;
      l = new Label("New delay",
		    Label.LEFT);
      gbl.setConstraints(l, gbc);
      add(l);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.EAST;
      // The new-delay field starts at the current delay, so pressing OK without editing keeps the
      // same wait.
      newDelay = new Input(b);
      gbl.setConstraints(newDelay, gbc);
      add(newDelay);
    }

    // From here fill is NONE, so the checkboxes and buttons keep their preferred widths instead of
    // stretching like the fields above.
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    gbc.anchor = GridBagConstraints.WEST;
    l = new Label("Movement:",
		  Label.LEFT);
    gbl.setConstraints(l, gbc);
    add(l);
    // The group makes the two boxes exclusive, and Absolute starts selected, so getBox always
    // finds a selected box.
    cG = new CheckboxGroup();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.EAST;
    Checkbox abs = new Checkbox("Absolute", cG, true);
    gbl.setConstraints(abs, gbc);
    add(abs);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.EAST;
    abs = new Checkbox("Relative", cG, false);
    gbl.setConstraints(abs, gbc);
    add(abs);

    gbc.anchor = GridBagConstraints.CENTER;
    gbc.gridwidth = GridBagConstraints.REMAINDER - 1;
    Button ok = new Button("OK");
    gbl.setConstraints(ok, gbc);
    add(ok);
    // Both buttons report to the same SettingsHandler, which branches on the action command.
    ok.addActionListener(sh);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    Button cancel = new Button("Cancel");
    gbl.setConstraints(cancel, gbc);
    add(cancel);
    cancel.addActionListener(sh);

    addWindowListener(new SFAdapter(this));

    pack();
    setVisible(true);
  }

  /**
   * Re-reads the server delay before the frame is shown again, since it may have changed
   * elsewhere, for example in the server status window.
   */
  public void refresh() {
    if (whichType == worm.SINGLE || whichType == worm.BOTH) {
      int b = ((SnakeServer) sc).getWait();
      if (oldSpeed != null) {
	oldSpeed.setText((new Integer(b)).toString());
      }
    }
  }

  public int getSquareSize() {
    return (int) squareSize.getValue();
  }

  /**
   * newDelay exists only for SINGLE and BOTH, so callers must check the type first, as
   * SettingsHandler does.
   */
  public int getDelay() {
    return (int) newDelay.getValue();
  }

  /**
   * Returns the selected box's label, either "Absolute" or "Relative", which the handler compares
   * to choose the movement mode.
   */
  public String getBox() {
    return cG.getSelectedCheckbox().getLabel();
  }

  /**
   * Hides the frame instead of disposing it, so restart in the handler can show the same frame
   * again.
   */
  public static class SFAdapter
		extends
		WindowAdapter {
    private SettingsFrame frame;

    public void windowClosing(WindowEvent e) {
	frame.setVisible(false);
    }

    public SFAdapter(SettingsFrame f) {
      super();
      frame = f;
    }
  }
}
