/*
 * Binds a list of gift goods to rows and removes entries on demand. getView inflates a row once,
 * caches its views in a GiftGoodsViewHolder stored as the view's tag, and on every bind fills the
 * texts and attaches fresh DeleteClickListener and EditClickListener objects carrying that row's
 * goods and index. A confirmed delete comes back through removeGoods, which drops the entry,
 * rewrites the host activity's tab titles from the fragment's gift count and refreshes the pager,
 * tab strip and list.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminEditZengPromotionActivity;
import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class GiftGoodsAdapter extends BaseAdapter {

    final EditPromotionGiftGoodsFragment fragment;
    private Activity activity;
    /**
     * Held as given by the constructor, not copied, so getCount and getView follow any change made
     * to this list elsewhere.
     */
    private List<GiftGoodsInfo> goodsList;

    public Object getItem(int i)
    {
        return getGoodsInfo(i);
    }

    public GiftGoodsAdapter(EditPromotionGiftGoodsFragment editpromotiongiftgoodsfragment, FragmentActivity fragmentactivity, List list)
    {
        super();
        fragment = editpromotiongiftgoodsfragment;
        activity = fragmentactivity;
        goodsList = list;
    }

    public int getCount()
    {
        return goodsList.size();
    }

    public GiftGoodsInfo getGoodsInfo(int i)
    {
        return (GiftGoodsInfo)goodsList.get(i);
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        GiftGoodsViewHolder goodsViewHolder;
        // A recycled row reuses the holder stored in its tag; only a new row is inflated and has
        // its views looked up.
        if(view == null)
        {
            goodsViewHolder = new GiftGoodsViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.adapter_stock_goods, null);
            goodsViewHolder.picImage = (ImageView)view.findViewById(R.id.image);
            goodsViewHolder.tagImage = (ImageView)view.findViewById(R.id.select_icon);
            goodsViewHolder.nameText = (TextView)view.findViewById(R.id.name_text);
            goodsViewHolder.storageText = (TextView)view.findViewById(R.id.stock_count);
            goodsViewHolder.priceText = (TextView)view.findViewById(R.id.price_text);
            goodsViewHolder.dividerView = view.findViewById(R.id.divider_view);
            goodsViewHolder.labelText = (TextView)view.findViewById(R.id.label_text);
            goodsViewHolder.stockDivider = view.findViewById(R.id.stock_divider);
            goodsViewHolder.ctrlView = view.findViewById(R.id.ctrl_view);
            goodsViewHolder.badgeImage = (ImageView)view.findViewById(R.id.badge_image);
            goodsViewHolder.badgeText = (TextView)view.findViewById(R.id.badge_text);
            goodsViewHolder.arrowImage = (ImageView)view.findViewById(R.id.arrow_image);
            goodsViewHolder.countText = (TextView)view.findViewById(R.id.count_text);
            // The view with id delete is kept as editButton and the view with id edit as
            // deleteButton; the listeners set below follow the ids, so the delete view gets the
            // delete listener.
            goodsViewHolder.editButton = (TextView)view.findViewById(R.id.delete);
            goodsViewHolder.deleteButton = (TextView)view.findViewById(R.id.edit);
            goodsViewHolder.quantityText = (TextView)view.findViewById(R.id.shop_price);
            view.setTag(goodsViewHolder);
        } else
        {
            goodsViewHolder = (GiftGoodsViewHolder)view.getTag();
        }
        GiftGoodsInfo goodInfo = goodsList.get(i);
        ImageUtils.displayCached((Context)activity, (View)goodsViewHolder.picImage, goodInfo.picPath);
        goodsViewHolder.priceText.setText((new StringBuilder("\uFFE5")).append(goodInfo.goodsPrice).toString());
        // Name and pack are joined with a space; String.valueOf turns a null name into the text
        // null.
        goodsViewHolder.nameText.setText((new StringBuilder(String.valueOf(goodInfo.cnName))).append(" ").append(goodInfo.pack).toString());
        goodsViewHolder.quantityText.setText((new StringBuilder("\u8D60\u9001\u6570\u91CF:")).append(goodInfo.quantity).toString());
        goodsViewHolder.storageText.setText((new StringBuilder("\u5269\u4F59\u5E93\u5B58")).append(goodInfo.storage).toString());
        // New listeners are made on every bind so each carries the goods and index of the row now
        // shown, even when the view is recycled.
        goodsViewHolder.editButton.setOnClickListener(new DeleteClickListener(this, goodInfo, i));
        goodsViewHolder.deleteButton.setOnClickListener(new EditClickListener(this, goodInfo, i));
        return view;
    }

    final void removeGoods(GiftGoodsInfo giftGoodsInfo, int i)
    {
        // Removes by index, so the position must still point at the same entry as when the row was
        // bound.
        goodsList.remove(i);
        ((AdminEditZengPromotionActivity)fragment.getActivity()).tabTitles = (new String[] {
            "\u5546\u54C1\u4FC3\u9500", (new StringBuilder("\u8D60\u54C1\u5217\u8868(")).append(fragment.giftGoods.size()).append(")").toString()
        });
        // The same titles are built again and given to the pager adapter; with, for example, 2
        // gifts left in the fragment's giftGoods, the second title ends in (2).
        String as[] = {
            "\u5546\u54C1\u4FC3\u9500", (new StringBuilder("\u8D60\u54C1\u5217\u8868(")).append(fragment.giftGoods.size()).append(")").toString()
        };
        ((AdminEditZengPromotionActivity)fragment.getActivity()).pagerAdapter.setTitles(as);
        ((AdminEditZengPromotionActivity)fragment.getActivity()).pagerAdapter.notifyDataSetChanged();
        ((AdminEditZengPromotionActivity)fragment.getActivity()).tabStrip.notifyDataSetChanged();
        LogUtils.w((new StringBuilder("giftGoodsInfoData")).append(fragment.giftGoods).toString());
        fragment.adapter.notifyDataSetChanged();
        // When the fragment's gift list is empty after the removal, the fragment shows its retry
        // view.
        if(fragment.giftGoods.size() == 0)
        {
            fragment.showRetryView();
            return;
        }
    }
}
