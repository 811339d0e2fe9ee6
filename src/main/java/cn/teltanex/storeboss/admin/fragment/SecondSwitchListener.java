/*
 * Shows the purchase limit layout while the limit check box is checked and hides it with View.GONE
 * (8) otherwise.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.widget.CompoundButton;

class SecondSwitchListener
    implements CompoundButton.OnCheckedChangeListener
{

    final EditZengPromotionInfoFragment fragment;

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // The state comes from the check box itself, not from the flag passed in.
        if(fragment.limitBuyCheckBox.isChecked())
        {
            fragment.limitLayout.setVisibility(0);
            return;
        } else
        {
            fragment.limitLayout.setVisibility(8);
            return;
        }
    }

    SecondSwitchListener(EditZengPromotionInfoFragment editzengpromotioninfofragment)
    {
        fragment = editzengpromotioninfofragment;
    }
}
