import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Finds the program's windows and works their buttons, fields and keys the way AWT would.
 */
final class Gui {

    /** Waits up to ten seconds for a showing frame with this title. */
    static Frame frame(String title) {
        long end = deadline();
        do {
            Frame[] frames = Frame.getFrames();
            // The search runs from the end of getFrames, so when two showing frames share a title,
            // the later one is returned. The network tests rely on this to tell a client's board
            // from the local one.
            for (int i = frames.length - 1; i >= 0; i--)
                if (frames[i].isShowing() && title.equals(frames[i].getTitle())) return frames[i];
        } while (before(end));
        throw new AssertionError("no window \"" + title + "\"");
    }

    /** Gives the button's listeners the event a click would give. */
    static void press(Frame f, String label) {
        Button b = (Button) find(f, Button.class, label, 0);
        ActionListener[] ls = b.getActionListeners();
        // The listeners are called straight from here and the button is never clicked, so the
        // press does not depend on the frame having focus.
        for (int i = 0; i < ls.length; i++) act(ls[i], new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
    }

    /** Types text into the frame's i-th text field, counted from 0. */
    static void type(Frame f, int i, String text) {
        ((TextField) find(f, TextField.class, null, i)).setText(text);
    }

    static void choose(Frame f, String label) {
        ((Checkbox) find(f, Checkbox.class, label, 0)).setState(true);
    }

    /** Gives the listener the event a menu item with this label gives. */
    static void menu(ActionListener l, String label) {
        // A new Button is the source, so only listeners that go by the action command (the label)
        // react as they would to the real item.
        act(l, new ActionEvent(new Button(), ActionEvent.ACTION_PERFORMED, label));
    }

    /** Runs the listener on the event thread, as AWT does; off it, the board's lock and AWT's can deadlock. */
    private static void act(final ActionListener l, final ActionEvent e) {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    l.actionPerformed(e);
                }
            });
        } catch (Exception ex) {
            // Any failure fails the test, including an exception from the listener, which arrives
            // wrapped by invokeAndWait.
            throw new AssertionError(ex);
        }
    }

    static void key(KeyListener l, int code) {
        // The key event goes to the listener on the calling thread, not through the event queue,
        // with time 0 and no modifiers.
        l.keyPressed(new KeyEvent(new Button(), KeyEvent.KEY_PRESSED, 0L, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    static long deadline() {
        return System.currentTimeMillis() + 10000;
    }

    /** Sleeps a little; false once the deadline has passed. */
    static boolean before(long deadline) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Each call sleeps 20 ms before checking, so loops built on it poll about every 20 ms for
        // up to 10 s.
        return System.currentTimeMillis() < deadline;
    }

    static void closeAll() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) frames[i].dispose();
    }

    private static Component find(Frame f, Class kind, String label, int index) {
        Component[] cs = f.getComponents();
        for (int i = 0; i < cs.length; i++) {
            if (!kind.isInstance(cs[i])) continue;
            // Without a label, index counts down over the components of that kind and the one
            // where it reaches 0 is returned. With a label, any non-Button is cast to Checkbox, so
            // labels work only for those two kinds. Only the frame's direct children are searched.
            if (label == null ? index-- == 0
                    : label.equals(cs[i] instanceof Button ? ((Button) cs[i]).getLabel() : ((Checkbox) cs[i]).getLabel()))
                return cs[i];
        }
        throw new AssertionError("no " + kind.getName() + " " + (label == null ? "" + index : label) + " in " + f.getTitle());
    }
}
