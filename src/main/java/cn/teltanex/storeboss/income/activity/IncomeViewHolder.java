/*
 * Holds the child views of one income row, so IncomeListAdapter finds them once at inflation and
 * reuses them through the row's tag afterwards.
 */
package cn.teltanex.storeboss.income.activity;

import android.widget.ImageView;
import android.widget.TextView;

    class IncomeViewHolder {
        final IncomeListAdapter adapter;
        ImageView picView;
        TextView operatorNameView;
        TextView amountView;
        TextView orderSnView;
        TextView cnNameView;

        IncomeViewHolder(IncomeListAdapter adapter) {
            this.adapter = adapter;
        }
    }
