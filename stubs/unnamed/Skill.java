// Stands in for the game client's Skill.
package unnamed;

public class Skill {
    public int range;
    public long lastUseTime;
    public int coolDown;
    public int templateId;
    public int manaUse;
}
