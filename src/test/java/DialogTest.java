/*
 * Drives each dialog through Gui, which finds a window by its title, types into text fields by
 * position and runs button listeners on the event thread. Each test then checks what the dialog,
 * its handler or the server reports. The @After method disposes every frame, so a test that fails
 * midway leaves no window showing for the next test to find.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/**
 * The dialogs that worm.main and the menus open, and the checks they make on what is entered.
 */
public class DialogTest {

    @After
    public void closeWindows() {
        Gui.closeAll();
    }

    @Test
    public void startDialogGivesTheCodeOfTheChosenGame() {
        // The labels are in choice order, so the label at index i should give code i + 1; for
        // example, "Server only" at index 1 gives 2.
        String[] labels = {"One or two players", "Server only", "Client and server", "Client only"};
        for (int i = 0; i < labels.length; i++) {
            // A new StartFrame is made each round because pressing OK hides the one before it.
            StartFrame sf = new StartFrame();
            Gui.choose(sf, labels[i]);
            Gui.press(sf, "OK");
            assertEquals(i + 1, sf.getChoice());
            assertFalse(sf.isVisible());
        }
    }

    @Test
    public void serverSettingsIgnoreABoardUnder10By10() {
        ServerHandler sh = new ServerHandler(worm.SINGLE);
        Frame f = Gui.frame("Settings");
        // A height of 9 is under the 10 minimum, so the dialog must stay open and the handler must
        // not report done.
        Gui.type(f, 0, "9");
        Gui.press(f, "OK");
        assertFalse(sh.done());
        assertTrue(f.isVisible());
        // Field 0 is the height and field 1 is the width, so typing 10 and 12 should give Ymax 10
        // and Xmax 12.
        Gui.type(f, 0, "10");
        Gui.type(f, 1, "12");
        Gui.press(f, "OK");
        SnakeServer ss = sh.getServer();
        assertEquals(12, ss.Xmax);
        assertEquals(10, ss.Ymax);
        assertEquals(1, sh.getPlayers());
    }

    @Test
    public void emptyPlayerNameOfTheServerIsAnonymous() {
        ServerHandler sh = new ServerHandler(worm.BOTH);
        // OK is pressed with the name field left as the dialog shows it, and the name should come
        // back as Anonymous.
        Gui.press(Gui.frame("Settings"), "OK");
        assertEquals("Anonymous", sh.getName());
    }

    @Test
    public void connectTakesPort4713ForANegativePort() throws Exception {
        ConnectHandler ch = new ConnectHandler();
        Frame f = Gui.frame("Connect to server");
        Gui.type(f, 1, "-5");
        Gui.press(f, "OK");
        // The port is read by reflection from the handler's field, and -5 should have become 4713.
        Field port = ConnectHandler.class.getDeclaredField("port");
        port.setAccessible(true);
        assertEquals(4713, port.getInt(ch));
        assertFalse(f.isVisible());
    }

    @Test
    public void serverStatusSetsTheNewDelay() {
        SnakeServer ss = new SnakeServer(30, 20);
        ServerStatus st = new ServerStatus(ss);
        // Field 0 of the status window is taken as the server's new wait.
        Gui.type(st, 0, "123");
        Gui.press(st, "OK");
        assertEquals(123, ss.getWait());
    }
}
