// Stands in for the game client's MobTemplate.
package unnamed;

public class MobTemplate {
    public String name;

    public MobTemplate(String name) {
        this.name = name;
    }
}
