/*
 * Shows a help window with fixed instructions on how to play, drawn on a canvas above an OK
 * button. The constructor builds the layout, packs the window and shows it. The OK button reports
 * to the given HelpHandler. Closing the window only hides it.
 */
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ScrollPane;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HelpFrame extends Frame
{
	private HelpHandler hh;
	
	public HelpFrame(HelpHandler frameHandler)
	{
		GridBagLayout gBL;
		GridBagConstraints gBC;

		this.hh = frameHandler;
		setTitle("Help");
		setFont(new Font("TimesRoman",15,15));
		setBackground(Color.lightGray);
		gBL = new GridBagLayout();
		gBC = new GridBagConstraints();	
		setLayout(gBL);
		// BOTH with REMAINDER puts each component on its own row, and the text canvas fills its
		// cell.
		gBC.fill = gBC.BOTH;

		gBC.ipadx = 3;
		gBC.ipady = 3;
		gBC.insets = new Insets(5,5,5,5);
		gBC.gridwidth = gBC.REMAINDER;

		ScrollPane sP = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		sP.setSize(300,200);
		HelpArea hA = new HelpArea(this);
		gBL.setConstraints(hA,gBC);
		add(hA);
		
		gBC.fill = gBC.NONE;
		gBC.gridwidth = gBC.REMAINDER;
		gBC.anchor = gBC.CENTER;
		Button b = new Button("OK");
		gBL.setConstraints(b,gBC);
		add(b);
		// The handler, not this frame, reacts to the button and hides the window.
		b.addActionListener(frameHandler);

		addWindowListener(new HFAdapter(this));

		pack();
		setVisible(true);
	}


    public static class HelpArea extends Canvas
    {
		private HelpFrame hF;

		/** How the game is played, a line each. */
		private static final String[] lines = {
			"The arrow keys steer the snake.",
			"With \"Relative\" movement",
			"(Options, Change settings) left",
			"and right turn it instead.",
			"With two players on one keyboard,",
			"the second steers with W (up),",
			"A (left), Z (down) and S (right),",
			"or turns with A and S.",
			"A green apple makes the snake",
			"grow, poison (a white bar) makes",
			"it shorter. A wall or a snake",
			"kills it, and it starts again",
			"elsewhere."
		};

        public Dimension getPreferredSize()
        {
			return new Dimension(300,300);
		}
		
		public void paint(Graphics g)
        {
		for (int i = 0; i < lines.length; i++)
			g.drawString(lines[i],10,25 + i*21);
		}

		public HelpArea(HelpFrame hF)
		{
			this.hF = hF;
		}

		
    }

	/**
	 * Closing the window hides the frame instead of disposing of it.
	 */
	public static class HFAdapter extends WindowAdapter
	{			 
		private HelpFrame hF;
 
		 public void windowClosing(WindowEvent e)
		 {
			hF.setVisible(false);
		 }
	 
		 public HFAdapter(HelpFrame hF)
		 {
			 this.hF = hF;
		 }			
	 }

}
