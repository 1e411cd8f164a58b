// Stands in for the game client's EffectManager: records the effects that it would play.
package unnamed;

public class EffectManager {
    public static MyVector effects = new MyVector(null);

    public static void addEffect(int id, GameChar target, int loops) {
        effects.addElement(new StringBuffer("effect ").append(id).toString());
    }
}
