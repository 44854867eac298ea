/*
 * Keeps the most recent Result passed to onResult, replacing any earlier one.
 */
package ui;

import com.fongmi.android.tv.bean.Result;

public class ResultFragment {
    public Result result;

    public void onResult(Result result) {
        this.result = result;
    }
}
