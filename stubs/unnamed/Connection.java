// Stands in for the game client's Connection: state 2 is connected.
package unnamed;

public class Connection {
    public static int state;
    public static boolean loggedIn;
}
