/*
 * Shows comment entries as rows with a star rating, a shortened user name, a time and the text.
 * Row views are reused through a cached YesterdayCommentHolder tag. Ratings arrive as strings and
 * are halved before display, and user names longer than six characters are cut.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.YesterdayCommentEntity;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import java.util.ArrayList;
import java.util.List;

public class YesterdayCommentAdapter extends BaseAdapter{
	
	private LayoutInflater layoutInflater;
	private List<YesterdayCommentEntity> commentList = new ArrayList<YesterdayCommentEntity>();
	private Context context;
	
	public YesterdayCommentAdapter(Context context, List<YesterdayCommentEntity> commentList){
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.commentList = commentList;
	}
	
	@Override
	public int getCount() {
		return this.commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YesterdayCommentHolder holder;
		if (convertView == null) {
			holder = new YesterdayCommentHolder(this);
			convertView = layoutInflater.inflate(R.layout.layout_yesterday_comment_item, null);
			holder.ratingView = (ScoreView) convertView.findViewById(R.id.yesterday_comment_rating);
			holder.userNameText = (TextView) convertView.findViewById(R.id.yesterday_comment_name);
			holder.addTimeText = (TextView) convertView.findViewById(R.id.yesterday_add_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.yesterday_comment);
			if (convertView == null) {
				return new View(context);
			}
			convertView.setTag(holder);
		} else {
			holder = (YesterdayCommentHolder) convertView.getTag();
		}
		YesterdayCommentEntity entity = commentList.get(position);
		if (StringUtils.isNotEmpty(entity.getRank())) {
			// Rank is halved for the star view, so "8" becomes 4.0 and "7" becomes 3.5. A
			// non-numeric rank throws NumberFormatException, and an empty rank sets 0 so a
			// recycled row's stars are cleared.
			holder.ratingView.setRank(Float.parseFloat(entity.getRank()) / 2);
		}else{
			holder.ratingView.setRank(0);
		}
		String userName = entity.getUserName();
		if (StringUtils.isNotEmpty(userName)) {
			// A name over six characters keeps its first six and gains "...", so "abcdefgh" shows
			// as "abcdef...". A six-character name is shown whole.
			if (userName.length() > 6) {
				holder.userNameText.setText(userName.substring(0, 6) + "...");
			}else{
				holder.userNameText.setText(userName);
			}
		}else{
			// Clears the label so a recycled row does not keep the previous name.
			holder.userNameText.setText("");
		}
		holder.addTimeText.setText(entity.getAddTime());
		holder.contentText.setText(entity.getContent());
		return convertView;
	}
}
