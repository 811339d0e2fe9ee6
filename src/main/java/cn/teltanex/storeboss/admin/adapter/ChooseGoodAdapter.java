/*
 * Binds goods for a promotion chooser list, one recycled row per YdGoodEntity. Each row shows the
 * picture, the name with its form, the indication and a price that prefers the final price. It
 * then reads the first promotion to pick a type icon, a struck-through original price and a gift
 * or group strip of up to two additional goods. canSelectFlag and selectGift only decide whether
 * stock info may appear. The adapter shares the caller's list, so clear empties that list too.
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

import java.util.List;

public class ChooseGoodAdapter extends BaseAdapter {
    private List<YdGoodEntity> promotionGoodsInfo;
    private Context activity;
    /**
     * Compared against "select" and "preview"; any other value, including null, acts as neither.
     */
    private String canSelectFlag;
    /**
     * False by default. It is read in getView, so a change shows only after the next redraw.
     */
    private boolean selectGift = false;

    public ChooseGoodAdapter(Context activity, List<YdGoodEntity> promotionGoodsInfo, String canSelectFlag) {
        this.activity = activity;
        this.promotionGoodsInfo = promotionGoodsInfo;
        this.canSelectFlag = canSelectFlag;
    }

    public void setSelectGift(boolean singleChoice) {
        this.selectGift = singleChoice;

    }

    /**
     * Empties the shared list in place and redraws, so the caller's reference also sees zero
     * items.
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
     * Reuses the holder stored as convertView's tag. Every optional view is reset on each call,
     * because a recycled row may still show the previous good's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseGoodHolder holder = null;
        if (convertView == null) {
            holder = new ChooseGoodHolder(this);
            // Inflated with no parent. The holder is attached as the tag so later binds skip the
            // findViewById lookups.
            convertView = LayoutInflater.from(activity).inflate(
                    2130903224, null);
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
            holder.secondPicture = (ImageView) convertView.findViewById(R.id.iv_promotion_info_second_picture);
            holder.secondName = (TextView) convertView.findViewById(R.id.tv_promotion_info_second_name);
            holder.selectLayout = convertView.findViewById(2131559295);

            holder.rootLayout = convertView.findViewById(R.id.ll_promotion_info_stock_info);
            convertView.setTag(holder);
        } else {
            holder = (ChooseGoodHolder) convertView.getTag();
        }
        // secondPicture ends up hidden whatever canSelectFlag holds.
        if ("select".equals(canSelectFlag)) {
            holder.secondPicture.setVisibility(View.GONE);
        } else {
            holder.secondPicture.setVisibility(View.GONE);
        }
        YdGoodEntity good = promotionGoodsInfo.get(position);
        ImageUtils.displayCached(activity, (View) holder.picture, good.getPicPath());
        // Defaults for this bind: the second price, stock info, type icon and strip start hidden
        // and are reopened below only when this good needs them.
        holder.secondName.setVisibility(View.GONE);

        holder.rootLayout.setVisibility(View.GONE);
        // A non-empty final price wins; a null or empty one falls back to the regular price. For
        // example, a final price of "8.5" shows ￥8.5 whatever the regular price is.
        if (!TextUtils.isEmpty(good.getGoodsPriceFinal())) {
            holder.price.setText("￥" + good.getGoodsPriceFinal());
        } else {
            holder.price.setText("￥" + good.getGoodsPrice());
        }
        // A null form or cnName prints as the text "null" through string concatenation.
        holder.name.setText(good.getCnName() + " " +  good.getForm());
        holder.indication.setText(good.getIndication());
        holder.typeIcon.setVisibility(View.GONE);
        holder.stockLayout.setVisibility(View.GONE);
        // Only goods with at least one promotion get an icon or a strip. Goods without one go to
        // the last else, which hides the icon.
        if (good.getPromotions() != null && good.getPromotions().size() > 0) {
            //非预览且非设置赠品时显示库存信息
            if (!selectGift && !"preview".equals(canSelectFlag)) {
                holder.rootLayout.setVisibility(View.VISIBLE);
            }
            holder.typeIcon.setVisibility(View.VISIBLE);
            // Only the first promotion counts. Types 100, 200 and 300 also show the regular price
            // struck through beside the final one. Types 400 and 500 set an icon only, and any
            // other type hides the icon. A null type throws in this switch.
            switch (((PromotionEntity) good.getPromotions().get(0)).getPromotionType()) {
                case "100":
                    holder.typeIcon.setImageResource(2130837815);
                    holder.secondName.setVisibility(View.VISIBLE);
                    holder.secondName.setText("￥" + good.getGoodsPrice());
                    // setFlags replaces the paint's whole flag set with only strike-through, and
                    // that paint stays with the recycled TextView.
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
            // Type 400 with additional goods shows them under the gift (赠) label. Other types with
            // additional goods use the group (组) label, and a good with no additional goods keeps
            // the strip hidden.
            if (good.getAdditionalGoods() != null && good.getAdditionalGoods().size() > 0 && ((PromotionEntity) good.getPromotions().get(0)).getPromotionType().equals("400")) {
                holder.stockLayout.setVisibility(View.VISIBLE);
                holder.discount.setText("赠：");
                // Both slots start invisible but keep their space, then fill by count. One
                // additional good shows only the first slot, two or more show both, and any beyond
                // the second are not shown.
                holder.groupLayout.setVisibility(View.INVISIBLE);
                holder.giftLayout.setVisibility(View.INVISIBLE);

                // Always true here, because the outer condition already requires a non-empty list.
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
                // Same two-slot layout as the gift case, reached for promotion types other than
                // 400.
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
                    holder.stockLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // No promotions, so the icon is hidden; the stock strip and stock info keep the hidden
            // state set above.
            holder.typeIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
