/*
 * Holds a DataSetObservable for observers, plus one pager observer stored on its own.
 */
package paging;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public class PageAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver pagerObserver;
}
