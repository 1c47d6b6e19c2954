import java.awt.Point;

/**
    A position on the screen with an x-value and a y-value.
    SnakePoint is a subclass of java.awt.Point.
    */
public class SnakePoint
  extends Point
  implements CanClone
{
   public SnakePoint next;

   public SnakePoint(int x, int y){super(x,y); }

   /**
    * The clone shares the next reference with the original.
    */
   public Object clone(){
     SnakePoint o=(SnakePoint) super.clone();
     o.x = this.x;
     o.y = this.y;
     return o;
   }

  public int hashCode()
  {
    // Distinct for 0 <= x < 400000 while the result stays within int range; for example, (3,2)
    // gives 800003.
    return x+y*400000;
  }

  public boolean equals(Object o)
  {
    // Only x and y are compared; next is ignored, and a plain Point is never equal.
    return (o instanceof SnakePoint) && super.equals(o);
  }

}
