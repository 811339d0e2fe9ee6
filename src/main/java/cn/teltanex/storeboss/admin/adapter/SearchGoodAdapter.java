/*
 * Lists searched goods with picture, price, name and a status line. For goods with promotions,
 * only the first promotion drives the rest of the row: stock and per-order limit text, a discount
 * badge, a type icon, a struck-through original price, and a strip of up to two additional goods
 * labelled as gifts or as a group. The selectGift flag decides whether promotion goods offer the
 * add-gift layout. Every binding resets the views it may change, because rows are recycled between
 * goods with and without promotions.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.AdditionalGood;
import cn.teltanex.storeboss.admin.entity.PromotionEntity;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

public class SearchGoodAdapter extends BaseAdapter {

    private Context activity;

    /**
     * False by default; when true, promotion goods keep the add-gift layout hidden.
     */
    private boolean selectGift = false;

    private List<YdGoodEntity> promotionGoodsInfo;

    public SearchGoodAdapter(Context activity, List<YdGoodEntity> promotionGoodsInfo) {
        this.activity = activity;
        this.promotionGoodsInfo = promotionGoodsInfo;
    }

    /**
     * Only stores the flag; visible rows pick it up the next time getView runs, for example after
     * notifyDataSetChanged.
     */
    public void setSelectGift(boolean mult) {
        this.selectGift = mult;
    }

    @Override
    public int getCount() {
        return promotionGoodsInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return promotionGoodsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so the same good gets a new id when the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchGoodHolder holder;

        // Views are looked up once per inflated row and cached in a SearchGoodHolder tag; recycled
        // rows take the holder from the tag.
        if (convertView == null) {
            holder = new SearchGoodHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.admin_search_goods_item, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.img_picture);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.img_type_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tx_name);
            holder.indication = (TextView) convertView.findViewById(R.id.tx_status);
            holder.priceFinal = (TextView) convertView.findViewById(R.id.tx_price);
            holder.priceOriginal = (TextView) convertView.findViewById(R.id.tx_original_price);
            holder.discount = (TextView) convertView.findViewById(R.id.tx_discount);
            holder.groupLayout = convertView.findViewById(R.id.layout_group);
            holder.groupLabel = (TextView) convertView.findViewById(R.id.tx_group_label);
            holder.firstSlot = convertView.findViewById(R.id.layout_first_slot);
            holder.firstPicture = (ImageView) convertView.findViewById(R.id.img_first_picture);
            holder.firstName = (TextView) convertView.findViewById(R.id.tx_first_name);
            holder.secondSlot = convertView.findViewById(R.id.layout_second_slot);
            holder.secondPicture = (ImageView) convertView.findViewById(R.id.img_second_picture);
            holder.secondName = (TextView) convertView.findViewById(R.id.tx_second_name);
            holder.picture2 = (ImageView) convertView.findViewById(R.id.img_picture2);
            holder.checkLayout = convertView.findViewById(R.id.img_check);
            holder.giftLayout = convertView.findViewById(R.id.layout_add_gift);// 添加赠品的布局
            convertView.setTag(holder);

        } else {
            holder = (SearchGoodHolder) convertView.getTag();
        }

        YdGoodEntity entity = promotionGoodsInfo.get(position);
        ImageUtils.displayCached(activity, holder.picture, entity.getPicPath());
        // The final price wins when set; TextUtils.isEmpty treats both null and "" as unset. For
        // example, a final price of "9.9" with a price of "12" shows ￥9.9, and an empty final
        // price shows ￥12.
        if (!TextUtils.isEmpty(entity.getGoodsPriceFinal())) {
            holder.priceFinal.setText("￥" + entity.getGoodsPriceFinal());
        } else {
            holder.priceFinal.setText("￥" + entity.getGoodsPrice());
        }
        // The original price is hidden by default and shown only for promotion goods further down,
        // drawn with a strike-through.
        holder.priceOriginal.setVisibility(View.GONE);
        holder.priceOriginal.setText("￥" + entity.getGoodsPrice());
        holder.priceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // For promotion goods this text is replaced below by the stock and limit summary.
        holder.indication.setText(entity.getIndication());
        holder.name.setText(entity.getCnName() + " " + entity.getForm());

        // Both layouts start hidden so a recycled row from a promotion good does not keep them.
        holder.giftLayout.setVisibility(View.GONE);
        holder.groupLayout.setVisibility(View.GONE);
        // Only goods with at least one promotion take this branch, and each check below reads
        // promotion 0 alone.
        if (entity.getPromotions() != null && entity.getPromotions().size() > 0) {
            if (!selectGift) {
                holder.giftLayout.setVisibility(View.VISIBLE);// 选择活动商品，可以添加赠品
            }
            holder.priceOriginal.setVisibility(View.VISIBLE);
            String stock;
            // A total stock of "0" or "" means the promotion stock is unlimited; any other value
            // is shown. For example, "50" gives ｜活动：50.
            if (!"0".equals(((PromotionEntity) entity.getPromotions().get(0)).getPromotionTotalStock()) && !"".equals(((PromotionEntity) entity.getPromotions().get(0)).getPromotionTotalStock())) {
                stock = "｜活动：" + ((PromotionEntity) entity.getPromotions().get(0)).getPromotionTotalStock();
            } else {
                stock = "｜活动不限";
            }
            String limit;
            // The per-order limit follows the same rule: "2" gives ｜限制：2件/单, while "0" or "" gives
            // ｜订单不限.
            if (!"0".equals(((PromotionEntity) entity.getPromotions().get(0)).getPromotionLimitPerOrder()) && !"".equals(((PromotionEntity) entity.getPromotions().get(0)).getPromotionLimitPerOrder())) {
                limit = "｜限制：" + ((PromotionEntity) entity.getPromotions().get(0)).getPromotionLimitPerOrder() + "件/单";
            } else {
                limit = "｜订单不限";
            }
            // Worked example: remaining stock "8", total stock "50" and limit "0" give
            // 剩余：8｜活动：50｜订单不限.
            holder.indication.setText("剩余：" + ((PromotionEntity) entity.getPromotions().get(0)).getPromotionStock() + stock + limit);
            // A non-empty discount is shown with the 折 suffix, for example "8.5" becomes 8.5折;
            // otherwise the badge is hidden.
            if (StringUtils.isNotEmpty(((PromotionEntity) entity.getPromotions().get(0)).getPromotionDiscount())) {
                holder.discount.setText(((PromotionEntity) entity.getPromotions().get(0)).getPromotionDiscount() + "折");
                holder.discount.setVisibility(View.VISIBLE);
            } else {
                holder.discount.setVisibility(View.GONE);
            }

            holder.typeIcon.setVisibility(View.VISIBLE);
            // 秒杀模块：icon_xiaoxianshimg(100),直降模块：icon_xiaoxianshi(200),折扣模块：icon_manjian(300),赠品模块：icon_manzeng(400),组合模块：icon_zuhe(500)
            switch (((PromotionEntity) entity.getPromotions().get(0)).getPromotionType()) {
                case "100":
                    holder.typeIcon.setImageResource(R.mipmap.icon_xiaoxianshimg);
                    break;
                case "200":
                    holder.typeIcon.setImageResource(R.mipmap.icon_xiaoxianshi);
                    break;
                case "300":
                    holder.typeIcon.setImageResource(R.mipmap.icon_manjian);
                    break;
                case "400":
                    holder.typeIcon.setImageResource(R.mipmap.icon_manzeng);
                    break;
                case "500":
                    holder.typeIcon.setImageResource(R.mipmap.icon_zuhe);
                    break;
                // Any other type code hides the icon rather than keeping the one a recycled row
                // last showed.
                default:
                    holder.typeIcon.setVisibility(View.GONE);
                    break;
            }

            // The gift label 赠： applies only when the first promotion is type "400" and there are
            // additional goods; any other type with additional goods falls to the group label
            // below.
            if (entity.getAdditionalGoods() != null && entity.getAdditionalGoods().size() > 0 && ((PromotionEntity) entity.getPromotions().get(0)).getPromotionType().equals("400")) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupLabel.setText("赠：");
                // Slots start INVISIBLE, keeping their space, and only the first two additional
                // goods are drawn; any further ones are ignored.
                holder.firstSlot.setVisibility(View.INVISIBLE);
                holder.secondSlot.setVisibility(View.INVISIBLE);

                if (entity.getAdditionalGoods().size() >= 1) {
                    holder.firstSlot.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, holder.firstPicture, ((AdditionalGood) entity.getAdditionalGoods().get(0)).getPicPath());
                    holder.firstName.setText(((AdditionalGood) entity.getAdditionalGoods().get(0)).getCnName());
                }
                // With a single additional good the second slot stays invisible, so a recycled row
                // does not show the previous good's second item.
                if (entity.getAdditionalGoods().size() >= 2) {
                    holder.secondSlot.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, holder.secondPicture, ((AdditionalGood) entity.getAdditionalGoods().get(1)).getPicPath());
                    holder.secondName.setText(((AdditionalGood) entity.getAdditionalGoods().get(1)).getCnName());
                }
            } else if (entity.getAdditionalGoods() != null && entity.getAdditionalGoods().size() > 0) {
                holder.groupLayout.setVisibility(View.VISIBLE);
                holder.groupLabel.setText("组：");
                holder.firstSlot.setVisibility(View.INVISIBLE);
                holder.secondSlot.setVisibility(View.INVISIBLE);

                if (entity.getAdditionalGoods().size() >= 1) {
                    holder.firstSlot.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, holder.firstPicture, ((AdditionalGood) entity.getAdditionalGoods().get(0)).getPicPath());
                    holder.firstName.setText(((AdditionalGood) entity.getAdditionalGoods().get(0)).getCnName());
                }
                if (entity.getAdditionalGoods().size() >= 2) {
                    holder.secondSlot.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, holder.secondPicture, ((AdditionalGood) entity.getAdditionalGoods().get(1)).getPicPath());
                    holder.secondName.setText(((AdditionalGood) entity.getAdditionalGoods().get(1)).getCnName());
                }
            } else {
                // No additional goods: the strip stays hidden.
                holder.groupLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-promotion goods hide the type icon and discount; the original price stays hidden
            // from the earlier reset and the status line keeps the entity's indication.
            holder.typeIcon.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
        }
        return convertView;
    }
}
