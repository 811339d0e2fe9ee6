/*
 * Shows a list of drugs with name, picture, pack text, price and a quantity selector. A row lets
 * the user type a price or shows it read-only, depending on the item's isPriceEditable flag. Edits
 * flow back through a DrugPriceWatcher on the price field and a DrugNumWatcher on the quantity
 * selector. Each watcher is built with this adapter, the item and its position, and the
 * DrugEditCallback from setCallback is held on the adapter.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.AddAndSubView;

import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 带编辑操作的药品listview
 */
public class EditDrugListAdapter extends BaseAdapter {
    private Context context;
    private List<DrugList> drugListData;

    /*格式化小数*/
    DecimalFormat formatNum = new DecimalFormat("##0.00");

    public EditDrugListAdapter(Context context, List<DrugList> drugListData) {
        this.context = context;
        this.drugListData = drugListData;
    }

    public void setCallback(DrugEditCallback callback) {
        this.callback = callback;
    }

    DrugEditCallback callback;

    @Override
    public int getCount() {
        return drugListData.size();
    }

    @Override
    public DrugList getItem(int position) {
        return drugListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. Each EditText
        // therefore gets exactly one price watcher and never carries listeners from an earlier
        // item.
        final EditDrugHolder mHolder = new EditDrugHolder(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.adapter_selectdrug_item, null);
        mHolder.photo = (ImageView) convertView.findViewById(R.id.list_item_photo);
        mHolder.nameText = (TextView) convertView.findViewById(R.id.list_item_drugname_text);
        mHolder.priceText = (TextView) convertView.findViewById(R.id.list_item_price_text);
        mHolder.stockText = (TextView) convertView.findViewById(R.id.list_item_stock_text);
        mHolder.addImage = (ImageView) convertView.findViewById(R.id.shop_cart_item_add_img);
        mHolder.subImage = (ImageView) convertView.findViewById(R.id.shop_cart_item_sub_img);
        mHolder.deleteImage = (ImageView) convertView.findViewById(R.id.five_holder_delete);
        mHolder.flagImage = (ImageView) convertView.findViewById(R.id.five_holder_flag);

        mHolder.quantitySelector = (AddAndSubView) convertView.findViewById(R.id.quantity_selector);

        mHolder.rowView = (View) convertView.findViewById(R.id.row_price_stock_view);
        mHolder.dividerView = (View) convertView.findViewById(R.id.divider_price_setting_view);
        mHolder.numberEdit = (EditText) convertView.findViewById(R.id.number_edit_text);


        convertView.setTag(mHolder);
        EditDrugHolder holder = (EditDrugHolder) convertView.getTag();
        // Resets the name to wrap its content, replacing the width the layout gave it.
        holder.nameText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 27 dp converted to pixels for the current screen density.
        holder.quantitySelector.setHeight(DensityUtils.dip2px(context, 27.0F));

        // With a null or empty list nothing is bound and the row is returned as inflated.
        if (drugListData != null && drugListData.size() > 0) {
            final DrugList drugItem = drugListData.get(position);
            holder.nameText.setText(drugItem.drugName.trim());

            ImageUtils.displayDefault(context,holder.photo, drugItem.drugPic);
            holder.priceText.setText(drugItem.pack);
            if (drugItem.isPriceEditable) {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.rowView.setVisibility(View.GONE);
                // Null, empty, "0" and "0.00" all count as no price and leave the field blank for
                // the user to fill; any other value is parsed and shown with two decimals.
                if (drugItem.drugPrice == null || "".equals(drugItem.drugPrice) || "0".equals(drugItem.drugPrice) || "0.00".equals(drugItem.drugPrice))
                    holder.numberEdit.setText("");
                else
                    holder.numberEdit.setText(formatNum.format(Float.parseFloat(drugItem.drugPrice)));
                holder.numberEdit.addTextChangedListener(new DrugPriceWatcher(this, drugItem, position));
            } else {
                holder.dividerView.setVisibility(View.GONE);
                holder.rowView.setVisibility(View.VISIBLE);
                // The read-only price shows "0.00" when no price is set.
                if (drugItem.drugPrice == null || "".equals(drugItem.drugPrice))
                    holder.stockText.setText("0.00");
                else {
                    LogUtils.w("编辑页面=======药品价格" + drugItem.drugPrice);
                    holder.stockText.setText(formatNum.format(Float.parseFloat(drugItem.drugPrice)));
                }
            }
            // A quantity that is not an integer prints a stack trace and leaves the selector
            // without setup or listener.
            int numbers;
            try {
                numbers = Integer.parseInt(drugItem.drugNum);

                // The change listener is removed before setNum and attached only after setup, so
                // setting the starting number does not report a change. The new listener is bound
                // to the current item and position.
                holder.quantitySelector.setNumChangeListener(null);
                holder.quantitySelector.setNum(numbers);
                holder.quantitySelector.setEditTextEditable(false);
                holder.quantitySelector.setup(context, holder.quantitySelector);
                holder.quantitySelector.setNumChangeListener(new DrugNumWatcher(this, drugItem, position));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


        }
        return convertView;
    }
}
