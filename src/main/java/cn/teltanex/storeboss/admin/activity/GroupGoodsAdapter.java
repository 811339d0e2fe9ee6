/*
 * Feeds the goods rows of the group promotion editor from the list passed in. Each row shows the
 * picture, the name with its pack, a price line and the indication text.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class GroupGoodsAdapter extends BaseAdapter {
    final AdminEditZuPromotionActivity activity;
    private Context context;
    private List<GroupGoodsList> goods;

    /**
     * Delegates to getGoodAt, which indexes the list directly.
     */
    public Object getItem(int i) {
        return getGoodAt(i);
    }

    public GroupGoodsAdapter(AdminEditZuPromotionActivity adminEditZuPromotionActivity, Context context, List<GroupGoodsList> list) {
        this.activity = adminEditZuPromotionActivity;
        this.context = context;
        this.goods = list;
    }

    public int getCount() {
        return this.goods.size();
    }

    public GroupGoodsList getGoodAt(int position) {
        return this.goods.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GroupGoodsViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new GroupGoodsViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(2130903405, null);
            holder.nameText = (TextView) convertView.findViewById(2131558562);
            holder.priceText = (TextView) convertView.findViewById(2131558563);
            holder.indication = (TextView) convertView.findViewById(2131558565);
            holder.picture = (ImageView) convertView.findViewById(2131558560);
            convertView.setTag(holder);
        } else {
            holder = (GroupGoodsViewHolder) convertView.getTag();
        }
        GroupGoodsList entity = this.goods.get(position);
        ImageUtils.displayCached(this.context, holder.picture, entity.picPath);
        holder.nameText.setText(entity.cnName + " " + entity.pack);
        // The price line reads "原价：￥" (original price) plus goodsPrice. When storage is non-empty,
        // "  库存：" (stock) and storage are appended; for example, 12.5 and 30 give "原价：￥12.5
        // 库存：30".
        if (TextUtils.isEmpty(entity.storage)) {
            holder.priceText.setText("原价：￥" + entity.goodsPrice);
        } else {
            holder.priceText.setText("原价：￥" + entity.goodsPrice + "  库存：" + entity.storage);
        }
        holder.indication.setText(entity.indication);
        return convertView;
    }
}
