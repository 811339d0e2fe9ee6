/*
 * Applies a choice from the express-company picker to CSaveExpressInfoActivity. It stores the
 * chosen entry's shippingId in expressCompany and shows the entry's name in expressCompanyView.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ExpressList;
import cn.teltanex.storeboss.pubblico.view.pickerview.OnAddressSelectListener;

import java.util.ArrayList;

class ExpressPickListener implements OnAddressSelectListener {
    final ArrayList names;
    final ExpressList expressList;
    final ExpressListCallback parent;

    ExpressPickListener(ExpressListCallback parent, ArrayList names, ExpressList expressList) {
        this.parent = parent;
        this.names = names;
        this.expressList = expressList;
    }

    @Override
    public void onOptionsSelected(int i, int i1, int i2) {
        // Only the first index is used; i1 and i2 are ignored. Index i addresses both names and
        // shippingList, which ExpressListCallback fills with the same entries in the same order.
        int index = i;
        String selectedName = (String) this.names.get(index);
        this.parent.activity.expressCompany = this.expressList.shippingList.get(index).shippingId;
        this.parent.activity.expressCompanyView.setText(selectedName);
    }
}
