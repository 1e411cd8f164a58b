// Stands in for the game client's MyVector: a named Vector.
package unnamed;

import java.util.Vector;

public class MyVector extends Vector {
    public MyVector(String name) {
    }
}
