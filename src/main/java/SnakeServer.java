/*
 * Runs the shared board of a snake game on a daemon thread that ticks every sleeptime
 * milliseconds. Each tick, doMove applies queued moves and moves every snake, then expires and
 * places apples, then sends one SnakeUpdate to each player that wants it. Data holds the board,
 * and writes made through ChangeData are gathered in Changes and SnakeChanges until notifySnakes
 * sends and clears them. addPlayer, removePlayer and the tick share this object's monitor.
 * Joining, respawned and removed snakes wait in newPlayers for the next update.
 */
import java.awt.Dimension;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public final class SnakeServer implements SnakeControl,Runnable {
    protected Random rand = new Random();
    /**
     * Maps a player number, as an Integer, to its aSnake; OneMove swaps a dead snake for its
     * respawned copy under the same key.
     */
    protected Hashtable snakes=new Hashtable(10);
    protected int NextPlayerNbr;
    protected Hashtable Changes=new Hashtable(10);
    protected Vector SnakeChanges=new Vector(100);
    protected int Xmax=39;
    protected int Ymax=80;
    protected final static float Wallprobability=.015f;
    protected static float Appelmoveprobability=.01f;
    protected Hashtable appels;
    protected Hashtable gift;
    protected FifoQueue freeNumbers;
    protected TimeList apples;
    protected TimeList hiddenApples;
    protected final static float NBR_OF_APPLES_PER_SQUARE=.0045f;
    protected int NBR_OF_APPLES=10;
    protected final static int SNAKE_MIN_GROW=2;
    protected final static int SNAKE_MAX_GROW=8;
    protected FifoQueue newPlayers;
    /**
     * Set by addPlayer; run then sleeps one extra second before the next tick and clears it.
     */
    protected boolean wait=false;
    protected FifoQueue moves;
    private int sleeptime=200;
    private float poisonprob=.05f;
    // Cell values: -1 wall, -2 empty, -3 apple, -4 poison, >=0 number of the snake occupying the cell
    protected int[][] Data;
    /**
     * Non-snake to non-snake edits, such as APPLE to EMPTY, go into Changes keyed by cell. Other
     * real changes go to SnakeChanges: snake 3 over EMPTY records (pos,-100,3), and EMPTY over
     * snake 3 records (pos,EMPTY,3). Writing a snake number over the same number records nothing,
     * but Data is written in every case.
     */
    protected synchronized void ChangeData(SnakePoint point,int newvalue) {
        int oldvalue=Data[point.x][point.y];
        SnakePoint pos=new SnakePoint(point.x,point.y);
        if (newvalue<0 && oldvalue<0) {
            Changes.put(pos,new SnakeChange(pos,newvalue));
        } else {
            if (oldvalue!=newvalue) {
                if (newvalue>=0) {
                    SnakeChanges.addElement(new SnakeChange(pos,-100,newvalue));
                } else {
                    SnakeChanges.addElement(new SnakeChange(pos,newvalue,oldvalue));
                }
            }
        }
        Data[point.x][point.y]=newvalue;
    }
    protected final synchronized void ChangeDataList(Enumeration changes,int value) {
        while (changes.hasMoreElements()) {
            ChangeData((SnakePoint) changes.nextElement(),value);
        }
    }
    /**
     * Keeps drawing cells in [0,Xmax) by [0,Ymax) until one is EMPTY, so it returns only while
     * some empty cell exists.
     */
    protected synchronized SnakePoint GetRandomFreePoint() {
        int Xplace=0;
        int Yplace=0;
        boolean found=false;
        while (!found) {
            Xplace=Math.abs(rand.nextInt())%Xmax;
            Yplace=Math.abs(rand.nextInt())%Ymax;
            found=(Data[Xplace][Yplace]==EMPTY);
        }
        return new SnakePoint(Xplace,Yplace);
    }
    /**
     * Reuses the oldest freed number, else takes NextPlayerNbr: after 0, 1 and 2 join and 1
     * leaves, the next player gets 1. The scan runs after the head is written, so the snapshot of
     * wall, poison, apple and snake cells returned in PlayerData already holds the new snake.
     */
    public final synchronized PlayerData addPlayer(SnakePlayer s) {
        wait=true;
        int nr;
        if (freeNumbers.isEmpty()) {
            nr=NextPlayerNbr++;
        } else {
            nr=((Integer) freeNumbers.Dequeue()).intValue();
        }
        SnakePoint t=GetRandomFreePoint();
        aSnake os=new aSnake(t,s,nr,s.getName());
        snakes.put(new Integer(nr),os);
        ChangeData(t,nr);
        int places=0;
        Vector allChanges=new Vector();
        for (int i=0;i<Xmax;i++) {
            for (int j=0;j<Ymax;j++) {
                int temp=Data[i][j];
                if (temp==WALL || temp==POISON || temp==APPLE || temp>=0) {
                    allChanges.addElement(new SnakeChange(new SnakePoint(i,j),temp));
                }
            }
        }
        newPlayers.Enqueue(os);
        return new PlayerData(allChanges,nr,new Dimension(Xmax,Ymax),getAllSnakes());
    }
    private synchronized Vector getAllSnakes() {
        Vector v=new Vector(snakes.size());
        Enumeration e=snakes.elements();
        while (e.hasMoreElements()) {
            aSnake as=(aSnake) e.nextElement();
            v.addElement(new theSnake(as));
        }
        return v;
    }
    /**
     * Clears the snake's cells straight in Data without recording changes. Clients learn of the
     * removal through the theSnake queued with the true flag. The number is freed in finally, but
     * only when the player was there, so a second removal does not free it twice.
     */
    public final synchronized void removePlayer(int playerNbr) {
        aSnake o=null;
        try {
            o=(aSnake) snakes.remove(new Integer(playerNbr));
            // For an unknown number o is null and this call throws; the catch prints it and
            // finally frees no number.
            Enumeration items=o.elementsHeadFirst();
            while (items.hasMoreElements()) {
                Point p=(SnakePoint) items.nextElement();
                Data[p.x][p.y]=EMPTY;
            }
            newPlayers.Enqueue(new theSnake(o,true));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (o!=null) freeNumbers.Enqueue(new Integer(playerNbr));
        }
    }
    /**
     * Only queues the move; OneMove applies it on the next tick and drops it if the number has no
     * snake.
     */
    public final void move(int playerNbr,int move) {
        moves.Enqueue(new PlayerMove(playerNbr,move));
    }
    public SnakeServer(int x,int y) {
        snakes=new Hashtable(10);
        Changes=new Hashtable(10);
        SnakeChanges=new Vector(100);
        freeNumbers=new FifoQueue();
        moves=new FifoQueue();
        Xmax=x;
        Ymax=y;
        this.newPlayers=new FifoQueue();
        Data=new int[Xmax][Ymax];
        // The outer ring is always WALL; each inner cell becomes WALL with chance Wallprobability,
        // otherwise EMPTY.
        for (int i=0;i<Xmax;i++) {
            Data[i][0]=WALL;
            Data[i][Ymax-1]=WALL;
        }
        for (int i=0;i<Ymax;i++) {
            Data[0][i]=WALL;
            Data[Xmax-1][i]=WALL;
        }
        for (int i=1;i<Xmax-1;i++) {
            for (int j=1;j<Ymax-1;j++) {
                if (rand.nextFloat()<Wallprobability) {
                    Data[i][j]=WALL;
                } else {
                    Data[i][j]=EMPTY;
                }
            }
        }
        // Inner area times NBR_OF_APPLES_PER_SQUARE, truncated, at least 3: for 39 by 80,
        // 37*78=2886 cells give 12.98, so 12; for 20 by 20, 324 cells give 1, raised to 3.
        NBR_OF_APPLES=(int) (((Xmax-2)*(Ymax-2))*NBR_OF_APPLES_PER_SQUARE);
        if (NBR_OF_APPLES<3) NBR_OF_APPLES=3;
        apples=new TimeList();
        hiddenApples=new TimeList();
        // NBR_OF_APPLES apples are scheduled at first. Each apple waits a random delay before it
        // appears.
        for (int i=0;i<NBR_OF_APPLES;i++) {
            addHiddenApple();
        }
        // Started last, once Data and both apple lists exist; as a daemon it does not keep the JVM
        // running.
        Thread t=new Thread(this);
        t.setDaemon(true);
        t.setPriority(3);
        t.start();
    }
    /**
     * The delay is abs(random) % MAX_OFF_FIELD + MIN_OFF_FIELD ticks, so from MIN_OFF_FIELD to
     * MIN_OFF_FIELD+MAX_OFF_FIELD-1.
     */
    protected void addHiddenApple() {
        hiddenApples.addElement(Math.abs(rand.nextInt())%Apple.MAX_OFF_FIELD+Apple.MIN_OFF_FIELD,new Apple());
    }
    /**
     * Never returns; an interrupted sleep is printed and only that tick is skipped.
     */
    public void run() {
        while (true) {
            try {
                if (wait) {
                    wait=false;
                    Thread.sleep(1000L);
                }
                Thread.sleep(sleeptime);
                doMove();
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Snakes move before apples expire, so a snake reaching an apple on its last tick still eats
     * it; the edits of both steps go out in one update.
     */
    private synchronized void doMove() {
        OneMove();
        moveApples();
        notifySnakes();
    }
    protected synchronized void moveApples() {
        Enumeration movingApples=apples.tick();
        while (movingApples.hasMoreElements()) {
            Apple a=(Apple) movingApples.nextElement();
            // An eaten apple's cell holds a snake number and OneMove has already scheduled its
            // replacement, so this check keeps an eaten apple from being replaced twice.
            if (Data[a.x][a.y]==APPLE) {
                if (rand.nextFloat()<poisonprob) {
                    ChangeData(new SnakePoint(a.x,a.y),POISON);
                } else {
                    ChangeData(new SnakePoint(a.x,a.y),EMPTY);
                }
                hiddenApples.addElement(Math.abs(rand.nextInt())%Apple.MAX_OFF_FIELD+Apple.MIN_OFF_FIELD,new Apple());
            }
        }
        Enumeration hiddenAndReadyApples=hiddenApples.tick();
        while (hiddenAndReadyApples.hasMoreElements()) {
            Apple a=(Apple) hiddenAndReadyApples.nextElement();
            // A revealed apple takes a random empty cell and stays abs(random) % MAX_ON_FIELD +
            // MIN_ON_FIELD ticks.
            SnakePoint point=GetRandomFreePoint();
            ChangeData(point,APPLE);
            apples.addElement(Math.abs(rand.nextInt())%Apple.MAX_ON_FIELD+Apple.MIN_ON_FIELD,new Apple(point));
        }
    }
    protected synchronized void OneMove() {
        // Moves go into each snake's own queue and WantedMove takes one per tick, so two turns
        // sent within one tick take effect on two ticks.
        synchronized (moves) {
            while (!moves.isEmpty()) {
                PlayerMove im=(PlayerMove) moves.Dequeue();
                aSnake os=(aSnake) snakes.get(new Integer(im.playerNbr));
                if (os!=null) {
                    os.setHeading(im.move);
                }
            }
        }
        // Dead snakes are put back only after the loop, so a respawned snake does not move again
        // in the same tick.
        Vector deadSnakes=new Vector(5);
        Enumeration e1=snakes.elements();
        while (e1.hasMoreElements()) {
            aSnake tempo=(aSnake) e1.nextElement();
            SnakePoint nextPosition=tempo.WantedMove();
            int Xplace_snake=nextPosition.x;
            int Yplace_snake=nextPosition.y;
            int nyposvalue=Data[Xplace_snake][Yplace_snake];
            // Hitting a wall, or a snake while not standing still (heading 5), kills the snake
            if (((nyposvalue>=0) && (tempo.getHeading()!=Snake.NONE)) || (nyposvalue==WALL)) {
                // The body is cleared in Data without change records; players learn of the death
                // from the reset theSnake queued below.
                Enumeration dataNextSnakeMove=tempo.elementsTailFirst();
                while (dataNextSnakeMove.hasMoreElements()) {
                    Point next=(SnakePoint) dataNextSnakeMove.nextElement();
                    Data[next.x][next.y]=EMPTY;
                }
                // The snake restarts as one cell with heading NONE, so next tick it stands on its
                // own number without dying.
                SnakePoint newpos=GetRandomFreePoint();
                tempo.GoodByeCuelWorldAmLeaving(newpos);
                newPlayers.Enqueue(new theSnake(tempo));
                Data[newpos.x][newpos.y]=tempo.getPlayerNbr();
                snakes.remove(new Integer(tempo.getPlayerNbr()));
                deadSnakes.addElement(new aSnake(tempo));
            } else {
                if (nyposvalue==POISON) {
                    // Poison takes 1 to 5 cells off the wanted length, and the snake still moves
                    // onto it.
                    tempo.decrease(Math.abs(rand.nextInt())%5+1);
                } else
                    if (nyposvalue==APPLE) {
                        // Growth is 2 to 9 cells: a draw of 11 gives 11%8+2=5. A replacement apple
                        // is scheduled at once.
                        tempo.grow(Math.abs(rand.nextInt())%SNAKE_MAX_GROW+SNAKE_MIN_GROW);
                        hiddenApples.addElement(Math.abs(rand.nextInt()%Apple.MAX_OFF_FIELD)+Apple.MIN_OFF_FIELD,new Apple());
                    }
                // The head is written first, then every cell MoveOne reports as left behind is set
                // to EMPTY, each with a change record.
                ChangeData(nextPosition,tempo.getPlayerNbr());
                ChangeDataList(tempo.MoveOne(nextPosition).elements(),EMPTY);
            }
        }
        Enumeration deadEnum=deadSnakes.elements();
        while (deadEnum.hasMoreElements()) {
            aSnake tempo=(aSnake) deadEnum.nextElement();
            snakes.put(new Integer(tempo.getPlayerNbr()),tempo);
        }
    }
    /**
     * Both change collections are copied into new Vectors because they are cleared at the end;
     * players stays null when nothing was queued, and getSnakes then returns null. Every player
     * whose wantUpdate() is true gets the same SnakeUpdate.
     */
    private synchronized void notifySnakes() {
        Vector changeList=new Vector(Changes.size());
        Enumeration e1=Changes.elements();
        while (e1.hasMoreElements()) {
            changeList.addElement(e1.nextElement());
        }
        changeList.trimToSize();
        Vector snakeChangeList=new Vector(SnakeChanges.size());
        Enumeration e2=SnakeChanges.elements();
        while (e2.hasMoreElements()) {
            snakeChangeList.addElement(e2.nextElement());
        }
        changeList.trimToSize();
        Vector players=null;
        if (!newPlayers.isEmpty()) {
            players=new Vector();
            while (!newPlayers.isEmpty()) {
                players.addElement(new theSnake((theSnake) newPlayers.Dequeue()));
            }
            players.trimToSize();
        }
        SnakeUpdate SUpdata=new SnakeUpdate(players,changeList,snakeChangeList);
        Enumeration allPlayers=snakes.elements();
        while (allPlayers.hasMoreElements()) {
            aSnake tempo=(aSnake) allPlayers.nextElement();
            if (tempo.getPlayer().wantUpdate()) {
                tempo.getPlayer().update(this,SUpdata);
            }
        }
        Changes.clear();
        SnakeChanges.removeAllElements();
    }
    public int getWait() {
        return sleeptime;
    }
    public synchronized void setWait(int wait) {
        sleeptime=wait;
    }
    public synchronized int getPlayerNbr() {
        return snakes.size();
    }
    class PlayerMove {
        public int playerNbr;
        public int move;
        public PlayerMove(int playerNbr,int move) {
            this.playerNbr=playerNbr;
            this.move=move;
        }
    }
}
