// Stands in for the game client's start: it builds a small world, then does the host's part, one command a line
// from standard input, and prints what changed (the Service and info lines print themselves).
package main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import unnamed.AutoBot;
import unnamed.Command;
import unnamed.Connection;
import unnamed.GameChar;
import unnamed.GameScreen;
import unnamed.Item;
import unnamed.ItemMap;
import unnamed.ItemTemplate;
import unnamed.MagicTree;
import unnamed.Mob;
import unnamed.MobTemplate;
import unnamed.ModUI;
import unnamed.MyGraphics;
import unnamed.MyVector;
import unnamed.Service;
import unnamed.Skill;
import unnamed.Task;
import unnamed.TileMap;

public class Main {
    private static String lastState = "";

    public static void main(String[] args) throws Exception {
        buildWorld();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try { command(line.trim()); }
            catch (RuntimeException e) { System.out.println(new StringBuffer("cannot: ").append(e).toString()); }
        }
    }

    // a flat map with a ledge, two kinds of mob, a few drops, and a char whose bag has two free slots
    public static void buildWorld() {
        TileMap.width = 40;
        TileMap.pixelHeight = 12 * TileMap.size;
        TileMap.tiles = new int[12 * 40];
        TileMap.types = new int[12 * 40];
        for (int x = 0; x < 40; x++) {
            TileMap.tiles[10 * 40 + x] = 1; TileMap.types[10 * 40 + x] = 2;
            TileMap.tiles[11 * 40 + x] = 1;
        }
        for (int x = 20; x < 25; x++) { TileMap.tiles[7 * 40 + x] = 2; TileMap.types[7 * 40 + x] = 2; }
        TileMap.mapNames = new String[140];
        for (int i = 0; i < TileMap.mapNames.length; i++)
            TileMap.mapNames[i] = new StringBuffer("Bản đồ ").append(i).toString();
        TileMap.mapId = 5;
        TileMap.mapName = TileMap.mapNames[5];
        TileMap.zoneId = 3;

        ItemTemplate bean = new ItemTemplate((short) 13, 6, true, "Đậu thần");
        ItemTemplate ball = new ItemTemplate((short) 17, 12, true, "Ngọc rồng");
        GameChar c = GameChar.me = new GameChar();
        c.cx = 100; c.cy = 240; c.height = 40; c.speed = 5;
        c.hp = c.maxHp = 500; c.mp = c.maxMp = 300; c.maxStamina = 1000;
        c.mySkill = new Skill();
        c.mySkill.range = 60; c.mySkill.coolDown = 500; c.mySkill.manaUse = 5;
        c.task = new Task();
        c.task.index = 7;
        c.bagItems = new Item[] { new Item(bean, 5, new int[1]),
                new Item(new ItemTemplate((short) 211, 29, true, "Nho xanh"), 3, new int[1]),
                new Item(new ItemTemplate((short) 5, 0, false, "Áo vải"), 1, new int[1]),
                new Item(new ItemTemplate((short) 230, 0, false, "Áo giáp"), 1, new int[2]),
                new Item(ball, 1, new int[0]), new Item(bean, 3, new int[1]), null, null };
        c.boxItems = new Item[] { new Item(bean, 8, new int[1]), null };

        MobTemplate wolf = new MobTemplate("Sói");
        GameScreen.mobs = new MyVector(null);
        GameScreen.mobs.addElement(new Mob(300, 240, (byte) 0, wolf));
        GameScreen.mobs.addElement(new Mob(540, 168, (byte) 0, wolf));
        GameScreen.mobs.addElement(new Mob(640, 240, (byte) 0, wolf));
        GameScreen.mobs.addElement(new Mob(800, 240, (byte) 1, new MobTemplate("Sói đầu đàn")));
        GameScreen.itemMaps = new MyVector(null);
        GameScreen.itemMaps.addElement(new ItemMap(1, 160, 240, new ItemTemplate((short) 861, 34, true, "Hồng ngọc")));
        GameScreen.itemMaps.addElement(new ItemMap(2, 200, 240, new ItemTemplate((short) 190, 9, true, "Vàng")));
        GameScreen.itemMaps.addElement(new ItemMap(3, 260, 240, new ItemTemplate((short) 1, 0, false, "Áo thun")));
        GameScreen.itemMaps.addElement(new ItemMap(4, 700, 240, ball));
        GameScreen.getInstance().magicTree = new MagicTree();
        GameScreen.getInstance().magicTree.level = 3;
        GameScreen.getInstance().magicTree.currentPeas = 5;
        GameScreen.beanCount = 4;

        Service.log.removeAllElements();
        GameScreen.info.messages.removeAllElements();
        GameCanvas.currentScreen = GameScreen.getInstance();
        GameCanvas.currentDialog = null;
        Connection.state = 2;
        Connection.loggedIn = true;
    }

    public static void command(String line) throws InterruptedException {
        String[] words = line.split(" ", 3);
        String name = words[0];
        int n = words.length > 1 && words[1].matches("-?\\d+") ? Integer.parseInt(words[1]) : 0;
        if (name.equals("tick")) {
            for (int i = 0; i < n; i++) tick();
        } else if (name.equals("menu")) {
            AutoBot.getInstance().onMenuAction(n, words.length > 2 ? words[2] : null);
        } else if (name.equals("pick")) {
            GameCanvas.menu.isShowing = false;
            perform((Command) GameCanvas.menu.items.elementAt(n));
        } else if (name.equals("row")) {
            AutoBot.getInstance().onKey(n);
        } else if (name.equals("close")) {
            GameCanvas.panel.isShow = false;
        } else if (name.equals("type")) {
            AutoBot.saveSetting(GameCanvas.panel.inputField.title, line.substring(5));
        } else if (name.equals("ok")) {
            perform(GameCanvas.messageDialog.left);
        } else if (name.equals("cancel")) {
            perform(GameCanvas.messageDialog.right);
        } else if (name.equals("draw")) {
            draw();
        } else if (name.equals("logo")) {
            MyGraphics g = new MyGraphics();
            AutoBot.drawLogo(g);
            print(g);
        } else if (name.equals("hp")) {
            GameChar.myChar().hp = n;
        } else if (name.equals("kill")) {
            GameChar.myChar().mobFocus.status = 0;
        } else if (name.equals("disconnect")) {
            AutoBot.refreshMenu();
        } else {
            System.out.println(new StringBuffer("unknown command: ").append(line).toString());
        }
        printState();
    }

    private static void tick() throws InterruptedException {
        GameCanvas.gameTick++;
        AutoBot.getInstance().update();
        AutoBot.drawStatus();
        walk();
        Thread.sleep(AutoBot.gameDelay);
    }

    // the host walks the char toward its move point, when no step of AutoBot's moves it first
    private static void walk() {
        GameChar c = GameChar.myChar();
        if (c.movePoint == null || AutoBot.stepRight() || AutoBot.stepLeft() || AutoBot.stepUp() || AutoBot.stepDown())
            return;
        int dx = c.movePoint.x - c.cx;
        c.cx += Math.abs(dx) <= c.speed ? dx : dx > 0 ? c.speed : -c.speed;
        c.cy = AutoBot.findGroundY(c.cx, c.cy);
        if (c.cx == c.movePoint.x) c.movePoint = null;
    }

    private static void perform(Command command) {
        if (command != null) command.listener.onMenuAction(command.action, command.param);
    }

    // the settings rows, or the travel list while it is open, then the mod's info
    private static void draw() {
        if (AutoBot.subMenuOpen) {
            for (int i = 0; i < GameCanvas.panel.names.length; i++)
                System.out.println(new StringBuffer().append(i).append(": ").append(GameCanvas.panel.names[i])
                        .append(" | ").append(GameCanvas.panel.values[i]).toString());
        } else {
            for (int i = 0; i < AutoBot.menuLabels.length; i++) {
                MyGraphics row = new MyGraphics();
                AutoBot.drawMenuItem(row, i, -1, 0, GameCanvas.width, i * 30);
                System.out.print(new StringBuffer().append(i).append(": ").toString());
                print(row);
            }
        }
        MyGraphics g = new MyGraphics();
        ModUI.paint(g);
        print(g);
    }

    private static void print(MyGraphics g) {
        if (g.lines.size() == 0) return;
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < g.lines.size(); i++) text.append(i > 0 ? " | " : "").append(g.lines.elementAt(i));
        System.out.println(text.toString());
    }

    private static void printState() {
        GameChar c = GameChar.myChar();
        String state = new StringBuffer("map ").append(TileMap.mapId).append(" zone ").append(TileMap.zoneId)
                .append(" at ").append(c.cx).append(',').append(c.cy).append(" HP ").append(c.hp).append('/')
                .append(c.maxHp).append(GameCanvas.currentScreen == GameCanvas.loginScreen ? " (login screen)" : "")
                .toString();
        if (!state.equals(lastState)) System.out.println(lastState = state);
    }
}
