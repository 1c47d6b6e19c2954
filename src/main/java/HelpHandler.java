/*
 * Opens a help window when created and hides it when OK is pressed.
 */
import java.awt.event.ActionEvent;

public class HelpHandler extends FrameHandler
{
	private HelpFrame hf;

	HelpHandler()
	{
		hf = new HelpFrame(this);
	}

	public synchronized void actionPerformed(ActionEvent event)
	{
		if (event.getActionCommand()=="OK")
		{
			hf.setVisible(false);
			hf = null;
		}
	}
}
