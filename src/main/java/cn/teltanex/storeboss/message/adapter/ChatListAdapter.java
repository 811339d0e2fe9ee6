package cn.teltanex.storeboss.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IDraft;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * Adapter for the chat list rows. It keeps the caller's list by reference, so changes the caller
 * makes to that list are what the rows show.
 */
public class ChatListAdapter extends BaseAdapter {
	private Context context;
	private List<IUser> list;

	public ChatListAdapter(Context context, List<IUser> list) {
		this.context = context;
		this.list = list;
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
		// Every row reports the same id of 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtils.w("ChatListAdapter getView========");
		// Child views are looked up only when a row is inflated. Recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			ChatListHolder holder = new ChatListHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_chat, null);

			holder.avatar = (ImageView) convertView
					.findViewById(R.id.imageContact);

			
			holder.thumb = (ImageView) convertView.findViewById(R.id.imageThumb);
			
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textViewUsername);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.textViewTime);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.textViewContent);
			holder.photo = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title);

			holder.statusText = (TextView) convertView
					.findViewById(R.id.textViewStatus);

			convertView.setTag(holder);
		}

		ChatListHolder holder = (ChatListHolder) convertView.getTag();
		IUser entity = list.get(position);

		// The status label shows only when the current user's type is not "2" and this row's user
		// type is "2".
		if (!"2".equals(PrefsHelper.getString("pref_user_usertype"))) {
			if ("2".equals(entity.getUsertype())) {
				holder.statusText.setVisibility(View.VISIBLE);
			} else {
				holder.statusText.setVisibility(View.GONE);
			}
		} else {
			holder.statusText.setVisibility(View.GONE);
		}

		// Each conversation has its own preferences file, named by its cid. A missing key reads as
		// "close", so a conversation with no stored state is shown as ended.
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(entity.getCid(), Context.MODE_PRIVATE);
		String queryState = sharedPreferences.getString(
				"pref_close_query_state", "close");
		 SharedPreferences.Editor editor=sharedPreferences.edit();
		 
		// 单聊如果已关闭就显示已结束否则显示进行中
		if (queryState.equals("close")) {
			holder.statusText.setText("已结束");
			holder.statusText.setTextColor(Color.parseColor("#fe8687"));
		} else {
			holder.statusText.setText("进行中");
			holder.statusText.setTextColor(Color.parseColor("#b3d63e"));
		}
		int thumbWidth = 0;
		// thumbWidth stays 0 unless isweixin is 1. measure(0, 0) gives the thumb's natural width,
		// which the width check below uses.
		if (1 == entity.getIsweixin()) {
			holder.thumb.setVisibility(View.VISIBLE);
			holder.thumb.measure(0, 0);
			thumbWidth = holder.thumb.getMeasuredWidth();
		} else {
			holder.thumb.setVisibility(View.GONE);
		}
		
		holder.nameText.setText(entity.getUsername());
		// This cid gets a bundled avatar instead of a network load.
		if (entity.getCid().equals("1026756")) {
			LogUtils.w("头像============");
			holder.avatar.setImageResource(R.drawable.service_avatar);
		} else {
			ImageUtils.displayWithResources(context, holder.avatar, entity.getAvatar(),
					R.drawable.default_user_avatar,
					R.drawable.default_user_avatar);
		}
		int redNumber = entity.getRedNum();
		// A count of 1 to 9 is shown as a number, 10 or more as a plain dot, and 0 or less hides
		// the badge.
		if (redNumber > 0 && redNumber < 10) {
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(String.valueOf(redNumber));
			holder.titleText.setBackgroundResource(R.drawable.ic_circle_red);
		} else if (redNumber >= 10) {
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText("");
			holder.titleText
					.setBackgroundResource(R.drawable.icon_red_dot_view);
		} else {
			holder.titleText.setVisibility(View.GONE);
		}
		IMessage message = entity.getLastmessage();
		// Unread rows call getType before the null check below, so they must carry a last message.
		// A stored type-9 message reopens the state only when the last message is more than 10
		// minutes old. For example, 660000 ms gives 11 minutes. With no type-9 message the state
		// reopens at once.
		if(redNumber>0){
			 if(message.getType()==1 || message.getType()==2){
						List<IMessage> sessionMessages = MessageDao.getInstance().getMessages(entity.getCid(), entity.getUid());
						String isSessionEnd="";
							for (IMessage messageTemp : sessionMessages) {
								if(messageTemp.getType()==9){
									isSessionEnd=message.getDatetime();
									break;
								}
							}
							
							if(StringUtils.isNotEmpty(isSessionEnd)){
								 long lastDbSessionTime = Long.parseLong(isSessionEnd);
								  double diffMinute = ((double) System.currentTimeMillis() - lastDbSessionTime) / 1000.0 / 60.0;
								  if(diffMinute >10){
									  holder.statusText.setText("进行中");
										holder.statusText.setTextColor(Color.parseColor("#b3d63e"));
										editor.putString("pref_close_query_state","open");
										editor.commit();
								  }
							}else{
								holder.statusText.setText("进行中");
								holder.statusText.setTextColor(Color.parseColor("#b3d63e"));
								editor.putString("pref_close_query_state","open");
								editor.commit();
							}
						
					 
			 }
		}
		if (message != null) {
			// Types 1, 16 and 17 show the raw text. Other known types show a bracketed label, and
			// unknown types ask the user to update.
			switch (message.getType()) {
			case 1:// 文本
			case 16:
			case 17:
				holder.contentText.setText(message.getMessage());
				break;
			case 2:// 图片
				holder.contentText.setText("【图片】");
				break;
			case 12:
				holder.contentText.setText("【药师推荐】");
				break;
			case 13:
				holder.contentText.setText("【药师推荐】");
				break;
			case 3:
				holder.contentText.setText("【位置】");
				break;
			case 4:
				holder.contentText.setText("【药品】");
				break;
			case 5:
				holder.contentText.setText("【疾病】");
				break;
			case 6:
				holder.contentText.setText("【专题】");
				break;
			case 7:
				holder.contentText.setText("【求分享】");
				break;
			case 8:
				holder.contentText.setText("【求关注】");
				break;
			case 9:
				holder.contentText.setText("【求点评】");
				break;
			case 15:
				holder.contentText.setText("【订单状态通知】");
				break;
			case 19:
				holder.contentText.setText("【订单状态通知】");
				break;
			case 20:
				holder.contentText.setText("【订单状态通知】");
				break;
			case 14:
				holder.contentText.setText("【用药单】");
				break;
			case 11:
				holder.contentText.setText("【图文消息】");
				break;
			default:
				holder.contentText.setText("【未知消息】请更新最新版本");
			}
			// datetime must be numeric epoch milliseconds. A bad value throws here, because no
			// catch covers this line, unlike the draft block.
			holder.timeText.setText(DateUtils.formatRelativeTime(Long
					.parseLong(message.getDatetime()), true));
		} else {
			holder.timeText.setText("");
			holder.contentText.setText("");
		}
		IDraft draft = entity.getDraft();
		// 草稿信息
		if (draft != null) {
			try {
				// A non-empty draft replaces the preview only when it is newer than the last
				// message, or when there is no message. A bad draft time leaves the message
				// preview as it is.
				if ((message == null || Long.parseLong(draft.getLasttime()) > Long
						.parseLong(message.getDatetime()))
						&& !"".equals(draft.getContent())) {
					holder.timeText.setText(DateUtils.formatRelativeTime(Long
							.parseLong(draft.getLasttime()), true));
					SpannableString m = new SpannableString("【草稿】"
							+ draft.getContent());
					// The span 0 to 4 covers exactly the four characters of the 【草稿】 prefix.
					m.setSpan(new ForegroundColorSpan(Color.RED), 0, 4,
							SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.contentText.setText(m);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		LinearLayout layout = (LinearLayout) convertView  .findViewById(R.id.layoutRoot);
		DisplayMetrics metrics = new DisplayMetrics();
		// context must be an Activity, or this cast throws.
		Activity activity  = (Activity)context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		// Available name width is the screen width minus 90dp and the time label. For example, on
		// a 1080px screen at density 3 that is 1080 − 270 − 150 for the time = 660. A 600px name
		// with a 90px thumb is capped to 570.
		screenWidth -= DensityUtils.dip2px(context, 80 + 10);
		holder.timeText.measure(0, 0);
		screenWidth -= holder.timeText.getMeasuredWidth();
		holder.nameText.measure(0, 0);
		int usernameWidth = holder.nameText.getMeasuredWidth();
		if (1 == entity.getIsweixin()
				&& ((usernameWidth + thumbWidth) > screenWidth)) {
			holder.nameText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - thumbWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		return convertView;
	}
}
