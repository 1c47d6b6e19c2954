/*
 * Creates the about window on construction, then hides it and drops the reference when its OK
 * button is pressed.
 */
import java.awt.event.ActionEvent;

public class AboutHandler extends FrameHandler
{
	private AboutFrame af;

    AboutHandler()
    {
        super();
        af = new AboutFrame(this);
    }

    public synchronized void actionPerformed(ActionEvent e)
    {
	    if (e.getActionCommand() == "OK")
	    {
		    af.setVisible(false);
		    af = null;
	    }
    }
}
