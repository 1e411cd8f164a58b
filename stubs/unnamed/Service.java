// Stands in for the game client's Service, which talks to the game's server: each request is appended to log and
// printed, and only what the server answers at once is done here.
package unnamed;

public class Service {
    private static Service instance = new Service();
    public static MyVector log = new MyVector(null);

    public static Service getInstance() {
        return instance;
    }

    private static void send(String name, int[] args) {
        StringBuffer line = new StringBuffer(name);
        for (int i = 0; i < args.length; i++) line.append(' ').append(args[i]);
        log.addElement(line.toString());
        System.out.println(new StringBuffer("> ").append(line).toString());
    }

    public void sendMove(int x, int y) {
        send("sendMove", new int[] { x, y });
    }

    public void sendPosition() {
        send("sendPosition", new int[] { GameChar.myChar().cx, GameChar.myChar().cy });
    }

    public void sendAttack(MyVector mobs, MyVector chars, int type) {
        send("sendAttack", new int[] { mobs.size(), chars.size(), type });
    }

    public void useItem(byte type, byte where, byte index, short templateId) {
        send("useItem", new int[] { type, where, index, templateId });
    }

    public void pickItem(int id) {
        send("pickItem", new int[] { id });
        for (int i = 0; i < GameScreen.itemMaps.size(); i++) {
            ItemMap drop = (ItemMap) GameScreen.itemMaps.elementAt(i);
            if (drop.id != id) continue;
            GameScreen.itemMaps.removeElementAt(i);
            if (GameChar.myChar().itemFocus == drop) GameChar.myChar().itemFocus = null;
            return;
        }
    }

    public void returnTownFromDead() {
        send("returnTownFromDead", new int[0]);
        GameChar.myChar().hp = GameChar.myChar().maxHp;
        changeMap(GameChar.myChar().gender + 21);
        TileMap.zoneId = 0;
    }

    public void requestChangeZone(int zone) {
        send("requestChangeZone", new int[] { zone });
        TileMap.zoneId = zone;
    }

    public void requestChangeMap(int mapId) {
        send("requestChangeMap", new int[] { mapId });
        changeMap(mapId);
    }

    private static void changeMap(int mapId) {
        TileMap.mapName = TileMap.mapNames[mapId];
        TileMap.mapId = mapId;
    }

    public void openMenu(int npc) {
        send("openMenu", new int[] { npc });
    }

    // 4, 0, 0: harvest the bean tree
    public void confirmMenu(int npc, int menu, int option) {
        send("confirmMenu", new int[] { npc, menu, option });
        if (npc == 4 && menu == 0 && option == 0) GameScreen.getInstance().magicTree.currentPeas = 0;
    }

    public void sellItem(int bagIndex) {
        send("sellItem", new int[] { bagIndex });
        GameChar.myChar().bagItems[bagIndex] = null;
    }

    public void petStatus(int status) {
        send("petStatus", new int[] { status });
    }
}
