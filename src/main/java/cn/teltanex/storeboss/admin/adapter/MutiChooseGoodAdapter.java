/*
 * Binds goods for a multi-select chooser, one recycled row per YdGoodEntity. Goods with a
 * promotion cannot be picked: their checkbox is hidden and their stock info is shown. Other goods
 * get a checkbox whose checked state, along with the entity's selected flag, is rebuilt on every
 * bind from the selectedGroups of the hosting AdminMultiChooseGoodActivity. The promotion icon,
 * struck-through price and gift or group strip follow the same rules as ChooseGoodAdapter.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminMultiChooseGoodActivity;
import cn.teltanex.storeboss.admin.entity.AdditionalGood;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionEntity;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class MutiChooseGoodAdapter extends BaseAdapter {

    /**
     * Must be an AdminMultiChooseGoodActivity, because getView casts it to reach selectedGroups.
     * Any other Context throws ClassCastException on the first row without a promotion.
     */
    Context activity;
    private List<YdGoodEntity> promotionGoodsInfo;

    public MutiChooseGoodAdapter(Context activity, List<YdGoodEntity> promotionGoodsInfo) {
        this.activity = activity;
        this.promotionGoodsInfo = promotionGoodsInfo;
    }

    /**
     * Empties the caller's list in place, then redraws with zero rows.
     */
    public void clear() {
        this.promotionGoodsInfo.clear();
        notifyDataSetChanged();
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
        return position;
    }

    /**
     * The holder is cached in convertView's tag. Every optional view is reset before it is set,
     * because a recycled row still carries the last good's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiChooseGoodHolder holder = null;
        if (convertView == null) {
            holder = new MultiChooseGoodHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    2130903341, null);
            holder.picture = (ImageView) convertView
                    .findViewById(R.id.iv_promotion_info_picture);
            holder.typeIcon = (ImageView) convertView
                    .findViewById(R.id.iv_promotion_info_type);
            holder.name = (TextView) convertView.findViewById(R.id.tv_promotion_info_name);
            holder.indication = (TextView) convertView.findViewById(R.id.tv_promotion_info_indication);
            holder.price = (TextView) convertView.findViewById(R.id.tv_promotion_info_price);
            holder.stockLayout = convertView.findViewById(R.id.ll_promotion_info_stock);
            holder.discount = (TextView) convertView.findViewById(R.id.tv_promotion_info_discount);
            holder.groupLayout = convertView.findViewById(R.id.rl_promotion_info_group);
            holder.giftLayout = convertView.findViewById(R.id.rl_promotion_info_gift);
            holder.badge = (ImageView) convertView.findViewById(R.id.iv_promotion_info_badge);
            holder.badgeText = (TextView) convertView.findViewById(R.id.tv_promotion_info_badge_text);
            holder.firstPicture = (ImageView) convertView.findViewById(R.id.iv_promotion_info_first_picture);
            holder.firstName = (TextView) convertView.findViewById(R.id.tv_promotion_info_first_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_promotion_info_checkbox);
            holder.secondName = (TextView) convertView.findViewById(R.id.tv_promotion_info_second_name);
            holder.selectLayout = convertView.findViewById(R.id.ll_promotion_info_select);
            holder.rootLayout = convertView.findViewById(R.id.ll_promotion_info_stock_info);
            convertView.setTag(holder);
        } else {
            holder = (MultiChooseGoodHolder) convertView.getTag();
        }

        // getItem and this lookup both index the caller's list directly, so the position must be
        // below its current size.
        YdGoodEntity good = promotionGoodsInfo.get(position);
        ImageUtils.displayCached(activity, (View) holder.picture, good.getPicPath());
        // Reset for this bind; only promotion types 100, 200 and 300 show it again below.
        holder.secondName.setVisibility(View.GONE);

        // A non-empty final price is shown; otherwise the regular price is.
        if (!TextUtils.isEmpty(good.getGoodsPriceFinal())) {
            holder.price.setText("￥" + good.getGoodsPriceFinal());
        } else {
            holder.price.setText("￥" + good.getGoodsPrice());
        }

        // Hidden by default and reopened only for promoted goods in the next block.
        holder.rootLayout.setVisibility(View.GONE);
        holder.name.setText(good.getCnName() + " " +  good.getForm());
        holder.indication.setText(good.getIndication());


        if (good.getPromotions() != null && good.getPromotions().size() > 0) {
            //有促销信息则不能勾选
            holder.checkBox.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            // Selection is wiped here too, so a promoted good never stays selected, even if it was
            // selected before.
            good.setSelected(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(false);
            good.setSelected(false);
            //已添加
            for (GroupGoodsList groupGood : ((AdminMultiChooseGoodActivity) activity).selectedGroups) {
                if (groupGood.goodsId.equals(good.getGoodsId())) {
                    holder.checkBox.setChecked(true);
                    good.setSelected(true);
                }
            }

            // A new listener on each bind captures this row's current good, so a recycled checkbox
            // acts on the right item.
            holder.checkBox.setOnClickListener(new MultiChooseClickListener(this, good));
        }

        // Reset on each bind and shown below only for promoted goods that have additional goods.
        holder.stockLayout.setVisibility(View.GONE);

        if (good.getPromotions() != null && good.getPromotions().size() > 0) {
            holder.typeIcon.setVisibility(View.VISIBLE);
            // Only the first promotion's type matters. Types 100, 200 and 300 add the
            // struck-through regular price, 400 and 500 set an icon only, and other types hide it.
            // A null type throws here.
            switch (((PromotionEntity) good.getPromotions().get(0)).getPromotionType()) {
                case "100":
                    holder.typeIcon.setImageResource(2130837815);
                    holder.secondName.setVisibility(View.VISIBLE);
                    holder.secondName.setText("￥" + good.getGoodsPrice());
                    // setFlags leaves the paint with only the strike-through flag, and the flag
                    // stays on this TextView when the row is reused.
                    holder.secondName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                case "200":
                    holder.typeIcon.setImageResource(2130837805);
                    holder.secondName.setVisibility(View.VISIBLE);
                    holder.secondName.setText("￥" + good.getGoodsPrice());
                    holder.secondName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                case "300":
                    holder.typeIcon.setImageResource(2130837916);
                    holder.secondName.setVisibility(View.VISIBLE);
                    holder.secondName.setText("￥" + good.getGoodsPrice());
                    holder.secondName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                case "400":
                    holder.typeIcon.setImageResource(
                            2130837914);
                    break;
                case "500":
                    holder.typeIcon.setImageResource(2130837918);
                    break;
                default:
                    holder.typeIcon.setVisibility(View.GONE);
                    break;
            }
            // Type 400 with additional goods lists them under the gift (赠) label; any other type
            // lists them under the group (组) label.
            if (good.getAdditionalGoods() != null && good.getAdditionalGoods().size() > 0 && ((PromotionEntity) good.getPromotions().get(0)).getPromotionType().equals("400")) {
                holder.stockLayout.setVisibility(View.VISIBLE);
                holder.discount.setText("赠：");
                holder.groupLayout.setVisibility(View.INVISIBLE);
                // Slots start invisible but keep their space. One additional good fills only the
                // first slot, two or more fill both, and extras past the second are dropped.
                holder.giftLayout.setVisibility(View.INVISIBLE);

                // Always true here, as the outer test already requires a non-empty list.
                if (good.getAdditionalGoods().size() >= 1) {
                    holder.groupLayout.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, (View) holder.badge, ((AdditionalGood) good.getAdditionalGoods().get(0)).getPicPath());
                    holder.badgeText.setText(((AdditionalGood) good.getAdditionalGoods().get(0)).getCnName());
                }
                if (good.getAdditionalGoods().size() >= 2) {
                    holder.giftLayout.setVisibility(View.VISIBLE);
                    ImageUtils.displayCached(activity, (View) holder.firstPicture, ((AdditionalGood) good.getAdditionalGoods().get(1)).getPicPath());
                    holder.firstName.setText(((AdditionalGood) good.getAdditionalGoods().get(1)).getCnName());
                }

            } else {
                if (good.getAdditionalGoods() != null && good.getAdditionalGoods().size() > 0) {
                    holder.stockLayout.setVisibility(View.VISIBLE);
                    holder.discount.setText("组：");
                    holder.groupLayout.setVisibility(View.INVISIBLE);
                    holder.giftLayout.setVisibility(View.INVISIBLE);
                    if (good.getAdditionalGoods().size() >= 1) {
                        holder.groupLayout.setVisibility(View.VISIBLE);
                        ImageUtils.displayCached(activity, (View) holder.badge, ((AdditionalGood) good.getAdditionalGoods().get(0)).getPicPath());
                        holder.badgeText.setText(((AdditionalGood) good.getAdditionalGoods().get(0)).getCnName());
                    }
                    if (good.getAdditionalGoods().size() >= 2) {
                        holder.giftLayout.setVisibility(View.VISIBLE);
                        ImageUtils.displayCached(activity, (View) holder.firstPicture, ((AdditionalGood) good.getAdditionalGoods().get(1)).getPicPath());
                        holder.firstName.setText(((AdditionalGood) good.getAdditionalGoods().get(1)).getCnName());
                    }
                } else {
                    // A promoted good with no additional goods keeps the strip hidden.
                    holder.stockLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // No promotion, so no type icon.
            holder.typeIcon.setVisibility(View.GONE);
        }


        return convertView;
    }

}
