/**
 * A snake on the server board tied to its SnakePlayer, with its own queue of pending move codes.
 * setHeading queues valid codes, and WantedMove applies one per call and returns the cell ahead.
 * grow and decrease change wantedlength, and GoodByeCuelWorldAmLeaving with the copy constructor
 * rebuilds a snake after it dies.
 */
public class aSnake extends theSnake {
  private SnakePlayer player;
  private FifoQueue  moves;
  public aSnake(SnakePoint start,SnakePlayer player,int nr, String name) {
    super(start,nr,name);
    this.player=player;
    moves=new FifoQueue();
  }

  public aSnake(aSnake deadSnake) {
    // The server calls this after GoodByeCuelWorldAmLeaving, so LastEntry() comes from the reset
    // one-cell snake; wantedlength 25 becomes 5, and 15 becomes 2.
    this((SnakePoint)deadSnake.LastEntry(),deadSnake.player,deadSnake.playerNbr,deadSnake.playerName);
    wantedlength=deadSnake.wantedlength-20;
    if(wantedlength<2) wantedlength=2;
  }

  public SnakePlayer getPlayer() {
    return player;
  }

  public final SnakePoint WantedMove() {
    setNewDirection();
    return getCalcMove(heading);
  }

  // Move codes: 0-3 absolute headings, 5 stand still, 6 and 7 turn relative to the current heading
  protected void setNewDirection() {
    if(moves.isEmpty()) return;
    int theReturn=((Integer)moves.Dequeue()).intValue();
    switch(theReturn) {
    case NORTH:
    case EAST:
    case SOUTH:
    case WEST:
    case NONE:
      heading=theReturn;
      break;
    case RIGHT:
      // From NONE, RIGHT gives (5+1)%4=2, while LEFT below falls to the last branch and gives
      // NORTH.
      heading=Math.abs(heading+1)%4;
      break;
    case LEFT:
      // The opposite turn to RIGHT, wrapping 0 to 3.
      if(heading==NORTH)      heading=WEST;
      else if(heading==WEST)  heading=SOUTH;
      else if(heading==SOUTH) heading=EAST;
      else                    heading=NORTH;
      break;
    default: throw new InternalError("Unknown heading! "+theReturn);
    }
  }

  /**
   * Peeks without dequeuing, turning as setNewDirection does.
   */
  protected int getNewDirection() {
    if(moves.isEmpty()) return heading;
    int theReturn=((Integer)moves.FirstEntry()).intValue();
    switch(theReturn) {
    case NORTH:
    case EAST:
    case SOUTH:
    case WEST:
    case NONE:
      return theReturn;
    case RIGHT:
      return (heading+1)%4;
    case LEFT:
      return (heading+3)%4;
    default: throw new InternalError("Unknown heading! "+theReturn);
    }
  }

  public final void setHeading(int moveInteger) {
    if(!isKnownMove(moveInteger)) return;
    moves.Enqueue(new Integer(moveInteger));
  }

  private static boolean isKnownMove(int move) {
    // Codes outside both ranges are dropped silently in setHeading, so setNewDirection never gets
    // them from there.
    return (move>=NORTH && move<=WEST) || (move>=NONE && move<=LEFT);
  }

  public void grow(int x) {
    if(x<1) throw new InternalError("aSnake:grow Parametern f\u00e5r inte vara negativ");
    wantedlength+=x;
  }

  public boolean decrease(int decr) {
    if(decr<1) throw new InternalError("aSnake:decrease negativ parameter");
    wantedlength-=decr;
    // wantedlength 5 minus 4 gives 1: it is set to 2 and false is returned.
    if(wantedlength>2) return true;
    wantedlength=2;
    return false;
  }

  public void GoodByeCuelWorldAmLeaving(SnakePoint startpos) {
    length=1;
    Last=null;
    moves.clear();
    // Pending moves are cleared and heading is NONE, so the new cell is held until the player
    // sends a move.
    heading=NONE;
    Enqueue(startpos);
  }

  public int getPlayerNbr() {
    return playerNbr;
  }
}
