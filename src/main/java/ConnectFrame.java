/*
 * Shows a window that asks for a server host, a port and a player name, laid out as label and
 * input pairs in a two-column grid, with OK and Cancel buttons underneath. Both buttons send their
 * clicks to the ConnectHandler given to the constructor, which reads the entered values back
 * through the getters once OK is pressed. Closing the window from its title bar ends the whole
 * program instead of just hiding it. The window is packed and shown as soon as it is built.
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

public class ConnectFrame extends Frame{

    private Input server;  /* host name */
    private Input port;    /* port number */
    private Input name;    /* player name */
    private ConnectHandler ch;

	public ConnectFrame(ConnectHandler connecthandler)
    {
        super();
        ch = connecthandler;
        setTitle("Connect to server");
        setFont(new Font("TimesRoman", 15, 15));
        setBackground(Color.lightGray);
        GridBagLayout gbag = new GridBagLayout();
        GridBagConstraints gbag_con = new GridBagConstraints();
        setLayout(gbag);

        gbag_con.fill = GridBagConstraints.HORIZONTAL;
        gbag_con.ipadx = 3;
        gbag_con.ipady = 3;
        gbag_con.insets = new Insets(5, 5, 5, 5);
        // RELATIVE makes the label next-to-last in its row, and the REMAINDER input that follows
        // finishes the row, giving the two-column form.
        gbag_con.gridwidth = GridBagConstraints.RELATIVE;
        gbag_con.anchor = GridBagConstraints.WEST;
        Label li = new Label("Server", Label.LEFT);
        gbag.setConstraints(li, gbag_con);
        add(li);

        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        gbag_con.anchor = GridBagConstraints.EAST;
        server = new Input("");
        gbag.setConstraints(server, gbag_con);
        add(server);

        gbag_con.gridwidth = GridBagConstraints.RELATIVE;
        gbag_con.anchor = GridBagConstraints.WEST;
        li = new Label("Port", Label.LEFT);
        gbag.setConstraints(li, gbag_con);
        add(li);

        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        gbag_con.anchor = GridBagConstraints.EAST;
        // The port field starts at 4713, the same value the handler falls back to for a negative
        // port.
        port = new Input(4713);
        gbag.setConstraints(port, gbag_con);
        add(port);

        gbag_con.gridwidth = GridBagConstraints.RELATIVE;
        gbag_con.anchor = GridBagConstraints.WEST;
        li = new Label("Your name", Label.LEFT);
        gbag.setConstraints(li, gbag_con);
        add(li);

        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        gbag_con.anchor = GridBagConstraints.EAST;
        name = new Input("");
        gbag.setConstraints(name, gbag_con);
        add(name);

        // The buttons keep their natural size instead of stretching across the cell like the
        // inputs.
        gbag_con.fill = GridBagConstraints.NONE;
        gbag_con.anchor = GridBagConstraints.CENTER;
        gbag_con.gridwidth = GridBagConstraints.RELATIVE;
        Button b = new Button("OK");
        gbag.setConstraints(b, gbag_con);
        add(b);
        b.addActionListener(ch);
        gbag_con.gridwidth = GridBagConstraints.REMAINDER;
        b = new Button("Cancel");
        gbag.setConstraints(b, gbag_con);
        add(b);
        b.addActionListener(ch);
		this.addWindowListener(new CFAdapter(this));
        pack();
        this.setVisible(true);
    }
    
    public static class CFAdapter extends WindowAdapter
    {
        private ConnectFrame cf;
        public void windowClosing(WindowEvent e)
        {
            // Exits the JVM with status 0, so dismissing this window quits the program instead of
            // leaving callers of ConnectHandler waiting.
            System.exit(0);
        }

        public CFAdapter(ConnectFrame connectFrame)
        {
            super();
            cf = connectFrame;
        }
    }
    
    public int getPort()
    {
    	// Casts the port field's value to int; the handler replaces a negative result with 4713.
    	return (int)port.getValue();
    }
    
    public String getServer()
    {
	    return server.getString();
    }

    public String getName()
    {
	    // An empty name gives "localhost".
	    return "".equals(name.getString()) ? "localhost" : name.getString();
    }
    
}
