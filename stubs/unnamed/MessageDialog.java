// Stands in for the game client's MessageDialog: a text and its left, center and right buttons.
package unnamed;

public class MessageDialog {
    public boolean isShow;
    public String text;
    public Command left;
    public Command center;
    public Command right;

    public void setInfo(String text, Command left, Command center, Command right) {
        this.text = text;
        this.left = left;
        this.center = center;
        this.right = right;
        System.out.println(new StringBuffer("dialog: ").append(text).toString());
    }
}
