/*
 * Holds an adapter and the current item index, and setCurrentItem only stores the index.
 */
package paging;

public class PagerView {
    public PageAdapter adapter;
    public int currentItem;

    public PageAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }
}
