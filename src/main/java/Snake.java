/*
 * Contract for a snake body, with absolute headings 0 to 3, a NONE value, and RIGHT and LEFT,
 * which getCalcMove takes for relative turns. Callers can walk the segments head-first or
 * tail-first and compare the current length with the wanted length. They can step the snake with
 * MoveOne, which returns a Vector, and add or remove points at its ends.
 */
import java.util.Enumeration;
import java.util.Vector;

interface Snake
{
  final public int NORTH=0;
  final public int EAST=1;
  final public int SOUTH=2;
  final public int WEST=3;
  final public int NONE=5;
  // relative directions for calculated moves
  final public int RIGHT=6;
  final public int LEFT=7;

  public int getHeading();


  public Enumeration elementsHeadFirst();

  public Enumeration elementsTailFirst();

  public int getLength();

  public int getWantedLength();

  public int getPlayerNbr();

  public String getName();

  public String toString();

  public Vector MoveOne(SnakePoint pos);

  public SnakePoint getCalcMove(int direction);

  public SnakePoint first();

  public SnakePoint last();

  public void add(SnakePoint pos);

  public SnakePoint removeLast();

  public SnakePoint getLastNext();

  public SnakePoint getLast();
}
