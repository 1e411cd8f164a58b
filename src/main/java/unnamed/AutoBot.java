package unnamed;

import javax.microedition.lcdui.Image;

public final class AutoBot implements GameInputHandler {
    private static AutoBot instance;

    public static long gameDelay = loadInt("delayGame");
    public static boolean subMenuOpen;

    public static String[] menuLabels = { "Dùng đậu khi HP dưới", "Dùng đậu khi KI dưới", "Đánh quái thường",
            "Đánh siêu quái", "Lọc trang bị", "Nhặt trang bị", "Nhặt vật phẩm nhiệm vụ", "Nhặt vàng", "Nhặt ngọc",
            "Nhặt ngọc rồng", "Chuyển lại khu cũ", "Ẩn hiệu ứng chiêu", "Hiện địa hình", "Dịch chuyển đánh quái",
            "Khoảng cách nhặt",

            "Delay chuyển map", "Độ trễ game", "Tốc độ di chuyển" };

    public static boolean[] defaultFlags = new boolean[18];
    static {
        defaultFlags[2] = true; defaultFlags[3] = true; defaultFlags[4] = true;
        defaultFlags[5] = true; defaultFlags[6] = true; defaultFlags[7] = true;
        defaultFlags[8] = true; defaultFlags[9] = true; defaultFlags[10] = true;
        defaultFlags[11] = true; defaultFlags[12] = true; defaultFlags[13] = true;
    }
    public static boolean walkingToSpot;
    public static boolean teleporting;

    private static boolean filterEqm;
    private static boolean[] mobKindFlags;
    private static boolean[] pickFlags;
    private static int hpThreshold;
    private static int kiThreshold;
    private static int findDistance;
    private static String targetFilter;
    private static boolean hideEffects;
    public static boolean commandActive;

    private static int[] recentTargetIds = new int[15];
    private static long[] recentTargetTimes = new long[15];
    private static int pickTries;
    private static long lastSendTime;
    private static int peasBeforeHarvest;
    private static long[] timers = new long[3];
    private static boolean reZone;
    private static int[] savedPos = new int[4];
    private static long lastTeleAttackTime;
    private static long lastBeanTime;
    public static String registeredText = "Đã đăng ký";
    private static String promptText = "Nhập giá trị";
    private static long connectTime;
    private static boolean connectSent;

    public static boolean paintTile;
    private static Image logoImage;
    private static int pendingTarget;
    private static boolean teleAtk;
    private static int moveSpeed;
    private static long lastStaminaItemTime;
    public static String modTag;

    static {
        filterEqm = loadBool("eqmFilter");
        mobKindFlags = new boolean[] { loadBool("NM"), loadBool("SP") };
        pickFlags = new boolean[] { loadBool("pickEqm"), loadBool("pickQuest"), loadBool("pickGold"),
                loadBool("pickRuby"), loadBool("pickDB") };
        hpThreshold = loadInt("HP");
        kiThreshold = loadInt("KI");
        findDistance = loadInt("distanceFind");
        hideEffects = loadBool("hideEffSkill");
        reZone = loadBool("reZone");
        paintTile = loadBool("paintTile");
        logoImage = ImageLoader.load("/gamelogo.png");
        pendingTarget = -1;
        teleAtk = loadBool("teleAtk");
        moveSpeed = loadInt("cSpeed");
        modTag = ModInfo.tag;
    }

    public static AutoBot getInstance() {
        if (instance == null) instance = new AutoBot();
        return instance;
    }

