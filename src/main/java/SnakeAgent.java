/*
 * Server side of one player's socket. The constructor opens the object streams, accepting only
 * MoveObject and String as input, and starts daemon Reader and Writer threads. The Reader passes
 * each object to readObject, where a String becomes the player's name and registers the player.
 * The PlayerData from that registration is sent back. A MoveObject forwards its direction for that
 * player. update places outgoing objects on the Writer's queue, and any stream failure ends in
 * closeDown, which removes the player from the server.
 */
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
   Server-side agent for a player connected over a socket.
*/
final class SnakeAgent
  implements SnakePlayer
{
  protected Reader reader;
  protected Writer writer;
  protected Socket socket;
  protected SnakeControl server;
  protected PlayerData player;
  protected String name;

  public SnakeAgent(SnakeControl server,Socket socket)
  {
    this.server=server;
    try{
      this.socket=socket;
      // The output stream is created first because ObjectOutputStream writes its header when
      // built, and the ObjectInputStream constructor blocks until the peer's header arrives.
      this.writer=new Writer(this,new ObjectOutputStream(socket.getOutputStream()));
      ObjectInputStream in=new ObjectInputStream(socket.getInputStream());
      // The filter allows MoveObject and String, and "!*" rejects every other class, so the Reader
      // fails and closes the connection on anything else.
      in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("MoveObject;java.lang.String;!*"));
      this.reader=new Reader(this,in);
      this.reader.setDaemon(true);
      this.writer.setDaemon(true);
      this.reader.start();
      this.writer.start();
    }catch (Exception ex){
      closeDown();
    }
  }

  public final boolean wantUpdate(){
    return true;
  }

  protected void closeDown()
  {
    try{
      // The socket goes first: a reader or writer that calls this ends when it stops itself.
      socket.close();
      writer.stop();
      reader.stop();
    }catch(Exception ex){
System.out.println("close donw exception");
ex.printStackTrace();
    }
    finally{
      // No player before a name came, and no server once an earlier call has run.
      if (server!=null && player!=null) server.removePlayer(player.playerNbr);
      server=null;
    }
  }

  public String getName(){
    return name;
  }

  /**
   * Synchronized so that registering a name and handling moves from this connection happen one at
   * a time.
   */
  protected synchronized void readObject(Object o){
    if (o instanceof MoveObject){
      MoveObject m=(MoveObject) o; 
      server.move(player.playerNbr, m.direction);
    }else if (o instanceof String){
      this.name=(String) o;
      player=server.addPlayer(this);
      writer.write(player);
    }else System.out.println("SnakeAget.read:Unknown object ***"+o);
  }

  /**
   * Only queues the update, so the server thread that calls this does not wait on the network.
   */
  public void update(SnakeControl server, SnakeUpdate update){
    writer.write(update);
  }

  protected final static class Writer
    extends Thread{
    private SnakeAgent agent;
    protected ObjectOutputStream out;
    protected FifoQueue fifo;

    public Writer(SnakeAgent agent, ObjectOutputStream out){
      super();
      this.agent=agent;
      this.out=out;
      fifo=new FifoQueue();
    }

    /**
     * wait releases the monitor, which lets write enqueue an object and notify this loop; null
     * entries are dequeued and skipped.
     */
    public synchronized void run(){
      Object data=null;
      try{
	while (true){
	  while (fifo.isEmpty()) wait();
	  if ((data=fifo.Dequeue())!=null){
	    out.writeObject(data);
	  // write without reset => objects are kept in memory
	  // This might not be a problem
	    data=null;
	  }
	}
      }catch (Exception ex){
ex.printStackTrace();
	agent.closeDown();
      }
    }

    public synchronized void write(Object o){
      fifo.Enqueue(o);
      notifyAll();
    }
  }

  protected final static class Reader
    extends Thread{
    private SnakeAgent agent;
    protected ObjectInputStream in;

    public Reader(SnakeAgent agent, ObjectInputStream in){
      super();
      this.agent=agent;
      this.in=in;
    }

    /**
     * Any exception, including end of stream or a class the filter rejects, leaves the loop and
     * closes the agent.
     */
    public void run(){
      Object op;
      try{
	while (true){
	  op=in.readObject();
	  agent.readObject(op);
	}
      }catch (Exception ex){
	agent.closeDown();
      }
    }
  }
}
