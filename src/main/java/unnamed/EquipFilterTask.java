package unnamed;

// at the station, sells the low-grade equipment that AutoBot's update found, then lets the bot go back
public final class EquipFilterTask implements Runnable {
    public void run() {
        try {
            while (MapTravel.isMoving) Thread.sleep(100L);
        } catch (InterruptedException e) {
        }
        if (TileMap.mapId == GameChar.myChar().gender + 24) {
            Item[] bag = GameChar.myChar().bagItems;
            for (int i = 0; i < bag.length; i++) {
                if (bag[i] != null && bag[i].template.type <= 4 && bag[i].template.id <= 187
                        && bag[i].options.length <= 2)
                    Service.getInstance().sellItem(i);
            }
        }
        AutoBot.teleporting = false;
    }
}
