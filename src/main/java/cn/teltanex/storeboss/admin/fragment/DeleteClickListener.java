/*
 * Asks for confirmation before deleting a gift goods row: a click opens a MessageDialog whose
 * confirm button hands this listener and the dialog to ConfirmDeleteListener, which does the
 * removal.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteClickListener
    implements android.view.View.OnClickListener
{

    final GiftGoodsAdapter adapter;
    final GiftGoodsInfo goodInfo;
    /**
     * Index of the row at bind time; ConfirmDeleteListener removes by this index.
     */
    final int position;

    public void onClick(View view)
    {
        final MessageDialog view2 = new MessageDialog(adapter.fragment.getActivity());
        // 设置显示内容
        view2.setMessage((CharSequence)"确定删除该商品吗？");
        // 设置确定可点击事件
        view2.setConfirmListener(new ConfirmDeleteListener(this, view2));
        // 显示对话框
        view2.show();
    }

    DeleteClickListener(GiftGoodsAdapter giftgoodsadapter, GiftGoodsInfo giftgoodsinfo, int i)
    {
        adapter = giftgoodsadapter;
        goodInfo = giftgoodsinfo;
        position = i;
    }
}
