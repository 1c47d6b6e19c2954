/*
 * Serializable record of one change at a point on the board, with an optional player number.
 * Hashing and equality use only the point's hash, so two changes at the same point count as equal
 * whatever their change or player values.
 */
import java.io.Serializable;

public class SnakeChange
 implements Serializable {
  public SnakePoint point;
  public int change;
  public int player;
 
  public SnakeChange(SnakePoint p,int c){
    // -10 is the player number stored when none is given.
    this(p,c,-10);
  }

  public SnakeChange(SnakePoint p,int c,int newplayer){
    point=p;change=c; player=newplayer;
  }

  public final SnakePoint getPoint(){
    return point;
  }

  public final int getChange(){
    return change;
  }

  public String toString(){
    return "SnakeChange:"+point+","+change;
  }
  
  public int hashCode(){
    return point.hashCode();
  }
 
  public boolean equals(Object o){
    if (hashCode()!=o.hashCode()) return false;
    return true;
  }

  public int getPlayerNbr() {return player;}
}
