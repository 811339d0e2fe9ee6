/*
 * Keeps only one category group open: when a group expands, every other group is collapsed, so
 * expanding group 2 of 4 collapses groups 0, 1 and 3.
 */
package cn.teltanex.storeboss.admin.fragment;

class GroupExpandListener
    implements android.widget.ExpandableListView.OnGroupExpandListener
{

    final PreviewRequestCallback callback;

    public void onGroupExpand(int i)
    {
        for(int j = 0; j < callback.fragment.categoryAdapter.getGroupCount(); j++)
            if(i != j)
                callback.fragment.categoryList.collapseGroup(j);

    }

    GroupExpandListener(PreviewRequestCallback previewrequestcallback)
    {
        callback = previewrequestcallback;
    }
}
