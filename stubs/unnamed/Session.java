// Stands in for the game client's Session.
package unnamed;

public class Session {
    public static void close() {
        Connection.state = 0;
    }
}
