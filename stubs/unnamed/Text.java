// Stands in for the game client's Text: the few strings that AutoBot shows.
package unnamed;

public class Text {
    public static String zone = "Khu";
    public static String restartConfirm = "Khởi động lại trò chơi để áp dụng?";
    public static String pleaseWait = "Vui lòng chờ...";
    public static String ok = "Đồng ý";
    public static String cancel = "Hủy";
}
