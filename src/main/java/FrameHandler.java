/*
 * Abstract ActionListener base that the window handlers extend.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class FrameHandler implements ActionListener
{
	FrameHandler()
	{
		super();
	}

	public abstract void actionPerformed(ActionEvent e);
}
