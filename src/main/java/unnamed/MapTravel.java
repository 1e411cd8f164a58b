package unnamed;

// travels map by map to a target, on its own thread
public final class MapTravel implements Runnable {
    public static boolean isMoving;
    public static int targetMapId;
    public static long delay = AutoBot.loadInt("delay");

    public static void goTo(int mapId) {
        targetMapId = mapId;
        if (TileMap.mapId == mapId || isMoving) return;
        isMoving = true;
        new Thread(new MapTravel()).start();
    }

    public void run() {
        try {
            while (TileMap.mapId != targetMapId) {
                int from = TileMap.mapId;
                int next = nextHop(from, targetMapId);
                if (next < 0) break;
                Service.getInstance().requestChangeMap(next);
                long start = System.currentTimeMillis();
                while (TileMap.mapId == from) {
                    if (System.currentTimeMillis() - start > 10000L) return;
                    Thread.sleep(50L);
                }
                if (TileMap.mapId != targetMapId) Thread.sleep(delay);
            }
        } catch (InterruptedException e) {
        } finally {
            isMoving = false;
        }
    }

    private static int[][] planets() {
        return new int[][] { ModUI.earthMaps, ModUI.namekMaps, ModUI.xaydaMaps, ModUI.fideMaps, ModUI.yardratMaps,
                ModUI.futureMaps, ModUI.coldMaps };
    }

    // breadth-first from the target, so the map through which 'from' is reached is its next hop; -1 when none
    private static int nextHop(int from, int to) {
        int[][] planets = planets();
        int[] via = new int[256];
        int[] queue = new int[256];
        for (int i = 0; i < via.length; i++) via[i] = -1;
        int head = 0, tail = 1;
        queue[0] = to;
        via[to] = to;
        while (head < tail) {
            int map = queue[head++];
            if (map == from) return via[map];
            for (int p = 0; p < planets.length; p++) {
                for (int k = 0; k < planets[p].length; k++) {
                    if (planets[p][k] != map) continue;
                    if (k > 0) tail = visit(planets[p][k - 1], map, via, queue, tail);
                    if (k + 1 < planets[p].length) tail = visit(planets[p][k + 1], map, via, queue, tail);
                    for (int o = 0; k == 0 && o < planets.length; o++) tail = visit(planets[o][0], map, via, queue, tail);
                }
            }
        }
        return -1;
    }

    private static int visit(int map, int from, int[] via, int[] queue, int tail) {
        if (via[map] != -1) return tail;
        via[map] = from;
        queue[tail] = map;
        return tail + 1;
    }
}
