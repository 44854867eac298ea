/*
 * Groups the views a CategoryFragment drives: the pager, the more and empty views, and the
 * progress holder, all fixed at construction.
 */
package views;

import android.view.View;

public class CategoryBinding {
    public final paging.PagerView pager;
    public final View more;
    public final common.ComponentHolder progress;
    public final View empty;

    public CategoryBinding(paging.PagerView pager, View more, common.ComponentHolder progress, View empty) {
        this.pager = pager;
        this.more = more;
        this.progress = progress;
        this.empty = empty;
    }
}
