/*
 * Holds a category binding, its type adapter and the latest result; selectPage moves the binding's
 * pager to the given page index.
 */
package ui;

import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.ui.adapter.TypeAdapter;

public class CategoryFragment {
    public final views.CategoryBinding binding;
    public final TypeAdapter typeAdapter;
    public Result result;

    public CategoryFragment(views.CategoryBinding binding, TypeAdapter typeAdapter) {
        this.binding = binding;
        this.typeAdapter = typeAdapter;
    }

    public void selectPage(int position) {
        binding.pager.setCurrentItem(position);
    }
}
