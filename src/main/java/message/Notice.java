/*
 * Holds a fixed message text together with three int values: type, arg1 and arg2.
 */
package message;

public class Notice {

    public final String text;
    public final int type, arg1, arg2;

    public Notice(String text, int type, int arg1, int arg2) {
        this.text = text;
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
