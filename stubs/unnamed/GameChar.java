// Stands in for the game client's GameChar: the player's char, with the fields that AutoBot reads.
package unnamed;

public class GameChar {
    public static GameChar me = new GameChar();
    public static boolean paused;
    public static Object lastFocus;

    public int cx, cy, targetX, targetY, prevX, prevY, height, speed, state, gender, freezeTime;
    public int hp, maxHp, mp, maxMp, stamina, maxStamina;
    public boolean isFrozen, isLocked, isFocusLocked;
    public Mob mobFocus;
    public ItemMap itemFocus;
    public GameChar charFocus;
    public Object npcFocus;
    public MovePoint movePoint;
    public Skill mySkill;
    public Task task;
    public Item[] bagItems;
    public Item[] boxItems;

    public static GameChar myChar() {
        return me;
    }

    public void savePrevPos(int x, int y) {
        prevX = x;
        prevY = y;
    }

    // starts the skill: the server is told by sendAttack, the animation is not drawn here
    public void setSkillPaint(SkillPaint paint, int type) {
        mySkill.lastUseTime = System.currentTimeMillis();
        mp -= mySkill.manaUse;
    }

    // uses the first bean (template type 6) in the bag
    public boolean canUseItem() {
        for (int i = 0; i < bagItems.length; i++) {
            if (bagItems[i] != null && bagItems[i].template.type == 6) {
                Service.getInstance().useItem((byte) 0, (byte) 1, (byte) -1, bagItems[i].template.id);
                return true;
            }
        }
        return false;
    }
}
