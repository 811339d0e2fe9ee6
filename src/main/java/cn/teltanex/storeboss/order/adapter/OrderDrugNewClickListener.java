/*
 * Click handler bound to one drug of an order detail list. On a click it compares the drug's goods
 * type with the string "1".
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.DrugInfo;

class OrderDrugNewClickListener implements View.OnClickListener {
    final OrderDetailDrugListNewAdapter adapter;
    final DrugInfo drugInfo;

    OrderDrugNewClickListener(OrderDetailDrugListNewAdapter adapter,DrugInfo drugInfo){
        this.adapter=adapter;
        this.drugInfo=drugInfo;
    }

    @Override
    public void onClick(View v) {

        if(drugInfo.getGoodsType().equals("1"))
        {

        }
    }
}
