// Stands in for the game client's InfoBar: records and prints the messages that it would show.
package unnamed;

public class InfoBar {
    public MyVector messages = new MyVector(null);

    public void addInfo(String text, int type) {
        messages.addElement(text);
        System.out.println(new StringBuffer("info: ").append(text).toString());
    }
}
