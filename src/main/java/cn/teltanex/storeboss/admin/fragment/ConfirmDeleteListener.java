/*
 * Runs when the delete confirmation is confirmed: it removes the goods through the adapter at the
 * row position captured when DeleteClickListener was created, then closes the dialog.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmDeleteListener
    implements android.content.DialogInterface.OnClickListener
{

    final DeleteClickListener deleteListener;
    final MessageDialog view2;
    
    public void onClick(DialogInterface dialoginterface, int i)
    {
        deleteListener.adapter.removeGoods(deleteListener.goodInfo, deleteListener.position);
        view2.dismiss();
    }

	ConfirmDeleteListener(DeleteClickListener deleteListener,MessageDialog view2) {
        this.deleteListener = deleteListener;
        this.view2 = view2;
	}
}
