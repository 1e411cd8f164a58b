// Stands in for the game client's Panel: the side panel (settings, box, lists) and its input field. Nothing is laid
// out here: the start draws its rows.
package unnamed;

public class Panel implements GameInputHandler {
    public String[] names;
    public String[] values;
    public boolean isShow;
    public InputField inputField = new InputField();

    public void show() {
        isShow = true;
    }

    public void refresh() {
    }

    public void showSettings() {
    }

    public void showBox() {
    }

    public void openInput(String title, String prompt, int type) {
        inputField.title = title;
        inputField.listener = this;
        inputField.isShow = true;
        System.out.println(new StringBuffer("input: ").append(title).append(" - ").append(prompt).toString());
    }

    public void onKey(int key) {
    }

    public void onMenuAction(int action, Object param) {
    }
}
