/*
 * Owns the SettingsFrame and applies its values when OK is pressed. It clamps the square size,
 * hides the frame and passes the size to MainHandler. It sets the server delay only for SINGLE and
 * BOTH, then chooses absolute or relative movement. restart refreshes the delay display and
 * reopens the frame.
 */
import java.awt.event.ActionEvent;

public class SettingsHandler
  extends FrameHandler {
  private MainHandler h;
  private SettingsFrame sf;
  private int whichType;
  private SnakeControl sc;

  SettingsHandler(MainHandler h, int type, SnakeControl s) {
    this.h = h;
    whichType = type;
    this.sc = s;
    sf = new SettingsFrame(this, type, s);
  }

  public void restart() {
    sf.refresh();
    sf.setVisible(true);
  }

  public void actionPerformed(ActionEvent e) {
    String str = e.getActionCommand();
    if (str == "OK") {
      int sq = sf.getSquareSize();
      // The size is clamped to the range 6 to 64: an entry of 4 becomes 6, and 100 becomes 64.
      if (sq < 6) {
	sq = 6;
      } else if (sq > 64) {
	sq = 64;
      }
      sf.setVisible(false);
      h.setSquareSize(sq);
      if (whichType == worm.SINGLE || whichType == worm.BOTH) {
	((SnakeServer) sc).setWait(sf.getDelay());
      }
      if (sf.getBox() == "Absolute") {
	h.setAbsolute();
      } else {
	h.setRelative();
      }
    } else if (str == "Cancel") {
      sf.setVisible(false);
    }
  }
}
