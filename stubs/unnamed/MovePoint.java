// Stands in for the game client's MovePoint: where the host walks the char to.
package unnamed;

public class MovePoint {
    public int x;
    public int y;

    public MovePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
