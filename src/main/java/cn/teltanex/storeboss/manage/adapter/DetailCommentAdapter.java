/*
 * Shows up to five YdComment rows, each with content text, a user name plus formatted time, a
 * score and a divider. getView inflates store_detail_info_listview_item when needed and caches its
 * views in a DetailCommentViewHolder tag. It sets each part only when its source string is not
 * empty. The isTen flag halves each rank before it reaches the ScoreView.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.YdComment;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情评论适配器
 */
public class DetailCommentAdapter extends BaseAdapter {
	private List<YdComment> mData = new ArrayList<YdComment>();
	private Context context;
    private boolean isTen = false;

	public DetailCommentAdapter(Context context, List<YdComment> data) {
        this.mData = data;
		this.context = context;
	}

    public DetailCommentAdapter(Context context, List<YdComment> data,boolean isTen) {
        this.mData = data;
        this.context = context;
        this.isTen = isTen;
    }

	@Override
	public int getCount() {
		// Rows are capped at five: 3 comments give 3 rows, and 8 comments give 5.
		return mData.size() <= 5 ? mData.size() : 5;
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DetailCommentViewHolder holder;
		if(convertView == null){
			holder = new DetailCommentViewHolder(this);
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.store_detail_info_listview_item, null);

			holder.scoreView = (ScoreView) convertView.findViewById(R.id.score_view);
			holder.userInfoText = (TextView) convertView.findViewById(R.id.tv_userinfo);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.divider = convertView.findViewById(R.id.line_divide);

			convertView.setTag(holder);
		}
		holder = (DetailCommentViewHolder) convertView.getTag();

        if (!TextUtils.isEmpty(mData.get(position).getContent()))
            holder.contentText.setText(mData.get(position).getContent());

        // This needs both a time and a name. A name longer than six characters is cut, so
        // "abcdefgh" becomes "abcdef... " followed by the time. addTime must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        if (!TextUtils.isEmpty(mData.get(position).getAddTime()) && !TextUtils.isEmpty(mData.get(position).getUserName())) {
            if(mData.get(position).getUserName().length() > 6){
                holder.userInfoText.setText(mData.get(position).getUserName().substring(0,6) + "... " + DateUtils.formatTimestamp(Long.parseLong(mData.get(position).getAddTime())));
            }else{
                holder.userInfoText.setText(mData.get(position).getUserName() + " " + DateUtils.formatTimestamp(Long.parseLong(mData.get(position).getAddTime())));
            }
        }
        if (!TextUtils.isEmpty(mData.get(position).getRank())) {
            // With isTen the parsed rank is halved, so "8" becomes 4.0. A rank that is not a float
            // throws NumberFormatException.
            if (isTen) {
                holder.scoreView.setRank(Float.parseFloat(mData.get(position).getRank())/2);
            } else {
                holder.scoreView.setRank(Float.parseFloat(mData.get(position).getRank()));
            }
        }
        //隐藏最后一条横线
        if (position == mData.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
		return convertView;
	}
}
