/*
 * Finds child views by id and caches them in a SparseArray stored as the parent view's tag. Once a
 * view is found, later calls for the same id return the cached view without calling findViewById.
 */
package cn.teltanex.storeboss.order.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtils {

    /**
     * 用法:例如:有一个控件是gif_map ,获取方法 ImageView gif_map ; gif_map =
     * ViewHolderUtils.<ImageView>getChildView(convertView, R.id.gif_map);
     * @return  获得的子视图
     */
    public static <T extends View> T getChildView(View view, int resId) {
        // The tag must be unset or already this SparseArray; any other tag object makes this cast
        // throw ClassCastException.
        SparseArray<View> vews = (SparseArray<View>) view.getTag();
        if (vews == null) {
            vews = new SparseArray<View>();
            view.setTag(vews);
        }
        View child = vews.get(resId);
        if (child == null) {
            child = view.findViewById(resId);
            vews.put(resId, child);
        }
        return (T) child;
    }
}
