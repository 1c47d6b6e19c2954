/**
 * Holds an apple's grid position, copyable from a SnakePoint, plus static bounds: MAX_ON_FIELD is
 * 70 minus 20, giving 50, and MAX_OFF_FIELD is 40 minus an unset 0, giving 40.
 */
public class Apple {
	public static int MIN_ON_FIELD = 20;
	public static int MAX_ON_FIELD = 70 
	                               - Apple.MIN_ON_FIELD;

	public static int MIN_OFF_FIELD;
	public static int MAX_OFF_FIELD = 40 
	                                - Apple.MIN_OFF_FIELD;

	public int x;
	public int y;

	public Apple() {}
	public Apple (SnakePoint action)
	{
		x = action.x; y = action.y;
	}
}
