/*
 * Screen that saves every default shared preference to prefs.json in the folder ErrorReporter.get
 * returns, and loads them back. onCreate shows the stored mode, wires BackupModeClickListener
 * codes 0, 1 and 2 to the mode label, the backup button and the restore button, then queues a
 * TaskRunner with code 27 on App.execute. backup writes each preference as a two-element JSON
 * array of type tag and value; restore reads that array form back and picks the editor put by the
 * tag, so both methods must agree on the tag strings.
 */
package settings.backup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.kxsj.android.tv.R;

import errors.ErrorReporter;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import task.TaskRunner;

import util.PrefsHelper;

public class BackupSettingsActivity extends Activity {

    public String[] modes;
    public Views views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        // Names are indexed by the stored backup_mode value, so the array needs at least two
        // entries for the default of 1.
        modes = getResources().getStringArray(R.array.backup_mode);
        views = new Views(findViewById(R.id.mode), findViewById(R.id.size));
        showMode();
        views.modeText.setOnClickListener(new BackupModeClickListener(this, 0));
        findViewById(R.id.backup).setOnClickListener(new BackupModeClickListener(this, 1));
        findViewById(R.id.restore).setOnClickListener(new BackupModeClickListener(this, 2));
        App.execute(new TaskRunner(this, 27));
    }

    /**
     * Falls back to index 1 when backup_mode was never stored; a stored value outside the array's
     * range throws.
     */
    private void showMode() {
        ((TextView) views.modeText).setText(modes[PrefsHelper.getInt("backup_mode", 1)]);
    }

    /** Writes the preferences to prefs.json in the backup folder, then sizes the folder. */
    public void backup() {
        File dir = ErrorReporter.get();
        // Creates the folder when missing, because the FileWriter below cannot create parent
        // folders.
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "prefs.json"))) {
            JSONObject json = new JSONObject();
            // Each entry becomes key: [tag, value]; for example an int 3 is written as ["Integer",
            // 3].
            for (Map.Entry<String, ?> e : PrefsHelper.get().getAll().entrySet()) {
                Object v = e.getValue();
                // Set values get the literal tag Set, which restore checks for, instead of their
                // concrete class name, and their elements are copied into a JSONArray.
                boolean set = v instanceof Set;
                json.put(e.getKey(), new JSONArray().put(set ? "Set" : v.getClass().getSimpleName()).put(set ? new JSONArray((Set<?>) v) : v));
            }
            w.write(json.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Runs even when writing failed, because the exception is caught above.
        App.execute(new TaskRunner(this, 27));
    }

    public void restore() {
        File f = new File(ErrorReporter.get(), "prefs.json");
        // The whole file is read into one buffer sized from its length; a missing file reports
        // length 0 and the open below throws, which is caught.
        byte[] b = new byte[(int) f.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            in.readFully(b);
            JSONObject json = new JSONObject(new String(b, "UTF-8"));
            SharedPreferences.Editor editor = PrefsHelper.get().edit();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray v = json.getJSONArray(key);
                // Index 0 holds the tag written by backup and index 1 the value.
                String type = v.getString(0);
                // Unknown tags, including String, fall through to putString; a Float comes back
                // from JSON as a double and is narrowed.
                if (type.equals("Integer")) editor.putInt(key, v.getInt(1));
                else if (type.equals("Long")) editor.putLong(key, v.getLong(1));
                else if (type.equals("Float")) editor.putFloat(key, (float) v.getDouble(1));
                else if (type.equals("Boolean")) editor.putBoolean(key, v.getBoolean(1));
                else if (type.equals("Set")) {
                    JSONArray items = v.getJSONArray(1);
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < items.length(); i++) set.add(items.getString(i));
                    editor.putStringSet(key, set);
                } else editor.putString(key, v.getString(1));
            }
            // commit writes synchronously; preferences absent from the file keep their values
            // because the editor is never cleared. The mode label is refreshed afterwards to show
            // the restored backup_mode.
            editor.commit();
            showMode();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the mode label and the size text view looked up in onCreate.
     */
    public static final class Views {

        public final View modeText;
        public final TextView sizeText;

        public Views(View modeText, TextView sizeText) {
            this.modeText = modeText;
            this.sizeText = sizeText;
        }
    }
}
