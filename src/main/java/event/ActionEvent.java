package event;

/**
 * Defines the action strings for the previous, pause, play and next commands.
 */
public class ActionEvent {
    public static final String PREV = "com.kxsj.android.tv.action.PREV";
    public static final String PAUSE = "com.kxsj.android.tv.action.PAUSE";
    public static final String PLAY = "com.kxsj.android.tv.action.PLAY";
    public static final String NEXT = "com.kxsj.android.tv.action.NEXT";
}
