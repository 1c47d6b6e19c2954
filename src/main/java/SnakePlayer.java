/**
A participant in the game that receives updates from a SnakeControl.
*/
public interface SnakePlayer
{
  public void update(SnakeControl server, SnakeUpdate update);

  /**
   * SnakeNetServer sends this name to the server as its first object.
   */
  public String getName();

  public boolean wantUpdate();
}
