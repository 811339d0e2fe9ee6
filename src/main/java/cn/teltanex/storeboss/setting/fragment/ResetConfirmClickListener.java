/*
 * Handles the confirm button of the dialog opened by ResetPhoneCallback. It returns the fragment's
 * phone under the extra "cellphone" with RESULT_OK (-1) and finishes the activity.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;

class ResetConfirmClickListener
    implements DialogInterface.OnClickListener
{
    final ResetPhoneCallback callback;

    ResetConfirmClickListener(ResetPhoneCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.putExtra("cellphone", callback.clickListener.fragment.phone);
        callback.clickListener.fragment.getActivity().setResult(-1, intent);
        callback.clickListener.fragment.getActivity().finish();
    }
}
