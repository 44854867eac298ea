/*
 * Process-wide singleton keeping transfer items and registered DownloadActivity instances; message
 * 100, handled on the main looper, pushes the items to every activity, and any other code is
 * declined by returning false.
 */
package transfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fongmi.android.tv.ui.activity.DownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferManager implements Handler.Callback {

    private static final TransferManager instance = new TransferManager();

    public Object player;
    public final List items = new ArrayList();
    public final List<DownloadActivity> activities = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public static TransferManager get() {
        return instance;
    }

    /** 100: hands a copy of the items to each activity. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 100) return false;
        // Each activity gets its own shallow ArrayList copy, so later changes to items do not
        // alter lists already handed out.
        for (DownloadActivity a : activities) a.onDownloadInfos(new ArrayList(items));
        return true;
    }
}
