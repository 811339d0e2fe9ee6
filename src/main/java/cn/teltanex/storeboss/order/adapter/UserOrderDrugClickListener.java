/*
 * Click handler bound to one drug of a user order detail list. On a click it compares the drug's
 * goods type with the string "1".
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.DrugInfo;

class UserOrderDrugClickListener implements View.OnClickListener {
    final UserOrderDetailDrugListAdapter adapter;
    final DrugInfo drugInfo;
    UserOrderDrugClickListener(UserOrderDetailDrugListAdapter adapter,DrugInfo drugInfo)
    {
        this.adapter=adapter;
        this.drugInfo=drugInfo;
    }

    @Override
    public void onClick(View view) {
        if(drugInfo.getGoodsType().equals("1")) {

        }
    }
}
