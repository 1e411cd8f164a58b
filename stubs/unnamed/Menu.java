// Stands in for the game client's Menu: the open list of commands, printed with their numbers.
package unnamed;

public class Menu {
    public boolean isShowing;
    public MyVector items;

    public void startMenu(MyVector items) {
        this.items = items;
        isShowing = true;
        for (int i = 0; i < items.size(); i++)
            System.out.println(new StringBuffer("menu ").append(i).append(": ")
                    .append(((Command) items.elementAt(i)).caption.replace('\n', ' ')).toString());
    }
}
