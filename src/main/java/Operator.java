/*
 * Listens on the given port on a daemon thread started by the constructor, and hands each accepted
 * socket with the shared SnakeControl to a new SnakeAgent.
 */
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/*
 * this class listens for new connections and starts new SnakeAgents
 *
 */

final class Operator implements Runnable {
    private SnakeControl theServer;
    ServerSocket socket;

    public Operator(SnakeControl ss, int port) throws IOException {
        theServer = ss;
        socket = new ServerSocket(port);
        Thread t = new Thread(this);
        t.setDaemon(true);
        t.start();
    }

    public void run() {
        while (true) {
            try {
                // An accept failure is ignored and the loop waits for the next connection.
                Socket s = socket.accept();
                new SnakeAgent(theServer, s);
            } catch (IOException e) {
            }
        }
    }

    protected void finalize() throws IOException {
        socket.close();
    }
}
