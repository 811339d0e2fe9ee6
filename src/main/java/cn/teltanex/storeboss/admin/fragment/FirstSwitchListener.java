/*
 * Shows the stock layout while the stock check box is checked and hides it with View.GONE (8)
 * otherwise.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.widget.CompoundButton;

class FirstSwitchListener
    implements CompoundButton.OnCheckedChangeListener
{

    final EditZengPromotionInfoFragment fragment;

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Reads the check box itself rather than the flag argument.
        if(fragment.stockCheckBox.isChecked())
        {
            fragment.stockLayout.setVisibility(0);
            return;
        } else
        {
            fragment.stockLayout.setVisibility(8);
            return;
        }
    }

    FirstSwitchListener(EditZengPromotionInfoFragment editzengpromotioninfofragment)
    {
        fragment = editzengpromotioninfofragment;
    }
}
