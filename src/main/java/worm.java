/*
 * Starts the game in the mode returned by the start frame's choice. SINGLE, SERVER and BOTH first
 * build a ServerHandler and take its server. SERVER and BOTH then start an Operator on the
 * handler's port and a ServerStatus. SINGLE and BOTH create one or two MainHandler instances for
 * local players. CLIENT instead takes a socket from a ConnectHandler and plays through a
 * SnakeNetServer.
 */
import java.net.Socket;

/**
 * Entry point: starts the game in the mode chosen in the start frame
 */

public final class worm
{
    private static StartFrame sf;
    private static MainHandler mh;
    private static MainHandler mh1;
    private static ServerHandler sh;
    private static ConnectHandler ch;
    private static SnakeServer ss;
    private static ServerStatus theStatus;
    private static Operator op;
    private static PlayerNames pn;

    // set an exclusive number for each form of game
    public final static int SINGLE=1;
    public final static int SERVER=2;
    public final static int BOTH=3;
    public final static int CLIENT=4;

    public static void main( String args[] )
    {
        sf = new StartFrame();

        switch ( sf.getChoice() )
        {
                case ( SINGLE ):
                    sh = new ServerHandler( SINGLE );
                    if ( sh.getPlayers() > 1 )
                    {   // local multiplayer
                        pn = new PlayerNames();
                        mh1 = new MainHandler( sh.getServer(),pn.firstName(),SINGLE, false );

                        // The second player's handler needs mh1.getNumber(), so mh1 must be built
                        // first; the two calls pass false and true.
                        mh = new MainHandler( sh.getServer(),pn.secondName(),SINGLE, true, mh1.getNumber() );
                    }
                    else
                    { // single player
                        mh = new MainHandler( sh.getServer(),SINGLE );
                    }
          break;
                case ( SERVER ):
                    sh = new ServerHandler( SERVER );

                    ss = sh.getServer();
                    // If the Operator cannot be created, the exception is printed and the program
                    // exits with status 0 before any ServerStatus exists.
                    try
                    { op = new Operator( ss,sh.getPort() ); }
                    catch ( Exception e )
                    { System.out.println( e );
                            System.exit( 0 ); }


                    theStatus = new ServerStatus( ss );
                    break;
                case ( BOTH ):
                    sh = new ServerHandler( BOTH );
                    ss = sh.getServer();
                    try
                    { op = new Operator( ss,sh.getPort() ); }
                    catch ( Exception e )
                    { System.out.println( e );
                            System.exit( 0 ); }
                    if ( sh.getPlayers() > 1 )
                    { // local multiplayer
                        pn = new PlayerNames();
                        // Local multiplayer here passes SINGLE as the mode, while the lone-player
                        // branch below passes BOTH and the name from the server handler.
                        mh1 = new MainHandler( sh.getServer(),pn.firstName(),SINGLE, false );

                        mh = new MainHandler( sh.getServer(),pn.secondName(),SINGLE, true, mh1.getNumber() );
                    }
                    else
                    { // single local player
                        mh = new MainHandler( ss, sh.getName(),BOTH );
                    }
                    theStatus = new ServerStatus( ss );
                    break;
                case ( CLIENT ):
                    ch = new ConnectHandler();
                    Socket theSocket = ch.getSocket();
                    // The client's MainHandler gets this socket wrapper where other modes pass the
                    // local server.
                    SnakeNetServer snn = new SnakeNetServer( theSocket );
                    mh = new MainHandler( snn, ch.getName(),CLIENT );
                    break;
                default:
                    break;
        }

    }

}
