/*
 * Shows one promotion per row, with a type label mapped from its type code, its title, and its
 * start and end times formatted by DateUtils. It also shows two check boxes for the limit and
 * enabled flags, and the limit label and detail appear only when the limit flag is "1". A new row
 * is inflated only when no recycled view is passed in, and its views are cached in a
 * PromotionHolder stored as the tag.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.PromotionInfo;
import cn.teltanex.storeboss.pubblico.util.DateUtils;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list is kept as is, so getCount and getView always read its current contents.
     */
    private List<PromotionInfo> promotionInfo;

    public PromotionAdapter(Context activity, List<PromotionInfo> promotionInfo) {
        this.context = activity;
        this.promotionInfo = promotionInfo;
    }

    @Override
    public int getCount() {
        return promotionInfo.size();
    }

    @Override
    public PromotionInfo getItem(int position) {
        return promotionInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot identify rows by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PromotionHolder holder;

        // Views are looked up once per inflated row; a recycled row gets its holder back from the
        // tag in the else branch.
        if (convertView == null) {
            holder = new PromotionHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.admin_promotion_item, null);
            holder.typeName = (TextView) convertView.findViewById(R.id.tx_type);
            holder.title = (TextView) convertView.findViewById(R.id.tx_title);
            holder.stockLabel = convertView.findViewById(R.id.tx_stock_label);
            holder.startTime = (TextView) convertView.findViewById(R.id.tx_start_time);
            holder.endTime = (TextView) convertView.findViewById(R.id.tx_end_time);
            holder.limitLabel = convertView.findViewById(R.id.tx_limit_label);
            holder.limitDetail = convertView.findViewById(R.id.tx_limit);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tx_subtitle);
            holder.enabledCheckBox = (CheckBox) convertView.findViewById(R.id.ck_enabled);
            holder.limitCheckBox = (CheckBox) convertView.findViewById(R.id.ck_limit);
            convertView.setTag(holder);
        } else {
            holder = (PromotionHolder) convertView.getTag();
        }

        PromotionInfo info = promotionInfo.get(position);

        // Switching on a String calls hashCode, so a null type throws NullPointerException. A code
        // outside 100 to 500 leaves typeName as it was, which on a recycled row is the earlier
        // item's label.
        switch (info.type) {
            case "100":
                holder.typeName.setText("秒杀模块");
                break;
            case "200":
                holder.typeName.setText("直降模块");
                break;
            case "300":
                holder.typeName.setText("折扣模块");
                break;
            case "400":
                holder.typeName.setText("赠品模块");
                break;
            case "500":
                holder.typeName.setText("组合模块");
                break;
        }

        holder.title.setText(info.title);
        // Start and end times share the pattern year/month/day hour:minute.
        holder.startTime.setText(DateUtils.formatEpochSeconds(info.startTime, "yyyy/MM/dd HH:mm"));
        holder.endTime.setText(DateUtils.formatEpochSeconds(info.endTime, "yyyy/MM/dd HH:mm"));
        // A flag counts as on only when it equals "1"; "0", other strings and null all leave the
        // box unchecked.
        holder.limitCheckBox.setChecked("1".equals(info.isLimit));
        holder.enabledCheckBox.setChecked("1".equals(info.enabled));
        // Both branches set visibility so a recycled row never keeps the previous item's limit
        // views.
        if ("1".equals(info.isLimit)) {
            holder.limitLabel.setVisibility(View.VISIBLE);
            holder.limitDetail.setVisibility(View.VISIBLE);
        } else {
            holder.limitLabel.setVisibility(View.GONE);
            holder.limitDetail.setVisibility(View.GONE);
        }
        return convertView;
    }
}
