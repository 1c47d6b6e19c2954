import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
   Spelservern sett från klientens sida. Denna bindning motsvarar
   familjen av SnakeAgent.
*/
final class SnakeNetServer implements SnakeControl
{
  SnakePlayer player;
  int playerNbr;
  Socket socket;
  Reader reader; 
  Writer writer;
  FifoQueue fifo;


  /**
   * Output is created before input so neither end blocks on the stream header. The threads are not
   * started here, because addPlayer must first read the reply on the caller's thread.
   */
  public SnakeNetServer(Socket socket)
  {
    try{
      this.socket=socket;
      this.writer=new Writer(this,new ObjectOutputStream(socket.getOutputStream()));
      this.reader=new Reader(this,new ObjectInputStream(socket.getInputStream()));
      this.reader.setDaemon(true);
      this.writer.setDaemon(true);
    }catch (Exception ex){
      closeDown();
    }
  }

  public synchronized PlayerData addPlayer(SnakePlayer player)
  {
    // Buffers updates that arrive before the PlayerData reply.
    fifo=new FifoQueue();
    this.player=player;

    // Written directly because the writer thread is not running yet.
    writer.addPlayer(player.getName());

    // Blocks until the reply arrives; a read failure throws InternalError.
    PlayerData data=reader.readPlayerData(fifo);
    playerNbr=data.playerNbr;
    // Threads start only after the handshake, so nothing else reads the stream meanwhile.
    reader.start();
    writer.start();
    return data;
  }

  /**
   * The argument is ignored: this connection carries one player, so removal closes it.
   */
  public void removePlayer(int playerNbr)
  {
    closeDown();
  }

  public void move(int playerNbr, int direction)
  {
     writer.write(new MoveObject(direction));
  }

  void closeDown()
  {
    try{
    // The socket goes first: a reader or writer that calls this ends when it stops itself.
    socket.close();
    writer.stop();
    reader.stop();
    }catch(Exception ex){/* errors on close are ignored */}
  }



  /**
   * Updates buffered during the handshake are delivered first, keeping their order. fifo is then
   * set to null, so this runs only once. After that, only SnakeUpdate objects are expected.
   */
  void readObject(Object o){
    if (fifo!=null){
      while (!fifo.isEmpty())
	player.update(this,(SnakeUpdate) fifo.Dequeue());
    fifo=null;
    }
    if (o instanceof SnakeUpdate){
      player.update(this, (SnakeUpdate) o);
    }else throw new InternalError("SnakeNetServer:Object unknown");
  }

  /**
   Writer sköter skrivandet till servern. Skrivandet fungerar så att
   något läggs in en fifo och sedan sänds det ut på nätet.
  */
  protected final static class Writer
    extends Thread{
    private SnakeNetServer server;
    protected ObjectOutputStream out;
    protected FifoQueue fifo;

    public Writer(SnakeNetServer server, ObjectOutputStream out){
      super();
      this.server=server;
      this.out=out;
      fifo=new FifoQueue();
    }

    public synchronized void run(){
      try{
	while (true){
	  while (fifo.isEmpty()) wait();
	  Object o=fifo.Dequeue();
	  out.writeObject(o);
	  o=null; // Tvätta bort objektet.
	}
      }catch (Exception ex){
	server.closeDown();
      }
    }

    public synchronized void write(Object o){
      fifo.Enqueue(o);
notifyAll();
    }

    public void addPlayer(String name){
      try{
	out.writeObject(name);
      }catch(IOException ex){
	throw new InternalError("Kan inte kontakata servern");
      }
    }
  }

  /**
   Associerad med Writer, denna klass läser objekt från server-
   klienten (från socketen).
  */
  protected final static class Reader
    extends Thread{
    private SnakeNetServer server;
    protected ObjectInputStream in;

    public Reader(SnakeNetServer server, ObjectInputStream in){
      super();
      this.server=server;
      this.in=in;
    }

    public void run(){
      Object op=null;
      try{
	while (true){
	  op=in.readObject();
	  server.readObject(op);
	}
      }catch (Exception ex){
	server.closeDown();
      }
    }

/**
 * Runs on the caller's thread before the reader starts. Objects other than PlayerData are queued
 * in arrival order.
 */
public PlayerData readPlayerData(FifoQueue fifo){
      try{
	while (true){
	  Object o=in.readObject();
	  if (o instanceof PlayerData) return (PlayerData) o;
	  else fifo.Enqueue(o);
	}
      }catch (Exception ex){
ex.printStackTrace();
	throw new InternalError("Kan inte läsa från socket");
      }

    }
  }
}
