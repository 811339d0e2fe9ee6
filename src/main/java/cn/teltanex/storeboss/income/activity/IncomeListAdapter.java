/*
 * Feeds a list of CIncome records into a ListView, one row per record, using the
 * item_c_store_income layout. getView inflates a row only when no recycled view is offered and
 * caches that row's child views in an IncomeViewHolder stored as the view tag. It then fills every
 * field from the record at that position on each call. Row images load through
 * ImageUtils.displayCached.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CIncome;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

    class IncomeListAdapter extends BaseAdapter {
        /**
         * Read directly by getCount and getView, so changes to this list appear once
         * notifyDataSetChanged is called.
         */
        List<CIncome> incomes;
        final CStoreIncomeActivity activity;

        public IncomeListAdapter(CStoreIncomeActivity activity, List incomes) {
            this.activity = activity;
            this.incomes = incomes;
        }

        @Override
        public int getCount() {
            return incomes.size();
        }

        @Override
        public Object getItem(int position) {
            return incomes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, not values taken from the record.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IncomeViewHolder holder = null;
            if (convertView == null) {
                // The row is inflated without a parent. The recycled branch depends on the tag set
                // below, so both branches must use the same holder type.
                convertView = LayoutInflater.from(activity.activity).inflate(
                        R.layout.item_c_store_income, null);
                holder = new IncomeViewHolder(this);
                holder.picView = (ImageView) convertView
                        .findViewById(R.id.item_headimgurl);
                holder.amountView = (TextView) convertView.findViewById(R.id.item_money);
                holder.operatorNameView = (TextView) convertView.findViewById(R.id.item_user_name);
                holder.orderSnView = (TextView) convertView.findViewById(R.id.item_order_sn);
                holder.cnNameView = (TextView) convertView.findViewById(R.id.item_cn_name);

                convertView.setTag(holder);
            } else {
                holder = (IncomeViewHolder) convertView.getTag();
            }

            // Every field is reassigned on each call, because a recycled row still shows its
            // previous record's values.
            CIncome income = incomes.get(position);
            holder.operatorNameView.setText(income.operatorName);
            holder.cnNameView.setText(income.cnName);
            holder.cnNameView.setVisibility(View.VISIBLE);
            holder.orderSnView.setText(income.orderSn);
            // Shown as the currency sign followed by the raw account value, with no number
            // formatting here.
            holder.amountView.setText("￥" + income.account);
            ImageUtils.displayCached(activity.activity, holder.picView, income.picPath);
            return convertView;
        }
    }
