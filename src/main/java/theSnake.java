import java.awt.Point;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of Snake, defined as queue of SnakePoints. The following
 * details are kept alongside:
 *
 * protected int length; protected int wantedlength;
 *
 * The methods first() and last() get the head and tail of the snake.
 */

public class theSnake
		extends FifoQueueClone
		implements Snake, Cloneable, Serializable {

	/**
	 * The actual length of the snake - which may be short until wanted length is
	 * reached.
	 */
	protected int length = 1;

	/**
	 * The wanted length of the snake - which may be longer than actual length until
	 * length is reached.
	 */
	protected int wantedlength = 5;

	protected String playerName;

	protected int playerNbr;

	// 5 means no direction set
	protected int heading = NONE;

	public SnakePoint first() {
		return (SnakePoint) Last.theEntry;
	}

	public SnakePoint last() {
		// The tail is the oldest queue entry, the first one enqueued, so last() returns the tail
		// while first() returns the head.
		return (SnakePoint) FirstEntry();
	}

	public void add(SnakePoint p) {
		Enqueue(p);
		length++;
		return;
	}

	public SnakePoint removeLast() {
		length--;
		return (SnakePoint) Dequeue();
	}

	// return element right behind of the first
	public SnakePoint getLastNext() {
		// Last.Next.Next is taken to wrap round to the segment behind the head, so this needs at
		// least two points.
		return (SnakePoint) Last.Next.Next.theEntry;
	}

	public SnakePoint getLast() {
		return (SnakePoint) Last.theEntry;
	}

	/*
	 * Construct a snake starting at the given point.
	 */
	public theSnake(SnakePoint start, int playerNbr, String playerName) {
		Enqueue(start);
		this.playerNbr = playerNbr;
		this.playerName = playerName;
		return;
	}

	// copy constructor
	public theSnake(theSnake s) {
		length = s.length;
		wantedlength = s.wantedlength;
		playerName = s.playerName;
		heading = s.heading;
		playerNbr = s.playerNbr;
		Enumeration e = s.FirstOrderdElemnts();
		while (e.hasMoreElements()) {
			Enqueue(e.nextElement());
		}
	}

	// Clone empty snake
	public theSnake(theSnake s, boolean FORCEEMPTY) {
		playerNbr = s.playerNbr;
		// This copy holds no points and takes only the player number; length -10 marks it apart
		// from any real snake.
		length = -10;
	}

	/**
	 * return snake direction (not wishes, real way) or no_dir if not ticked since
	 * last creation
	 */
	public int getHeading() {
		return heading;
	}

	public String getName() {
		return playerName;
	}

	public Enumeration elementsHeadFirst() {
		return new ReverseEnumeration(elementsTailFirst());
	}

	public Enumeration elementsTailFirst() {
		return this.FirstOrderdElemnts();
	}

	/**
	 * owned length (when this is < wanted it is shorter)
	 */
	public int getLength() {
		return length;
	}

	/**
	 * wanted length (when this is > owned it is growing)
	 */
	public int getWantedLength() {
		return wantedlength;
	}

	/**
	 * return player number in here
	 */
	public int getPlayerNbr() {
		return playerNbr;
	}

	@Override
	public Object clone() {
		theSnake s = (theSnake) super.clone();
		s.playerNbr = this.playerNbr;
		s.length = this.length;
		s.wantedlength = this.wantedlength;
		s.heading = this.heading;
		return s;
	}

	private theSnake() {
	}

	public String toString() {
		return "TheSnake(l" + length + ",w" + wantedlength + "): " + super.toString();
	}

	public int hashCode() {
		return Last.theEntry.hashCode();
	}

	public boolean equals(Object o) {
		// Two snakes count as equal when their heads hash alike, so a snake must hold at least one
		// point before it is compared.
		if (hashCode() != o.hashCode()) {
			return false;
		}
		return true;
	}

	/**
	 * Calculates the new snake point when given one move. NOT saving the move.
	 */
	public SnakePoint getCalcMove(int heading) {
		int destX = -10;
		int destY = -10;
		SnakePoint head;

		{
			// **** Calculate new movements
			head = (SnakePoint) LastEntry();

			destX = head.x;
			destY = head.y;
		}

		// **** Stay still if no direction is set, else calculate the moved element in
		// list
		switch (heading) {
		// Headings run 0 up, 1 right, 2 down, 3 left, with y growing downward; for example,
		// heading 1 from (4,7) gives (5,7).
		case NORTH:
			destY--;
			break;
		case EAST:
			destX++;
			break;
		case SOUTH:
			destY++;
			break;
		case WEST:
			destX--;
			break;
		case NONE:
			/* do nothing */
			break;
		default:
			throw new InternalError(
					"Snake:WantedMove() unknown direction:" + heading);
		}

		return new SnakePoint(destX, destY);
	}

	/**
	 * Do one move for this snake, returning the tail points that were removed.
	 */

	public final Vector MoveOne(SnakePoint delToo) {
		// Sizes the vector for the tails to drop; for example, length 8 with wanted 5 gives room
		// for 4.
		Vector v = new Vector(length - wantedlength + 1 > 0 ? length - wantedlength + 1 : 1);
		if (heading != NONE)
		{
			Enqueue(getCalcMove(heading));
		}

		// **** Growing, keep the tail and return nothing to remove
		if (wantedlength > length) {
			// A snake with no heading adds no point, so its length must not grow either.
			if (heading != NONE) {
				length++;
			}
		} else if (wantedlength == length) {
			// Dont change lengths, Enqueue and dequeue the tail; a snake with no heading adds no
			// head, so it keeps its tail too.
			if (heading != NONE) {
				v.addElement(Dequeue());
			}
		} else
		// delete tail, and tell caller what to remove (=return what was the tail)
		{
			// Fill out vector with the tails
			while (wantedlength < length) {
				length--;
				v.addElement(Dequeue());
			}
			// And remove the tail for this move, if a head was added
			if (heading != NONE) {
				v.addElement(Dequeue());
			}
		}

		return v;

	}

}
