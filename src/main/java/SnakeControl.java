/**
 * Contract a game server offers its players: register a player to get its PlayerData, send a
 * direction for a player number, and remove a player. WALL, EMPTY, APPLE and POISON are the
 * negative codes -1 to -4.
 */
interface SnakeControl
{
  final public int WALL=-1;
  final public int EMPTY=-2;
  final public int APPLE=-3;
  final public int POISON=-4;

  public PlayerData addPlayer( SnakePlayer client);
  public void move(int playerNbr, int direction);
  public void removePlayer( int playerNbr);  
}
