/*
 * Draws a square grid of snakes and board things (apple, wall, poison) on an AWT canvas, using an
 * off-screen image. Callers hand in updates through change(), which queues them and asks for a
 * repaint. update() then takes each queued update off the queue. It applies its snakes, head and
 * tail steps, and thing changes to the shared items table and to the image, then copies the image
 * to the screen and passes the scores to the score board. paintMode decides whether an update is
 * drawn step by step (QUICKPAINT) or the whole board is redrawn (PAINTALL). STANDARDPAINT marks a
 * drained queue.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public final class GameBoard extends Canvas
{
	// M E M B E R S	
	protected Dimension minSize,d,offDimension;
	/**
	 * Every drawing call targets this image through offGraphics; it is rebuilt in update() when d
	 * changes size.
	 */
	protected Image offImage;
	protected Graphics offGraphics;

	/**
	 * Board size counted in squares.
	 */
	protected int rows,cols;
	/**
	 * Side of one square in pixels.
	 */
	protected int squareSize;

	/**
	 * Holds both snakes and things: a snake is stored under Integer.MAX_VALUE minus its player
	 * number, and each thing is stored under itself.
	 */
	protected Hashtable items;
	protected Hashtable snakeList;

	/**
	 * Holds one of PAINTALL, QUICKPAINT or STANDARDPAINT.
	 */
	protected int paintMode;
	/**
	 * This enumeration and the next two come from the update being applied; update() sets them and
	 * addNew() consumes them.
	 */
	protected Enumeration snakeE;
	protected Enumeration updateE;
	protected Enumeration changeE;

	/**
	 * Pending SnakeUpdate objects, in arrival order.
	 */
	protected FifoQueue fQ;

	protected ScoreBoard sB;

	/**
	 * Scratch collections that let addNew() apply every head step before any tail step.
	 */
	protected Stack addStack;
	protected Vector removeVector;
	/**
	 * Is false while addNew() runs; update() waits until it is true again.
	 */
	protected boolean changesDone;

	/**
	 * Indexed by player number, so player numbers must be 0 to 9.
	 */
	protected Snake [] scores;

	private Color bgColor = Color.lightGray;
	private Color gridColor = Color.darkGray;

	static final int PAINTALL = 1;
	static final int QUICKPAINT = 2;
	static final int STANDARDPAINT = 3;

    public GameBoard()
	{
		// A board of 50 by 50 squares, each 16 pixels wide.
		this(50,50,16);
	}

    public GameBoard(int cols,int rows,int squareSize)
	{
		this.rows = rows;
		this.cols = cols;
		this.squareSize = squareSize;

		// The extra pixel leaves room for the closing grid line, e.g. 50*16+1 = 801 pixels, so the
		// last line at x = 800 is visible.
		minSize = new Dimension(cols*squareSize + 1,rows*squareSize + 1);
		// d is the size currently drawn; update() compares it with offDimension to know when to
		// rebuild the image.
		d = minSize;
		items = new Hashtable();
		paintMode = PAINTALL;
		fQ = new FifoQueue();
		addStack = new Stack();
		removeVector = new Vector(20);
		// Starts true so the first update() does not wait.
		changesDone = true;
        setBackground(bgColor);
		scores = new Snake[10];
	}	

    public GameBoard(PlayerData pD,ScoreBoard sB,int squareSize)
	{
		// The player data's width gives the columns and its height the rows.
		this(pD.dim.width,pD.dim.height,squareSize);
		this.sB = sB;
		// Filling the board first means the score board gets the scores already set by addSnake().
		drawStart(pD);
		sB.setScores(scores);
	}

    public Dimension getPreferredSize() 
	{
        return getMinimumSize();
    }

    public synchronized Dimension getMinimumSize() 
	{
        return minSize;
    }

    public synchronized void drawStart(PlayerData pD)
	{
		// Snakes and things are only stored here, not drawn, because the off-screen image may not
		// exist yet; the repaint at the end leads to drawBoard(), which draws all items.
		Enumeration snakeE = pD.snakes.elements();
		while(snakeE.hasMoreElements())
		{
			addSnake((Snake)snakeE.nextElement(),false);	// Snakes
		}
		Enumeration thingE = pD.table.elements();
		while(thingE.hasMoreElements())						// Things
		{
			SnakeChange sC = (SnakeChange)thingE.nextElement();
			items.put(sC,sC);
		}
		repaint();
	}

    /**
     * Clears the old area on screen, resizes the enclosing Frame to the new preferred size, and
     * only then sets d. That makes the next update() build a new image and redraw everything. The
     * parent must be a Frame.
     */
    public synchronized void setSquareSize(int sS)
	{
		Graphics g;
		squareSize = sS;
		minSize = new Dimension(cols*squareSize + 1,rows*squareSize + 1);
		g=getGraphics();
        g.setColor(bgColor);
        g.fillRect(0,0,d.width,d.height);
		g.dispose();
		((Frame)this.getParent()).pack();
		d = minSize;
		repaint();
    }

    public synchronized void change(SnakeUpdate change)
	{
		// A pending full redraw is kept; otherwise the update is drawn step by step.
		if(paintMode != PAINTALL)
			paintMode = QUICKPAINT;
		fQ.Enqueue(change);
		repaint();
	}

	public synchronized void addSnake(Snake s,boolean paint)
	{
		Object oT;
		// A negative length means the snake is gone, so its entry and its score are dropped.
		if(s.getLength()<0)
		{
			// Key example: player 2 is stored under 2147483645.
			oT = new Integer(Integer.MAX_VALUE - s.getPlayerNbr());
			items.remove(oT);
			scores[s.getPlayerNbr()] = null;
			return;
		}
		oT = new Integer(Integer.MAX_VALUE - s.getPlayerNbr());
		items.put(oT,s);
		if(paint)
		{
			// Drawn as a thing if it is a SnakeChange, otherwise as a snake.
			if(s instanceof SnakeChange)
				drawThing((SnakeChange)s);
			else if(s instanceof Snake)
				drawSnake(s);
		}
		scores[s.getPlayerNbr()] = s;
	}
		
	/**
	 * Grows a snake's head by one cell. If the player has no snake, the method prints a message
	 * and ends the program. A point equal to the current head is ignored. Otherwise any item
	 * stored under a key equal to sC is removed, a disc and a joining bar are drawn, and the point
	 * is added to the snake.
	 */
	public void addPart(SnakeChange sC)
	{
		Snake tS = (Snake)(items.get(new Integer(Integer.MAX_VALUE - sC.getPlayerNbr())));
		if(tS == null)	// Player is dead
		{
			System.out.println("Player number " + sC.getPlayerNbr() + " is really dead");
			System.out.println("R.I.P.");
			System.exit(0);
			return;
		}
		SnakePoint p;
		Point pAdd = tS.first();
		p = sC.point;
		if(!p.equals(pAdd))		// Must be, else a previous spurt.
		{
			Object o = items.remove(sC);
			if((o!=null)&&(o instanceof SnakeChange))
			{
				if(((SnakeChange)o).change==SnakeControl.POISON)
					System.out.println("Ouch!");
				else
					System.out.println("Plipp!");
			}
			if((pAdd.x!=p.x)||(pAdd.y!=p.y))
			{
				offGraphics.setColor(getColor(sC.getPlayerNbr()));
				offGraphics.fillOval(p.x*squareSize + 2,p.y*squareSize + 2,squareSize-3,squareSize-3);
				// Same column, so the joining bar is vertical. Example with squareSize 16, old
				// head y=5 and new y=4: the bar starts at 4*16+8 = 72 and is 16 high, reaching the
				// middle of row 5.
				if(pAdd.x == p.x)
				{
					if(pAdd.y>p.y)
					{
						offGraphics.fillRect(p.x*squareSize + 2,p.y*squareSize+squareSize/2,squareSize-3,squareSize);
					}
					else
					{
						offGraphics.fillRect(p.x*squareSize + 2,pAdd.y*squareSize+squareSize/2,squareSize-3,squareSize);
					}
				}
				else
				{
					if(pAdd.x>p.x)
					{
						offGraphics.fillRect(p.x*squareSize + squareSize/2,p.y*squareSize + 2,squareSize,squareSize - 3);
					}
					else
					{
						offGraphics.fillRect(pAdd.x*squareSize + squareSize/2,p.y*squareSize + 2,squareSize,squareSize - 3);
					}
				}
			}
			// The snake model is updated after drawing, because tS.first() above had to be the old
			// head.
			tS.add(sC.point);
			scores[sC.getPlayerNbr()] = tS;
						

		}
	}

	/**
	 * Shrinks a snake's tail by one cell. The old tail cell and, for snakes longer than two, the
	 * cell behind it are painted over, and the grid outline of the old cell is restored. The new
	 * tail is then redrawn as an end cap, or the whole board is redrawn when one cell is left.
	 */
	public void removePart(SnakeChange sC)
	{
 		Snake tS = (Snake)(items.get(new Integer(Integer.MAX_VALUE - sC.getPlayerNbr())));
		Point p = sC.point;
		SnakePoint sPBehind, sPNew = null;
		sPBehind = tS.getLastNext();
		offGraphics.setColor(bgColor);
		offGraphics.fillRect(p.x*squareSize + 1,p.y*squareSize + 1,squareSize - 1,squareSize - 1);
		if(tS.getLength()>2)
			offGraphics.fillRect(sPBehind.x*squareSize + 1,sPBehind.y*squareSize + 1,squareSize - 1,squareSize - 1);
		offGraphics.setColor(gridColor);
		offGraphics.drawRect(p.x*squareSize,p.y*squareSize,squareSize,squareSize);
		tS.removeLast();
		sPNew = sPBehind;
		if(tS.getLength()>1)
		{
			offGraphics.setColor(getColor(sC.getPlayerNbr()));
			Point ptNext = tS.getLastNext();
			offGraphics.fillOval(sPNew.x*squareSize + 2,sPNew.y*squareSize + 2,squareSize-3,squareSize-3);
			// The chosen helper draws its bar toward the new tail's neighbour, e.g. a neighbour to
			// the left (smaller x) gives rightEndWorm, whose bar fills the left half.
			if(ptNext.x<sPNew.x)
				rightEndWorm(sPNew);
			else if(ptNext.x>sPNew.x)
				leftEndWorm(sPNew);
			else if(ptNext.y<sPNew.y)
				bottomEndWorm(sPNew);
			else if(ptNext.y>sPNew.y)
				topEndWorm(sPNew);
		}			
		else	// Snake has length 1.
		{
			// A one-cell snake has no neighbour to orient a cap. A full redraw is asked for
			// instead, and update() carries it out after addNew().
			paintMode = PAINTALL;
			repaint();
		}
		scores[sC.getPlayerNbr()] = tS;
	}

	/**
	 * Stores o under the key oT and, if asked, draws it at once.
	 */
	public void addItem(Object o,Object oT,boolean paint)
	{
		items.put(oT,o);
		if(paint)
		{
			if(o instanceof SnakeChange)
			{
				drawThing(((SnakeChange)o));
			}
			else if(o instanceof Snake)
			{
				drawSnake(((Snake)o));
			}
		}
	}

	public void removeItem(Object o,boolean paint)
	{
		items.remove(o);
		if(paint)
		{
			removeThing(o);
		}
	}

	/**
	 * STANDARDPAINT means the queue is drained, so a repaint that does not come from change()
	 * becomes a full redraw.
	 */
	public void repaint()
	{
		if(paintMode == STANDARDPAINT)
			paintMode = PAINTALL;
		super.repaint();
	}

	public void paint(Graphics g)
	{
		// Going through update() reuses the off-screen image instead of letting AWT clear the
		// canvas first.
		update(g);
	}

    public synchronized void update(Graphics g)
	{
		SnakeUpdate change;
        // The off-screen image is rebuilt on first use and whenever the board size changes, and
        // the whole board is drawn into it.
        if((offGraphics == null) || (d.width != offDimension.width) || (d.height != offDimension.height)) 
		{
            offDimension = d;
            offImage = createImage(d.width, d.height);
            offGraphics = offImage.getGraphics();
            drawBoard();
        }

		while(!fQ.isEmpty())
		{
			try 
			{
				// wait() releases this object's lock, so addNew() on another thread can finish and
				// call notifyAll().
				while(!changesDone)
			
				 wait();
			}
			 catch (InterruptedException e) 
			{
				 System.out.println("GameBoard.update: "+e);
			}
			// Each pass handles one queued update in arrival order.
			change = (SnakeUpdate)fQ.Dequeue();
			snakeE = change.getSnakes();
			// An update that carries snakes is always drawn by a full redraw.
			if(snakeE!=null)
				paintMode = PAINTALL;
			updateE = change.getSnakeChanges();
			changeE = change.getChanges();
			if(paintMode==QUICKPAINT)
			{
				addNew();
			}
			// A full repaint asked for while the changes were drawn is done too; addNew then
			// finds nothing left to apply.
			if(paintMode!=QUICKPAINT)
			{
				addNew();
				drawBoard();
			}
			// A drained queue leaves STANDARDPAINT, so a later plain repaint redraws everything;
			// otherwise the next update is drawn step by step.
			if(fQ.isEmpty())
				paintMode = STANDARDPAINT;
			else 
				paintMode = QUICKPAINT;
		}
        g.drawImage(offImage, 0, 0, this);
		// Scores are passed on after every update() call, even when the queue was empty.
		sB.setScores(scores);
	}

	/**
	 * Applies the current update in a fixed order: whole snakes first, then head and tail steps,
	 * then thing changes. Each enumeration is consumed, so a second call on the same update does
	 * nothing.
	 */
	protected synchronized void addNew()
	{
		changesDone = false;
		if(snakeE!=null)
		{	
			while(snakeE.hasMoreElements())
			{
				addSnake((Snake)snakeE.nextElement(),true);	// Snakes
			}
		}
		if(updateE!=null)
		{
			while(updateE.hasMoreElements())
			{
				SnakeChange sC = (SnakeChange)updateE.nextElement();
			// EMPTY marks a tail step; any other change is a head step.
			if(sC.change==SnakeControl.EMPTY)
				removeVector.addElement(sC);
			else
				addStack.push(sC);
			}
			// Head steps come off a stack, so they are applied in the reverse of their arrival
			// order.
			while(!addStack.empty())
			{
				addPart((SnakeChange)addStack.pop());
			}
			Enumeration removeE = removeVector.elements();
			while(removeE.hasMoreElements())
			{
				removePart((SnakeChange)(removeE.nextElement()));
			}
			// Emptied so the next call starts with no tail steps.
			removeVector.removeAllElements();
		}
		if(changeE!=null)
		{
			while(changeE.hasMoreElements())
			{
				Object o = changeE.nextElement(),oT;
				SnakeChange sC = (SnakeChange)o;
				// An EMPTY change removes the thing at that cell from the table and from the
				// image.
				if(sC.change==SnakeControl.EMPTY)
				{
					oT = sC;
					items.remove(oT);
					removeThing(oT);
				}
				else
				{
					// The thing is stored under itself, as drawStart() does.
					oT = o;
					items.put(o,oT);
					if(oT instanceof SnakeChange)
						drawThing(((SnakeChange)oT));
					else if(oT instanceof Snake)
						drawSnake(((Snake)oT));
				}
				
			}
		}
		// Lets an update() waiting on changesDone go on.
		changesDone = true;
		notifyAll();
	}

	/**
	 * Clears the off-screen image and draws the grid and every item on it.
	 */
	private void drawBoard()
	{
		offGraphics.setColor(bgColor);
		offGraphics.fillRect(0,0,d.width,d.height);
		drawGrid();
		drawItems();
	}

	protected void drawGrid()
	{
		offGraphics.setColor(gridColor);

		int i;

		// cols+1 lines close both edges, e.g. 50 columns give lines at x = 0, 16, ..., 800.
		for(i=0;i<cols+1;i++)
			offGraphics.drawLine(i*squareSize,0,i*squareSize,d.height);

		for(i=0;i<rows+1;i++)
			offGraphics.drawLine(0,i*squareSize,d.width,i*squareSize);
	}

	protected void drawItems()
	{
		Enumeration iE = items.elements();
		while(iE.hasMoreElements())
		{
			Object o = iE.nextElement();
			if(o instanceof SnakeChange)
				drawThing((SnakeChange)o);
			else if(o instanceof Snake)
				drawSnake((Snake)o);
		}
	}

	/**
	 * Draws one thing inside its square, inset by at least one pixel so the grid lines stay
	 * visible; EMPTY draws nothing.
	 */
	protected void drawThing(SnakeChange sC)
	{
		int x,y;
		x = sC.point.x;
		y = sC.point.y;
		switch(sC.change)
		{
		case SnakeControl.EMPTY:
			break;
		case SnakeControl.APPLE:
			offGraphics.setColor(Color.green);
			offGraphics.fillOval(x*squareSize + 2,y*squareSize + 2,squareSize - 3,squareSize - 3);
			break;
		case SnakeControl.WALL:
			offGraphics.setColor(Color.darkGray);
			offGraphics.fillRect(x*squareSize + 1,y*squareSize + 1,squareSize - 1,squareSize - 1);
			break;
		case SnakeControl.POISON:
			offGraphics.setColor(Color.lightGray);
			offGraphics.fillRect(x*squareSize + 1,y*squareSize + 1,squareSize - 1,squareSize - 1);
			offGraphics.setColor(Color.white);
			// The poison bar is 2 pixels high around the middle, e.g. rows 7 and 8 of a 16-pixel
			// square.
			offGraphics.fillRect(x*squareSize + 2,y*squareSize + squareSize/2 - 1,squareSize - 3,2);
			break;
		}
	}

	/**
	 * Paints the background over each cell of a thing or snake, leaving the grid lines.
	 */
	protected void removeThing(Object o)
	{
		offGraphics.setColor(bgColor);

		if(o instanceof SnakeChange)
		{
			int x = ((SnakeChange)o).point.x;
			int y = ((SnakeChange)o).point.y;
			offGraphics.fillRect(x*squareSize + 1,y*squareSize + 1,squareSize - 1,squareSize - 1);
		}
		else if(o instanceof Snake)
		{
			Enumeration sE = ((Snake)o).elementsTailFirst();
			while(sE.hasMoreElements())
			{
				Point p = (SnakePoint)sE.nextElement();
				offGraphics.fillRect(p.x*squareSize + 1,p.y*squareSize + 1,squareSize - 1,squareSize - 1);
			}
		}
	}

	/**
	 * Players 0 to 5 get their own colours; any other number is drawn black.
	 */
	protected Color getColor(int i)
	{
		Color color; 
		switch(i)
		{
		case 0:
			color = Color.blue;
			break;
		case 1:
			color = Color.red;
			break;
		case 2:
			color = Color.yellow;
			break;
		case 3:
			color = Color.green.darker();
			break;
		case 4:
			color = Color.pink;
			break;
		case 5:
			color = Color.cyan;
			break;
		default:
			color = Color.black;
			break;
		}
		return color;
	}

	/**
	 * Walks the snake from tail to head while keeping the previous, current and next points. The
	 * first and last points get an end cap turned toward their single neighbour. A middle point
	 * gets a straight piece when its neighbours share a column or row, and a corner piece
	 * otherwise.
	 */
	protected void drawSnake(Snake snake)
	{
		int playerNbr = snake.getPlayerNbr();
		Color color = getColor(playerNbr); 
		offGraphics.setColor(color);
		
		if(snake.getLength() == 1)	// The snake is a point
		{
			Point p = (SnakePoint)(snake.elementsTailFirst().nextElement());
			offGraphics.fillOval(p.x*squareSize + 2,p.y*squareSize + 2,squareSize-3,squareSize-3);
		}
		else
		{
			Enumeration sE = snake.elementsTailFirst();
			SnakePoint sPThis = null,sPNext = null;

			sPNext = (SnakePoint)(sE.nextElement());
			SnakePoint sPLast = null;
			// The loop runs once more after the enumeration ends, so the last point is handled
			// with sPNext null.
			while(sE.hasMoreElements() || sPNext != null)
			{
				sPLast = sPThis;
				sPThis = sPNext;
				if(sE.hasMoreElements())
				{
					sPNext = (SnakePoint)(sE.nextElement());
				}
				else
				{
					sPNext = null;
				}
			
				if(sPLast==null)
				{
					if(sPThis.x > sPNext.x)
					{
						rightEndWorm(sPThis);
					}
					else if(sPThis.x < sPNext.x)
					{
						leftEndWorm(sPThis);
					}
					else if(sPThis.y > sPNext.y)
					{
						bottomEndWorm(sPThis);
					}
					else if( sPThis.y < sPNext.y)
					{
						topEndWorm(sPThis);
					}	
				}
				else if(sPNext == null)
				{
					if(sPThis.x < sPLast.x)
					{
						leftEndWorm(sPThis);
					}
					else if(sPThis.x > sPLast.x)
					{
						rightEndWorm(sPThis);
					}
					else if(sPThis.y > sPLast.y)
					{
						bottomEndWorm(sPThis);
					}
					else if(sPThis.y < sPLast.y)
					{
						topEndWorm(sPThis);
					}
				}
				else 
				{
					if(sPLast.x == sPNext.x)
					{
						verticalWorm(sPThis);
					}
					else if(sPLast.y == sPNext.y)
					{
						horizontalWorm(sPThis);
					}
					else if(((sPLast.x > sPNext.x)&&(sPLast.y > sPNext.y))||((sPLast.x < sPNext.x)&&(sPLast.y < sPNext.y)))
					{
						if(sPThis.x < sPLast.x || sPThis.x < sPNext.x)
						{
							urWorm(sPThis);
						}
						else
						{
							dlWorm(sPThis);
						}
					}
					else
					{
						// Example: last (4,6) and next (5,5); the point (4,5) gets drWorm and
						// (5,6) gets ulWorm.
						if(sPThis.x < sPLast.x || sPThis.x < sPNext.x)
						{
	 						drWorm(sPThis);
						}
						else
						{
							ulWorm(sPThis);
						}
					}
				}

			}
		}
	}
	
	/**
	 * Inset 2 pixels at the sides but spanning the full height, so it meets the pieces above and
	 * below.
	 */
	private void verticalWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize,squareSize-3,squareSize);
	}

	private void horizontalWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize,mP.y*squareSize+2,squareSize,squareSize-3);
	}

	/**
	 * Corner pieces draw two half bars reaching two edges, plus a disc. Using
	 * squareSize-squareSize/2 makes odd sizes reach the edge too, e.g. 15 gives a start of 7 and a
	 * length of 8.
	 */
	private void dlWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize+squareSize/2,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillRect(mP.x*squareSize,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	private void urWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillRect(mP.x*squareSize+squareSize/2,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	private void ulWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillRect(mP.x*squareSize,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	private void drWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize+squareSize/2,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillRect(mP.x*squareSize+squareSize/2,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}


	/**
	 * Bar over the right half, used when the neighbour lies to the right.
	 */
	private void leftEndWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+squareSize/2,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	/**
	 * Bar over the left half, used when the neighbour lies to the left.
	 */
	private void rightEndWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+1,mP.y*squareSize+2,squareSize-squareSize/2,squareSize-3);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	/**
	 * Bar over the lower half, used when the neighbour lies below.
	 */
	private void topEndWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize+squareSize/2,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}

	/**
	 * Bar over the upper half, used when the neighbour lies above.
	 */
	private void bottomEndWorm(SnakePoint mP)
	{
		offGraphics.fillRect(mP.x*squareSize+2,mP.y*squareSize+1,squareSize-3,squareSize-squareSize/2);
		offGraphics.fillOval(mP.x*squareSize+2,mP.y*squareSize+2,squareSize-3,squareSize-3);
	}
}
