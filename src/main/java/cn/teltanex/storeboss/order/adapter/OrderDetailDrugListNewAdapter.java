/*
 * Binds DrugInfo entries to order-detail drug rows through BaseListAdapter's bindView hook. It
 * fills in the image, quantity, name, pack, price, manufacturer and discount text. The image gets
 * a new OrderDrugNewClickListener on every bind, built with the row's current DrugInfo, so a
 * recycled row opens the right drug. Child views are fetched through ViewHolderUtils.getChildView
 * rather than a dedicated holder class, and the layout is inflated only when no recycled view is
 * supplied.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.DrugInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class OrderDetailDrugListNewAdapter extends BaseListAdapter<DrugInfo> {


    public OrderDetailDrugListNewAdapter(Context context, List<DrugInfo> data) {
        super(context, data);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // mInflater and mContext are inherited from BaseListAdapter.
            convertView = mInflater.inflate(2130903132, null);
        }

        final DrugInfo drugInfo = getList().get(position);


        // 绑定视图
        RelativeLayout buttonsLayout = (RelativeLayout) ViewHolderUtils.getChildView(convertView, 2131558997);
        // The buttons area is set visible on every bind, so a reused row never stays hidden here.
        buttonsLayout.setVisibility(RelativeLayout.VISIBLE);

        ImageView image = (ImageView) ViewHolderUtils.getChildView(convertView, 2131558560);// 图片
        TextView item_num = (TextView) ViewHolderUtils.getChildView(convertView, 2131559002);//数量
        TextView item_info = (TextView) ViewHolderUtils.getChildView(convertView, 2131558999);//药品信息
        
        LinearLayout ll_order_drug_new = (LinearLayout) ViewHolderUtils.getChildView(convertView, 2131558853);
        ImageView img_drug1 = (ImageView) ViewHolderUtils.getChildView(convertView, 2131558854);
        ImageView img_drug2 = (ImageView) ViewHolderUtils.getChildView(convertView, 2131558855);
        ImageView img_drug3 = (ImageView) ViewHolderUtils.getChildView(convertView, 2131558856);
        ImageView img_drug4 = (ImageView) ViewHolderUtils.getChildView(convertView, 2131558857);
        
        TextView item_info_price = (TextView) ViewHolderUtils.getChildView(convertView, 2131559000);//价格
        TextView item_info_company = (TextView) ViewHolderUtils.getChildView(convertView, 2131559003);//厂家
        TextView item_info_sales = (TextView) ViewHolderUtils.getChildView(convertView, 2131559001);//规格
        TextView salePriceView = (TextView) ViewHolderUtils.getChildView(convertView, 2131559004);// 优惠金额
        
        // The picture loads through the placeholder variant of ImageUtils, unlike the
        // displayCached calls used by the other adapters in this package.
        ImageUtils.displayWithEmptyPlaceholder(mContext, image, drugInfo.getDrugPic());


        // Values are joined as given: a quantity of 3 shows "x3" and a price of "9.90" shows
        // "￥9.90", while a null getter result prints as the text "null".
        item_num.setText("x" + drugInfo.getDrugNum());
        item_info.setText(drugInfo.getDrugName());
        item_info_sales.setText(drugInfo.getPack());//规格
        item_info_price.setText("￥" + drugInfo.getDrugPrice());//价格
        item_info_company.setText(drugInfo.getCompanyName());//厂家
        salePriceView.setText("优惠金额：￥" + drugInfo.getSalePrice());
        
        
        // 设置药品图片点击事件
        image.setOnClickListener(new OrderDrugNewClickListener(this, drugInfo));
        
        return convertView;
    }


}
