// Stands in for the game client's Mob: status 0 and 1 are dead, kind 0 a normal mob and 1 a super mob.
package unnamed;

public class Mob {
    public int x;
    public int y;
    public int status = 2;
    public boolean isDisable;
    public byte kind;
    private MobTemplate template;

    public Mob(int x, int y, byte kind, MobTemplate template) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.template = template;
    }

    public MobTemplate getTemplate() {
        return template;
    }
}
