package unnamed;

// listener of the mod menu that AutoBot.onMenuAction(8) builds
public final class ModSettings implements GameInputHandler {
    private static ModSettings instance;
    private static String[] petOrders = { "Đi theo", "Bảo vệ", "Tấn công", "Về nhà" };

    public static String author = ModInfo.tag;
    public static boolean autoChangeZone = AutoBot.loadBool("autoZone");
    public static boolean goBack = AutoBot.loadBool("goBack");
    public static boolean changeBackground = AutoBot.loadBool("lowGraphic");
    public static boolean autoConnect = AutoBot.loadBool("autoConnect");

    public static ModSettings getInstance() {
        if (instance == null) instance = new ModSettings();
        return instance;
    }

    public static String stateText(boolean on) {
        return on ? "Bật" : "Tắt";
    }

    public static boolean isAutoConnect() {
        return autoConnect;
    }

    private static boolean save(String key, boolean on) {
        Rms.saveInt(key, on ? 1 : 0);
        return on;
    }

    public final void onKey(int key) {
    }

    public final void onMenuAction(int action, Object param) {
        switch (action) {
            case 2: autoChangeZone = save("autoZone", !autoChangeZone); break;
            case 5: ModDisplay.visible = save("display", !ModDisplay.visible); break;
            case 8: changeBackground = save("lowGraphic", !changeBackground); break;
            case 19: goBack = save("goBack", !goBack); break;
            case 31: autoConnect = save("autoConnect", !autoConnect); break;
            case 6: AutoBot.getInstance().onMenuAction(1, null); break;
            case 24: showPetOrders(); break;
            case 25: case 26: case 27: case 28:
                Service.getInstance().petStatus(action - 25); break;
            case 14: showBagItems(); break;
            case 15:
                Service.getInstance().useItem((byte) 0, (byte) 1, (byte) -1, ((ItemTemplate) param).id); break;
        }
    }

    private void showPetOrders() {
        MyVector menu = new MyVector(null);
        for (int i = 0; i < petOrders.length; i++) menu.addElement(new Command(petOrders[i], this, 25 + i, null));
        main.GameCanvas.menu.startMenu(menu);
    }

    // one command a template in the bag
    private void showBagItems() {
        MyVector menu = new MyVector(null);
        MyVector templates = new MyVector(null);
        Item[] bag = GameChar.myChar().bagItems;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] == null || templates.contains(bag[i].template)) continue;
            templates.addElement(bag[i].template);
            menu.addElement(new Command(bag[i].template.name, this, 15, bag[i].template));
        }
        main.GameCanvas.menu.startMenu(menu);
    }
}