    public final void update() {
        try {
            if (pendingTarget != -1 && !main.GameCanvas.panel.isShow) {
                MapTravel.goTo(pendingTarget);
                pendingTarget = -1;
                subMenuOpen = false;
            }

            botTick:
            if (main.GameCanvas.currentScreen != main.GameCanvas.loadingScreen
                    && main.GameCanvas.currentScreen != main.GameCanvas.loginScreen) {

                if (GameChar.myChar().speed > 1 && GameChar.myChar().speed != moveSpeed)
                    GameChar.myChar().speed = moveSpeed;
                if (commandActive && !GameChar.paused) {

                    // Dead: return to town and remember where we were
                    if (isDead() && System.currentTimeMillis() - timers[0] > 3000L) {
                        if (!walkingToSpot && !teleporting) {
                            walkingToSpot = true;
                            if (GameChar.myChar().mobFocus != null) {
                                savedPos[2] = GameChar.myChar().mobFocus.x;
                                savedPos[3] = GameChar.myChar().mobFocus.y;
                            } else {
                                savedPos[2] = GameChar.myChar().cx;
                                savedPos[3] = GameChar.myChar().cy;
                            }
                        }
                        Service.getInstance().returnTownFromDead();
                        timers[0] = System.currentTimeMillis();
                    }

                    // Return to saved spot
                    if (walkingToSpot && !isDead() && TileMap.mapId == savedPos[0]) {
                        if (reZone && TileMap.zoneId != savedPos[1] && System.currentTimeMillis() - timers[1] > 1000L) {
                            Service.getInstance().requestChangeZone(savedPos[1]);
                            timers[1] = System.currentTimeMillis();
                        }
                        if (!reZone || TileMap.zoneId == savedPos[1]) {
                            moveTo(savedPos[2], savedPos[3]);
                            walkingToSpot = false;
                        }
                    }

                    // On the way back: harvest beans at home if needed, then travel to the saved map
                    if (walkingToSpot && !MapTravel.isMoving && !isDead()) {
                        if (TileMap.mapId != GameChar.myChar().gender + 21) {
                            MapTravel.goTo(savedPos[0]);
                        } else if (GameScreen.getInstance().magicTree.level != 0) {
                            if (System.currentTimeMillis() - timers[2] > 300L) {
                                Service.getInstance().pickItem(-1);

                                boolean needBeans = false;
                                if (!GameScreen.getInstance().magicTree.isUpgrading) {
                                    int beanQty = 0;
                                    for (int i = 0; i < GameChar.myChar().boxItems.length; i++) {
                                        Item item = GameChar.myChar().boxItems[i];
                                        if (item != null && item.template.type == 6) beanQty += item.quantity;
                                    }
                                    if (GameScreen.getInstance().magicTree.currentPeas > 0
                                            && (GameScreen.beanCount < (GameChar.myChar().gender == 1 ? 20 : 10) || beanQty < 20))
                                        needBeans = true;
                                }

                                if (needBeans && countEmptySlots() > 0) {
                                    peasBeforeHarvest = GameScreen.getInstance().magicTree.currentPeas;
                                    Service.getInstance().openMenu(4);
                                    Service.getInstance().confirmMenu(4, 0, 0);
                                }
                                timers[2] = System.currentTimeMillis();
                            }
                            if (GameChar.myChar().hp == GameChar.myChar().maxHp
                                    && (peasBeforeHarvest == 0 || GameScreen.getInstance().magicTree.currentPeas < peasBeforeHarvest)) {
                                peasBeforeHarvest = 0;
                                MapTravel.goTo(savedPos[0]);
                            }
                        }
                    }

                    // Main combat loop
                    if (!walkingToSpot && !teleporting) {
                        if (TileMap.mapId != savedPos[0]) { walkingToSpot = true; }
                        else {
                            // Equipment filter: leave for map gender + 24 when a low-grade item is in the bag
                            if (filterEqm && GameChar.myChar().task.index >= 6 && main.GameCanvas.gameTick % 100 == 0
                                    && countEmptySlots() < 3) {
                                boolean lowGrade = false;
                                for (int i = GameChar.myChar().bagItems.length - 1; i >= 0; i--) {
                                    Item item = GameChar.myChar().bagItems[i];
                                    if (item != null && item.template.type <= 4 && item.template.id <= 187
                                            && item.options.length <= 2) {
                                        lowGrade = true; break;
                                    }
                                }
                                if (lowGrade) {
                                    teleporting = true;
                                    if (GameChar.myChar().mobFocus != null) {
                                        savedPos[2] = GameChar.myChar().mobFocus.x;
                                        savedPos[3] = GameChar.myChar().mobFocus.y;
                                    } else {
                                        savedPos[2] = GameChar.myChar().cx;
                                        savedPos[3] = GameChar.myChar().cy;
                                    }
                                    MapTravel.goTo(GameChar.myChar().gender + 24);
                                    new Thread(new EquipFilterTask()).start();
                                    break botTick;
                                }
                            }

                            // HP or KI below threshold
                            if (((GameChar.myChar().hp * 100 / GameChar.myChar().maxHp) < hpThreshold
                                    || (GameChar.myChar().mp * 100 / GameChar.myChar().maxMp) < kiThreshold)
                                    && !GameChar.myChar().isFrozen && !GameChar.myChar().isLocked
                                    && GameChar.myChar().freezeTime <= 0) {
                                if (System.currentTimeMillis() - lastBeanTime > 10000L && GameChar.myChar().canUseItem()) {
                                    if (!hideEffects) {
                                        EffectManager.addEffect(11, GameChar.myChar(), 5);
                                        EffectManager.addEffect(104, GameChar.myChar(), 4);
                                    }
                                    lastBeanTime = System.currentTimeMillis();
                                }
                            }

                            useStaminaItem();

                            // Item pickup
                            if (GameChar.myChar().itemFocus == null) {
                                if (GameChar.myChar().mobFocus == null) pickNearestDrop();
                            } else {
                                if (MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, GameChar.myChar().itemFocus.x,
                                        findGroundY(GameChar.myChar().itemFocus.x, GameChar.myChar().itemFocus.y)) <= 48) {
                                    pickItem(GameChar.myChar().itemFocus); break botTick;
                                }
                                moveTo(GameChar.myChar().itemFocus.x,
                                        findGroundY(GameChar.myChar().itemFocus.x, GameChar.myChar().itemFocus.y));
                            }

                            // Attack target
                            if (GameChar.myChar().mobFocus != null) {
                                if (GameChar.myChar().mobFocus.isDisable || GameChar.myChar().mobFocus.status == 0
                                        || GameChar.myChar().mobFocus.status == 1
                                        || !matchesFlag(GameChar.myChar().mobFocus.kind)) {
                                    GameChar.myChar().mobFocus = null;
                                } else {
                                    if (Math.abs(GameChar.myChar().cx - GameChar.myChar().mobFocus.x) > GameChar.myChar().mySkill.range
                                            || Math.abs(GameChar.myChar().cy - GameChar.myChar().mobFocus.y) > GameChar.myChar().mySkill.range + 24) {
                                        if (teleAtk || GameScreen.canTeleport) {
                                            moveTo(GameChar.myChar().mobFocus.x, GameChar.myChar().mobFocus.y);
                                        } else if (GameChar.myChar().movePoint == null) {
                                            GameChar.myChar().movePoint = new MovePoint(GameChar.myChar().mobFocus.x,
                                                    GameChar.myChar().mobFocus.y);
                                        }
                                    } else {
                                        if (System.currentTimeMillis() - GameChar.myChar().mySkill.lastUseTime
                                                >= GameChar.myChar().mySkill.coolDown + 120L) {
                                            if ((teleAtk || GameScreen.canTeleport) && System.currentTimeMillis() - lastTeleAttackTime > 1000L
                                                    && !TileMap.tileTypeAt(GameChar.myChar().cx, GameChar.myChar().cy, 2)) {
                                                Service.getInstance().sendMove(GameChar.myChar().cx, GameChar.myChar().cy + 12);
                                                Service.getInstance().sendMove(GameChar.myChar().cx, GameChar.myChar().cy - 12);
                                                lastTeleAttackTime = System.currentTimeMillis();
                                            }
                                            MyVector enemies = new MyVector(null);
                                            enemies.addElement(GameChar.myChar().mobFocus);
                                            Service.getInstance().sendAttack(enemies, new MyVector(null), 1);
                                            if (!hideEffects) {
                                                GameChar.myChar().setSkillPaint(GameScreen.skillPaints[GameChar.myChar().mySkill.templateId],
                                                        TileMap.tileTypeAt(GameChar.myChar().cx, GameChar.myChar().cy, 2) ? 0 : 1);
                                            } else {
                                                GameChar.myChar().mySkill.lastUseTime = System.currentTimeMillis();
                                                GameChar.myChar().mp -= GameChar.myChar().mySkill.manaUse;
                                                if (GameChar.myChar().mp < 0) GameChar.myChar().mp = 0;
                                            }
                                        }
                                    }
                                }
                            } else if (GameChar.myChar().itemFocus == null) {
                                Mob closestMob = null;
                                int closestDist = 10000;
                                for (int i = 0; i < GameScreen.mobs.size(); i++) {
                                    Mob mob = (Mob) GameScreen.mobs.elementAt(i);
                                    if (mob != null && mob.status != 0 && mob.status != 1 && !mob.isDisable && matchesFlag(mob.kind)) {
                                        String mobName = mob.getTemplate().name;
                                        boolean nameMatch = targetFilter.equals("") || mobName.equals(targetFilter);
                                        if (nameMatch && MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, mob.x, mob.y) < closestDist) {
                                            closestMob = mob;
                                            closestDist = MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, mob.x, mob.y);
                                        }
                                    }
                                }
                                if (closestMob != null) {
                                    if (Math.abs(GameChar.myChar().cx - closestMob.x) > GameChar.myChar().mySkill.range
                                            || Math.abs(GameChar.myChar().cy - closestMob.y) > GameChar.myChar().mySkill.range + 24) {
                                        if (teleAtk || GameScreen.canTeleport) {
                                            moveTo(closestMob.x, closestMob.y);
                                        } else {
                                            GameChar.myChar().movePoint = new MovePoint(closestMob.x, closestMob.y);
                                        }
                                    }
                                    GameChar.myChar().mobFocus = closestMob;
                                }
                            }
                        }
                    }
                }
            }

            // Auto-connect on the login screen
            if (ModSettings.isAutoConnect() && main.GameCanvas.currentScreen == main.GameCanvas.loginScreen) {
                if (main.GameCanvas.currentDialog == null) {
                    main.GameCanvas.messageDialog.setInfo(Text.pleaseWait, null, null, null);
                    main.GameCanvas.currentDialog = main.GameCanvas.messageDialog;
                    main.GameCanvas.messageDialog.isShow = true;
                }
                if (System.currentTimeMillis() - connectTime > 25000L) {
                    connectSent = false;
                    connectTime = System.currentTimeMillis() + 25000L;
                }
                if (!connectSent && System.currentTimeMillis() - connectTime > 0L) {
                    connectSent = true;
                    main.GameCanvas.connect();
                }
                if (connectSent && System.currentTimeMillis() - connectTime > 5000L && Connection.state == 2) {
                    main.GameCanvas.loginScreen.onMenuAction(3, null);
                    connectSent = false;
                    walkingToSpot = true;
                }
            }
        } catch (Exception e) { return; }
    }

    public static void refreshMenu() {
        Session.close();
        if (Connection.loggedIn)
            main.GameCanvas.loginScreen.loginAgain();
        else
            main.GameCanvas.loginScreen.showLoginForm();
    }

    public static void drawLogo(MyGraphics g) {
        if (logoImage != null) {
            g.setColor(0);
            g.fillRect(0, 0, main.GameCanvas.width, main.GameCanvas.height);
            g.drawImage(logoImage, main.GameCanvas.width / 2, main.GameCanvas.height / 2, 3);
        }
    }

    public static void drawStatus() {
        boolean gotoBase = walkingToSpot && TileMap.mapId == GameChar.myChar().gender + 21;
        boolean travelling = MapTravel.isMoving && TileMap.mapId != MapTravel.targetMapId;
        if (!gotoBase && !travelling && !teleporting)
            ModUI.showInfo(TileMap.mapName, new StringBuffer(Text.zone).append(" ").append(TileMap.zoneId).toString(), 50);
        if (commandActive && !walkingToSpot && TileMap.zoneId != savedPos[1])
            savedPos[1] = TileMap.zoneId;
    }

    // Uses item 211 or 212 (the higher one carried) when stamina runs out
    private static void useStaminaItem() {
        if (System.currentTimeMillis() - lastStaminaItemTime > 10000L
                && (short) GameChar.myChar().stamina * 100 / GameChar.myChar().maxStamina <= 0) {
            short itemId = 0;
            for (int i = 0; i < GameChar.myChar().bagItems.length; i++) {
                Item item = GameChar.myChar().bagItems[i];
                if (item != null && (item.template.id == 211 || item.template.id == 212)
                        && item.template.id > itemId)
                    itemId = item.template.id;
            }
            if (itemId != 0) {
                Service.getInstance().useItem((byte) 0, (byte) 1, (byte) -1, itemId);
                lastStaminaItemTime = System.currentTimeMillis();
            }
        }
    }

    private static boolean canStandNear(int x, int y) {
        if (TileMap.tileTypeAt(x, y, 2)) return true;
        for (int i = y; i < (TileMap.pixelHeight - 24); i++) {
            if (TileMap.tileTypeAt(x, i, 2)) return true;
        }
        return false;
    }

    public static boolean stepRight() {
        if (GameChar.myChar().movePoint != null && GameChar.myChar().movePoint.x > GameChar.myChar().cx) {
            for (int i = GameChar.myChar().cx; i < GameChar.myChar().cx + 72; i++) {
                if (TileMap.tileTypeAt(i, GameChar.myChar().cy, 8) && canStandNear(i + 36, GameChar.myChar().cy)) {
                    boolean edgeCheck = GameChar.myChar().movePoint.x < i + 24
                            && TileMap.tileAt(GameChar.myChar().movePoint.x / TileMap.size, GameChar.myChar().movePoint.y / TileMap.size) == 0;
                    if (!edgeCheck && TileMap.tileAt((i + 36) / TileMap.size,
                            (GameChar.myChar().cy - GameChar.myChar().height - 24) / TileMap.size) == 0) {
                        GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                        GameChar.myChar().cx = i + 36;
                        Service.getInstance().sendPosition();
                        if (GameChar.myChar().movePoint.x < GameChar.myChar().cx) GameChar.myChar().movePoint.x = GameChar.myChar().cx;
                        return true;
                    }
                }
            }
            for (int j = GameChar.myChar().cy - 24; j > 0; j--) {
                if (TileMap.tileTypeAt(GameChar.myChar().cx + 24, j, 2)) {
                    GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                    GameChar.myChar().cx += 24;
                    GameChar.myChar().cy = findGroundY(GameChar.myChar().cx, TileMap.alignY(j) - 24);
                    Service.getInstance().sendPosition();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean stepLeft() {
        if (GameChar.myChar().movePoint != null && GameChar.myChar().movePoint.x < GameChar.myChar().cx) {
            for (int i = GameChar.myChar().cx; i > GameChar.myChar().cx - 72; i--) {
                if (TileMap.tileTypeAt(i, GameChar.myChar().cy, 4) && canStandNear(i - 36, GameChar.myChar().cy)) {
                    boolean edgeCheck = GameChar.myChar().movePoint.x > i - 24
                            && TileMap.tileAt(GameChar.myChar().movePoint.x / TileMap.size, GameChar.myChar().movePoint.y / TileMap.size) == 0;
                    if (!edgeCheck && TileMap.tileAt((i - 36) / TileMap.size,
                            (GameChar.myChar().cy - GameChar.myChar().height - 24) / TileMap.size) == 0) {
                        GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                        GameChar.myChar().cx = i - 36;
                        Service.getInstance().sendPosition();
                        if (GameChar.myChar().movePoint.x > GameChar.myChar().cx) GameChar.myChar().movePoint.x = GameChar.myChar().cx;
                        return true;
                    }
                }
            }
            for (int j = GameChar.myChar().cy - 24; j > 0; j--) {
                if (TileMap.tileTypeAt(GameChar.myChar().cx - 24, j, 2)) {
                    GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                    GameChar.myChar().cx -= 24;
                    GameChar.myChar().cy = findGroundY(GameChar.myChar().cx, TileMap.alignY(j) - 24);
                    Service.getInstance().sendPosition();
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean stepUp() {
        if (GameChar.myChar().movePoint != null && GameChar.myChar().movePoint.y < GameChar.myChar().cy) {
            for (int j = GameChar.myChar().cy - 24; j > 0; j--) {
                if (TileMap.tileTypeAt(GameChar.myChar().cx, j, 2)
                        && TileMap.tileAt(GameChar.myChar().cx / TileMap.size,
                                (TileMap.alignY(j) - GameChar.myChar().height - 24) / TileMap.size) == 0) {
                    GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                    GameChar.myChar().cy = findGroundY(GameChar.myChar().cx, TileMap.alignY(j) - 24);
                    Service.getInstance().sendPosition();
                    if (GameChar.myChar().movePoint.y > GameChar.myChar().cy) GameChar.myChar().movePoint.y = GameChar.myChar().cy;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean stepDown() {
        for (int j = GameChar.myChar().cy; j < TileMap.pixelHeight; j++) {
            if (TileMap.tileTypeAt(GameChar.myChar().cx, j, 8192)
                    && findGroundY(GameChar.myChar().cx, j + GameChar.myChar().height + 24) > j + GameChar.myChar().height + 24) {
                if (TileMap.tileAt(GameChar.myChar().cx / TileMap.size, (j + 24) / TileMap.size) == 0) {
                    GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
                    GameChar.myChar().cy = j + GameChar.myChar().height + 24;
                    Service.getInstance().sendPosition();
                    if (GameChar.myChar().movePoint.y < GameChar.myChar().cy) GameChar.myChar().movePoint.y = GameChar.myChar().cy;
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDead() {
        return GameChar.myChar().state == 5 || GameChar.myChar().state == 14
                || GameChar.myChar().hp <= 0;
    }

    private void pickNearestDrop() {
        ItemMap bestDrop = null;
        int bestDist = findDistance;
        for (int i = 0; i < GameScreen.itemMaps.size(); i++) {
            ItemMap drop = (ItemMap) GameScreen.itemMaps.elementAt(i);
            if (drop == null) continue;
            // Bag almost full: only stackable items that fit an existing stack
            if (countEmptySlots() <= 2 && drop.template.type != 9 && drop.template.type != 27
                    && drop.template.type != 34) {
                if (!drop.template.stackable && drop.template.type != 12) continue;
                short itemId = drop.template.id;
                boolean hasDuplicate = false;
                for (int i2 = 0; i2 < GameChar.myChar().bagItems.length; i2++) {
                    Item item = GameChar.myChar().bagItems[i2];
                    if (item != null && item.template.id == itemId && item.quantity < 99) {
                        hasDuplicate = true; break;
                    }
                }
                if (!hasDuplicate) continue;
            }
            if ((findDistance != 0 || bestDrop != null) && MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, drop.x, drop.y) >= bestDist) continue;
            if (isRecentlyTargeted(drop)) continue;
            if (drop.template.type == 27
                    || (pickFlags[0] && drop.template.type <= 4)
                    || (pickFlags[1] && drop.template.type == 8)
                    || (pickFlags[2] && drop.template.type == 9)
                    || (pickFlags[3] && drop.template.type == 34)
                    || (pickFlags[4] && drop.template.type == 12)) {
                bestDrop = drop;
                bestDist = MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, drop.x, drop.y);
            }
        }
        if (bestDrop != null) {
            if (MathUtil.distance(GameChar.myChar().cx, GameChar.myChar().cy, bestDrop.x, findGroundY(bestDrop.x, bestDrop.y)) > 48)
                moveTo(bestDrop.x, findGroundY(bestDrop.x, bestDrop.y));
            GameChar.myChar().itemFocus = bestDrop;
        }
    }

    private static int countEmptySlots() {
        int count = 0;
        for (int i = GameChar.myChar().bagItems.length - 1; i >= 0; i--) {
            if (GameChar.myChar().bagItems[i] == null) count++;
        }
        return count;
    }

    private static boolean isRecentlyTargeted(ItemMap drop) {
        for (int i = 0; i < 15; i++) {
            if (recentTargetIds[i] == drop.id
                    && System.currentTimeMillis() - recentTargetTimes[i] <= 50000L) {
                return true;
            }
        }
        return false;
    }

    private static void pickItem(ItemMap drop) {
        if (!isRecentlyTargeted(drop)) {
            for (int i = 13; i >= 0; i--) {
                recentTargetIds[i + 1] = recentTargetIds[i];
                recentTargetTimes[i + 1] = recentTargetTimes[i];
            }
            recentTargetIds[0] = drop.id;
            recentTargetTimes[0] = System.currentTimeMillis();
            pickTries = 0;
        }
        if (System.currentTimeMillis() - lastSendTime > 300L) {
            if (pickTries >= 5) {
                pickTries = 0;
                GameChar.myChar().itemFocus = null;
                return;
            }
            Service.getInstance().pickItem(drop.id);
            lastSendTime = System.currentTimeMillis();
            pickTries++;
        }
    }

    private static boolean matchesFlag(byte kind) {
        for (int i = 0; i <= 1; i++) {
            if (mobKindFlags[i] && kind == i) return true;
        }
        return false;
    }

    public static int findGroundY(int x, int startY) {
        if (!TileMap.tileTypeAt(x, startY, 2)) {
            for (int y = startY; y < (TileMap.pixelHeight - 24); y++) {
                if (TileMap.tileTypeAt(x, y, 2)) return y;
            }
        }
        return startY;
    }

    public static void moveTo(int targetX, int targetY) {
        if (GameChar.myChar().state == 16 || (targetX == GameChar.myChar().cx && targetY == GameChar.myChar().cy)) return;
        GameChar.myChar().savePrevPos(GameChar.myChar().cx, GameChar.myChar().cy);
        if (GameScreen.canTeleport || (!MapTravel.isMoving && Math.abs(targetX - GameChar.myChar().cx) <= 236)) {
            Service.getInstance().sendMove(targetX, targetY);
        } else {
            Service.getInstance().sendMove(targetX, targetY);
            Service.getInstance().sendMove(targetX, findGroundY(targetX, targetY) + 12);
            Service.getInstance().sendMove(targetX, targetY);
        }
        GameChar.myChar().targetX = targetX;
        GameChar.myChar().cx = targetX;
        GameChar.myChar().targetY = targetY;
        GameChar.myChar().cy = targetY;
    }

    // ── GameInputHandler ──────────────────────────────────────────────────

    public final void onKey(int cmdId) {
        if (subMenuOpen) {
            int selectedKey = getIndexFromLabel(cmdId);
            if (selectedKey >= 0) {
                if (commandActive) commandActive = false;
                pendingTarget = selectedKey;
                return;
            }
            int areaCount = selectedKey == -7 ? ModUI.earthMaps.length :
                    selectedKey == -6 ? ModUI.namekMaps.length :
                    selectedKey == -5 ? ModUI.xaydaMaps.length :
                    selectedKey == -4 ? ModUI.fideMaps.length :
                    selectedKey == -3 ? ModUI.yardratMaps.length :
                    selectedKey == -2 ? ModUI.futureMaps.length :
                    ModUI.coldMaps.length;
            int[] areaIds = selectedKey == -7 ? ModUI.earthMaps :
                    selectedKey == -6 ? ModUI.namekMaps :
                    selectedKey == -5 ? ModUI.xaydaMaps :
                    selectedKey == -4 ? ModUI.fideMaps :
                    selectedKey == -3 ? ModUI.yardratMaps :
                    selectedKey == -2 ? ModUI.futureMaps :
                    ModUI.coldMaps;
            subMenuOpen = true;
            main.GameCanvas.panel.names = new String[areaCount];
            main.GameCanvas.panel.values = new String[areaCount];
            for (int i = 0; i < areaCount; i++) {
                main.GameCanvas.panel.names[i] = TileMap.mapNames[areaIds[i]];
                main.GameCanvas.panel.values[i] = String.valueOf(areaIds[i]);
            }
            main.GameCanvas.panel.refresh();
            main.GameCanvas.panel.show();
            return;
        }
        switch (cmdId) {
            case 0:
                main.GameCanvas.panel.openInput(menuLabels[0], promptText, 2); break;
            case 1:
                main.GameCanvas.panel.openInput(menuLabels[1], promptText, 2); break;
            case 2:
                mobKindFlags[0] = !mobKindFlags[0];
                Rms.saveInt("NM", mobKindFlags[0] ? 1 : 0); break;
            case 3:
                mobKindFlags[1] = !mobKindFlags[1];
                Rms.saveInt("SP", mobKindFlags[1] ? 1 : 0); break;
            case 4:
                filterEqm = !filterEqm;
                Rms.saveInt("eqmFilter", filterEqm ? 1 : 0); break;
            case 5:
                pickFlags[0] = !pickFlags[0];
                Rms.saveInt("pickEqm", pickFlags[0] ? 1 : 0); break;
            case 6:
                pickFlags[1] = !pickFlags[1];
                Rms.saveInt("pickQuest", pickFlags[1] ? 1 : 0); break;
            case 7:
                pickFlags[2] = !pickFlags[2];
                Rms.saveInt("pickGold", pickFlags[2] ? 1 : 0); break;
            case 8:
                pickFlags[3] = !pickFlags[3];
                Rms.saveInt("pickRuby", pickFlags[3] ? 1 : 0); break;
            case 9:
                pickFlags[4] = !pickFlags[4];
                Rms.saveInt("pickDB", pickFlags[4] ? 1 : 0); break;
            case 10:
                reZone = !reZone;
                Rms.saveInt("reZone", reZone ? 1 : 0); break;
            case 11:
                hideEffects = !hideEffects;
                Rms.saveInt("hideEffSkill", hideEffects ? 1 : 0); break;
            case 12:
                paintTile = !paintTile;
                Rms.saveInt("paintTile", paintTile ? 1 : 0);
                main.GameCanvas.messageDialog.setInfo(Text.restartConfirm, new Command(Text.ok, main.GameCanvas.instance, 8885, null), null, new Command(Text.cancel, this, 7, null));
                main.GameCanvas.currentDialog = main.GameCanvas.messageDialog;
                break;
            case 13:
                teleAtk = !teleAtk;
                Rms.saveInt("teleAtk", teleAtk ? 1 : 0); break;
            case 14:
                main.GameCanvas.panel.openInput(menuLabels[14], new StringBuffer(promptText).append(" (0 = Toàn map)").toString(), 4); break;
            case 15:
                main.GameCanvas.panel.openInput(menuLabels[15], promptText, 4); break;
            case 16:
                main.GameCanvas.panel.openInput(menuLabels[16], promptText, 2); break;
            case 17:
                main.GameCanvas.panel.openInput(menuLabels[17], new StringBuffer(promptText).append(" (> 1)").toString(), 2); break;
        }
    }

    public static void saveSetting(String key, String value) {
        if (key.equals(menuLabels[0])) {
            hpThreshold = Integer.parseInt(value);
            Rms.saveString("HP", value);
        } else if (key.equals(menuLabels[1])) {
            kiThreshold = Integer.parseInt(value);
            Rms.saveString("KI", value);
        } else if (key.equals(menuLabels[14])) {
            findDistance = Integer.parseInt(value);
            Rms.saveString("distanceFind", value);
        } else if (key.equals(menuLabels[15])) {
            MapTravel.delay = Long.parseLong(value);
            Rms.saveString("delay", value);
        } else if (key.equals(menuLabels[16])) {
            gameDelay = Long.parseLong(value);
            Rms.saveString("delayGame", value);
        } else if (key.equals(menuLabels[17])) {
            moveSpeed = Integer.parseInt(value) > 1 ? Integer.parseInt(value) : 2;
            Rms.saveString("cSpeed", String.valueOf(moveSpeed));
        }
        main.GameCanvas.panel.inputField.isShow = false;
        main.GameCanvas.panel.inputField.listener.onKey(0);
    }

    public static int getIndexFromLabel(int index) {
        try { return Integer.parseInt(main.GameCanvas.panel.values[index]); }
        catch (Exception e) { return index - 8; }
    }

    private static void drawToggle(MyGraphics g, GameFont font, boolean enabled, int x, int y) {
        font.drawString(g, enabled ? "Bật" : "Tắt", x, y, 2);
    }

    private static void drawPercent(MyGraphics g, int value, int x, int y) {
        GameFont.normal.drawString(g, new StringBuffer("[").append(value).append("%]").toString(), x, y, 1);
    }

    private static void drawMillis(MyGraphics g, long value, int x, int y) {
        GameFont.normal.drawString(g, new StringBuffer("[").append(value).append("milis]").toString(), x, y, 1);
    }

    public static void drawMenuItem(MyGraphics g, int index, int selectedIdx, int x, int width, int y) {
        boolean selected = index == selectedIdx;
        GameFont font = selected ? GameFont.focused : GameFont.normal;
        switch (index) {
            case 0:
                GameFont.normal.drawString(g, menuLabels[0], x + 5, y + 6, 0);
                drawPercent(g, hpThreshold, x + width - 5, y + 6);
                break;
            case 1:
                GameFont.normal.drawString(g, menuLabels[1], x + 5, y + 6, 0);
                drawPercent(g, kiThreshold, x + width - 5, y + 6);
                break;
            case 2:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, mobKindFlags[0], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[2], x + 5, y + 6, 0);
                break;
            case 3:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, mobKindFlags[1], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[3], x + 5, y + 6, 0);
                break;
            case 4:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, filterEqm, x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[4], x + 5, y + 6, 0);
                break;
            case 5:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, pickFlags[0], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[5], x + 5, y + 6, 0);
                break;
            case 6:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, pickFlags[1], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[6], x + 5, y + 6, 0);
                break;
            case 7:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, pickFlags[2], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[7], x + 5, y + 6, 0);
                break;
            case 8:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, pickFlags[3], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[8], x + 5, y + 6, 0);
                break;
            case 9:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, pickFlags[4], x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[9], x + 5, y + 6, 0);
                break;
            case 10:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, reZone, x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[10], x + 5, y + 6, 0);
                break;
            case 11:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, hideEffects, x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[11], x + 5, y + 6, 0);
                break;
            case 12:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, paintTile, x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[12], x + 5, y + 6, 0);
                break;
            case 13:
                g.drawImage(selected ? GameScreen.buttonFocusImage : GameScreen.buttonImage, x + width - 5, y + 2, GraphicsUtil.TOP_RIGHT);
                drawToggle(g, font, teleAtk, x + width - 22, y + 7);
                GameFont.normal.drawString(g, menuLabels[13], x + 5, y + 6, 0);
                break;
            case 14:
                GameFont.normal.drawString(g, menuLabels[14], x + 5, y + 6, 0);
                GameFont.normal.drawString(g, findDistance > 0
                        ? new StringBuffer("[").append(findDistance).append("pixel]").toString()
                        : "[Toàn map]", x + width - 5, y + 6, 1);
                break;
            case 15:
                GameFont.normal.drawString(g, menuLabels[15], x + 5, y + 6, 0);
                drawMillis(g, MapTravel.delay, x + width - 5, y + 6);
                break;
            case 16:
                GameFont.normal.drawString(g, menuLabels[16], x + 5, y + 6, 0);
                drawMillis(g, gameDelay, x + width - 5, y + 6);
                break;
            case 17:
                GameFont.normal.drawString(g, menuLabels[17], x + 5, y + 6, 0);
                GameFont.normal.drawString(g, new StringBuffer("[").append(moveSpeed).append("]").toString(), x + width - 5, y + 6, 1);
                break;
        }
    }

    public final void onMenuAction(int actionType, Object param) {
        switch (actionType) {
            case 1:
                main.GameCanvas.panel.showSettings();
                main.GameCanvas.panel.show();
                break;
            case 2:
                ModUI.close();
                subMenuOpen = true;
                main.GameCanvas.panel.names = new String[8];
                main.GameCanvas.panel.values = new String[8];
                main.GameCanvas.panel.names[0] = "Về nhà"; main.GameCanvas.panel.values[0] = String.valueOf(GameChar.myChar().gender + 21);
                main.GameCanvas.panel.names[1] = "Trái Đất"; main.GameCanvas.panel.values[1] = "Chọn địa điểm tới Trái Đất";
                main.GameCanvas.panel.names[2] = "Namếc"; main.GameCanvas.panel.values[2] = "Chọn địa điểm tới Namếc";
                main.GameCanvas.panel.names[3] = "Xayda"; main.GameCanvas.panel.values[3] = "Chọn địa điểm tới Xayda";
                main.GameCanvas.panel.names[4] = "Fide"; main.GameCanvas.panel.values[4] = "Chọn địa điểm tới hành tinh Fide";
                main.GameCanvas.panel.names[5] = "Yardrat"; main.GameCanvas.panel.values[5] = "Chọn địa điểm tới hành tinh Yardrat";
                main.GameCanvas.panel.names[6] = "Tương lai"; main.GameCanvas.panel.values[6] = "Chọn địa điểm tới Tương lai";
                main.GameCanvas.panel.names[7] = "Cold"; main.GameCanvas.panel.values[7] = "Chọn địa điểm tới hành tinh Cold";
                main.GameCanvas.panel.refresh();
                main.GameCanvas.panel.show();
                break;
            case 3:
                if (commandActive) {
                    commandActive = false;
                    GameScreen.info.addInfo("Sát thủ lệnh đã vô hiệu hoá", 0);
                } else {
                    ModUI.close();
                    MyVector menu = new MyVector(null);
                    menu.addElement(new Command("Tất cả", this, 6, ""));
                    MyVector names = new MyVector(null);
                    for (int i = 0; i < GameScreen.mobs.size(); i++) {
                        Mob m = (Mob) GameScreen.mobs.elementAt(i);
                        if (!m.isDisable && !names.contains(m.getTemplate().name))
                            names.addElement(m.getTemplate().name);
                    }
                    for (int i = 0; i < names.size(); i++) {
                        String n = (String) names.elementAt(i);
                        menu.addElement(new Command(n, this, 6, n));
                    }
                    main.GameCanvas.menu.startMenu(menu);
                }
                break;
            case 4:
                main.GameCanvas.panel.showBox();
                main.GameCanvas.panel.show();
                if (TileMap.mapId != GameChar.myChar().gender + 21) {
                    GameScreen.info.addInfo("Bạn không thể cất hoặc lấy vật phẩm tại đây", 0);
                    return;
                }
                break;
            case 5:
                subMenuOpen = false;
                main.GameCanvas.panel.refresh();
                main.GameCanvas.panel.show();
                break;
            case 6:
                targetFilter = (String) param;
                if (GameChar.myChar().isFocusLocked && GameChar.myChar().charFocus != null) {
                    if (!main.GameCanvas.menu.isShowing) GameChar.lastFocus = null;
                    GameChar.myChar().charFocus = null;
                }
                GameChar.myChar().npcFocus = null;
                GameChar.myChar().itemFocus = null;
                GameChar.myChar().mobFocus = null;
                savedPos[0] = TileMap.mapId;
                savedPos[1] = TileMap.zoneId;
                savedPos[2] = GameChar.myChar().cx;
                savedPos[3] = GameChar.myChar().cy;
                commandActive = true;
                GameScreen.info.addInfo("Sát thủ lệnh đã kích hoạt", 0);
                break;
            case 7:
                paintTile = !paintTile;
                Rms.saveInt("paintTile", paintTile ? 1 : 0);
                ModUI.refresh();
                main.GameCanvas.currentDialog = null;
                break;
            case 8:
                ModSettings owner = ModSettings.getInstance();
                ModLog.print(new StringBuffer("Menu mod by ").append(ModSettings.author).toString());
                MyVector menu = new MyVector("menuV2");
                menu.addElement(new Command(
                        new StringBuffer("Hiển thị\n").append(ModDisplay.visible ? "Bật" : "Tắt").toString(),
                        owner, 5, null));
                menu.addElement(new Command(
                        new StringBuffer("Tự động\nđổi khu\n").append(ModSettings.autoChangeZone ? "Bật" : "Tắt").toString(),
                        owner, 2, null));
                menu.addElement(new Command("Chức năng\nĐệ Tử", owner, 24, null));
                menu.addElement(new Command("Cài đặt\nTĐLT", owner, 6, null));
                menu.addElement(new Command("Tự dùng\nitem", owner, 14, null));
                menu.addElement(new Command(
                        new StringBuffer("Goback\n").append(ModSettings.stateText(ModSettings.goBack)).toString(),
                        owner, 19, null));
                menu.addElement(new Command(
                        new StringBuffer("Đổi nền\n").append(ModSettings.stateText(ModSettings.changeBackground)).toString(),
                        owner, 8, null));
                menu.addElement(new Command(
                        new StringBuffer("Tự\nkết nối\n").append(ModSettings.stateText(ModSettings.autoConnect)).toString(),
                        owner, 31, null));
                main.GameCanvas.menu.startMenu(menu);
                break;
        }
    }

    // persisted settings, with defaults for keys never saved
    public static boolean loadBool(String key) {
        byte[] data = Rms.loadData(key);
        if (data == null) return key.equals("NM") || key.equals("pickRuby") || key.equals("lowGraphic");
        return data[0] != 0;
    }

    public static int loadInt(String key) {
        String data = Rms.loadString(key);
        if (data == null) return key.equals("delayGame") ? 40 : key.equals("cSpeed") ? 8 : 0;
        return Integer.parseInt(data);
    }

    public static String loadString(String key) {
        String data = Rms.loadString(key);
        if (data == null && key.equals(ModInfo.tag)) return modTag;
        return data;
    }
}
