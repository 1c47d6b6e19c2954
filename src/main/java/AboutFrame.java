/*
 * Builds and immediately shows a small information window: a single centered column of text labels
 * followed by an OK button. Clicks on the button go to the AboutHandler passed in, which decides
 * when to hide the window. Closing the window from its title bar only hides it, through the nested
 * adapter. The constructor does all the work, so creating the object is enough to display it.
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

public class AboutFrame extends Frame{
    private AboutHandler ah;

	public AboutFrame(AboutHandler aboutHandler)
    {
        super();
        ah = aboutHandler;
        setTitle("About");
        setFont(new Font("TimesRoman", 15, 15));
        setBackground(Color.lightGray);
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbag_con = new GridBagConstraints();
        setLayout(gbag);

        gbag_con.fill = GridBagConstraints.NONE;
        gbag_con.ipadx = 3;
        gbag_con.ipady = 0;
        gbag_con.insets = new Insets(5, 5, 5, 5);
        // REMAINDER ends the row after each component, so every label gets its own line in one
        // column.
        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        gbag_con.anchor = GridBagConstraints.CENTER;
        Label li = new Label("Worm 1.0", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        li = new Label("Written and developed by", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);
        
        li = new Label("Alex Example", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        li = new Label("and", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        li = new Label("Jordan Sample", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        li = new Label("Beta-tested by", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        li = new Label("Robin Tester", Label.CENTER);
        gbag.setConstraints(li, gbag_con);
        add(li);

        // The button gets a little vertical padding of its own; the labels were added with none.
        gbag_con.ipady = 3;
        gbag_con.fill = GridBagConstraints.NONE;
        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        gbag_con.anchor = GridBagConstraints.CENTER;
        Button b = new Button("OK");
        gbag.setConstraints(b, gbag_con);
        add(b);
        b.addActionListener(ah);
        // Without this listener the title-bar close button would do nothing, since an AWT frame
        // does not close by itself.
        this.addWindowListener(new AFAdapter(this));
        // Sizes the frame to fit all the added components before it is shown.
        pack();
        this.setVisible(true);
    }
    
    public static class AFAdapter extends WindowAdapter
    {
        private AboutFrame af;
        public void windowClosing(WindowEvent e)
        {
            // Hides rather than disposes, so the same frame object stays available.
            af.setVisible(false);
        }

        public AFAdapter(AboutFrame aboutFrame)
        {
            super();
            af = aboutFrame;
        }
    }
}
