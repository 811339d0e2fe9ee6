/*
 * Shows CouponList items as rows with a picture, name, intro, sold count, discounted price and
 * struck-through original price. getView inflates item_coupon only when no recycled view is given
 * and stores a CouponViewHolder as its tag. It rebinds every field on each call and clears text or
 * image when the data is missing, so a recycled row drops the previous coupon's values. The
 * constructors and setHasTopLine set two flags that decide whether the top spacer and the trailing
 * arrow show.
 */
package cn.teltanex.storeboss.manage.adapter;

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
import cn.teltanex.storeboss.manage.entity.CouponList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context context;
    /**
     * This list is public and kept by reference, and getCount and getView read it on each call. A
     * caller can therefore change it and then refresh the list view.
     */
    public List<CouponList> list;

    /**
     * Defaults to true; a call to setHasTopLine only changes rows bound after it.
     */
    private boolean hasTopLine = true;

    private boolean hasArrow;

    /**
     * This two-argument form leaves the arrow hidden on every row.
     */
    public CouponAdapter(Context context, List<CouponList> list) {
        this.list = list;
        this.context = context;
        hasArrow = false;
    }

    public CouponAdapter(Context context,List<CouponList> list, boolean hasArrow) {
        this.list = list;
        this.context = context;
        this.hasArrow = hasArrow;
    }

    public void setHasTopLine(boolean hasTopLine) {
        this.hasTopLine = hasTopLine;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        if (convertView == null) {
            holder = new CouponViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_coupon, null);

            holder.topLine = convertView.findViewById(R.id.v_top_space);
            holder.couponPic = (ImageView) convertView.findViewById(R.id.img_coupon);
            holder.couponName = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.couponIntro = (TextView) convertView.findViewById(R.id.tv_info);
            holder.soldNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.discountPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
            holder.costPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_arrow);

            convertView.setTag(holder);
        }

        // The tag is read in both cases: a freshly inflated view got its holder as tag just above,
        // and a recycled view already carries one.
        holder = (CouponViewHolder) convertView.getTag();
        CouponList couponList = list.get(position);

        if (hasTopLine)
            holder.topLine.setVisibility(View.VISIBLE);
        else
            holder.topLine.setVisibility(View.GONE);

        // A null or empty field skips its setter, and the view's text is cleared instead.
        if (couponList.couponName != null && !"".equals(couponList.couponName))
            holder.couponName.setText(couponList.couponName);
        else
            holder.couponName.setText("");

        // Prices get a "￥" prefix, so a costPrice of "30" shows "￥30". setFlags replaces the
        // paint's flags with strike-through plus anti-alias, which draws the original price
        // crossed out.
        if (couponList.costPrice != null && !"".equals(couponList.costPrice)) {
            holder.costPrice.setText("￥" + couponList.costPrice);
            holder.costPrice.getPaint().setAntiAlias(true);
            holder.costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.costPrice.setText("");
        }

        if (couponList.discountPrice != null && !"".equals(couponList.discountPrice))
            holder.discountPrice.setText("￥" + couponList.discountPrice);
        else
            holder.discountPrice.setText("");

        // The count goes through NumberFormatUtils.formatCount and is prefixed with "已售".
        if (couponList.soldNum != null && !"".equals(couponList.soldNum))
            holder.soldNum.setText("已售" + NumberFormatUtils.formatCount(couponList.soldNum));
        else
            holder.soldNum.setText("");

        if (!TextUtils.isEmpty(couponList.couponIntro))
            holder.couponIntro.setText(couponList.couponIntro);
        else
            holder.couponIntro.setText("");

        String couponPic = couponList.couponPic;
        // An empty URL loads nothing, and the image view's current picture is cleared.
        if (!TextUtils.isEmpty(couponPic))
            ImageUtils.displayDefault(context, holder.couponPic, couponPic);
        else
            holder.couponPic.setImageDrawable(null);

        // The arrow only appears for adapters built with hasArrow set to true.
        if (hasArrow)
            holder.arrowIcon.setVisibility(View.VISIBLE);
        else
            holder.arrowIcon.setVisibility(View.GONE);

        return convertView;
    }
}
