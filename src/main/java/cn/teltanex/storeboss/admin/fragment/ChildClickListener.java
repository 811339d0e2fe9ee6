/*
 * Handles a tap on a subcategory row of the preview's category list: an unselected child is
 * selected and its goods are loaded. It reaches the fragment through the PreviewRequestCallback
 * that created it.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import cn.teltanex.storeboss.admin.entity.Class1;

import com.lidroid.xutils.util.LogUtils;

class ChildClickListener
    implements android.widget.ExpandableListView.OnChildClickListener
{

    final PreviewRequestCallback callback;

    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
    {
        LogUtils.e((new StringBuilder("test==2=groupPosition==")).append(i).append("==childPosition==").append(j).toString());
        // A child whose selected flag is exactly "1" is ignored; any other value, null included,
        // counts as not selected.
        if(!"1".equals(((Class1)callback.fragment.selectedEntity.getClass1().get(i)).class2.get(j).selected))
        {
            callback.fragment.selectCategory(callback.fragment.selectedEntity.getClass1(), i, j);
            callback.fragment.loadFilteredGoods(((Class1)callback.fragment.selectedEntity.getClass1().get(i)).class2.get(j).cid, ((Class1)callback.fragment.selectedEntity.getClass1().get(i)).type);
        }
        // Returning false leaves the click unconsumed, so the list still runs its default child
        // handling.
        return false;
    }

    ChildClickListener(PreviewRequestCallback previewrequestcallback)
    {
        callback = previewrequestcallback;
    }
}
