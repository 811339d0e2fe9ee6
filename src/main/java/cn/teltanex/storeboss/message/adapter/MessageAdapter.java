/*
 * Binds a list of chat messages to ListView rows, choosing a layout and a set of child views from
 * each message's numeric type and from whether the signed-in user sent it. getView builds a row
 * through createViewByMessage, caches its child views in a MessageViewHolder stored as the view's
 * tag, and then fills those views per type. getItemViewType maps the same types, split by
 * direction, onto the view-type constants, so ListView only hands back a recycled row that was
 * built from a matching layout. Sent rows show a progress bar or a resend icon from the message's
 * success flag, and isSend, setAvatar and the card cases read the two IUser objects given to the
 * constructor. Evaluation messages are split into lines by getSectionText and getEndStr, and
 * reSend forwards a message to whichever chat activity hosts the adapter.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;
import cn.teltanex.storeboss.message.activity.ChatActivityWeixin;
import cn.teltanex.storeboss.message.activity.ChatActivityZY;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IOrder;
import cn.teltanex.storeboss.message.entity.IPharmacist;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	/**
	 * Created once from the constructor's context and used by createViewByMessage for every new
	 * row.
	 */
	private LayoutInflater inflater;
	/**
	 * Used for image loading, density conversion and tip colors, and tested in reSend against
	 * three chat activity classes; a resend does nothing unless the context is one of them.
	 */
	Context context;
	/**
	 * The caller's list is stored as given, not copied, so getCount and getItem always read its
	 * current contents; after changing it the host must call notifyDataSetChanged so ListView
	 * rebinds the rows.
	 */
	List<IMessage> iMessageData;
	/**
	 * mUser is the signed-in side: isSend compares its uid with each message's sender, and
	 * setAvatar shows its avatar for own messages. iUser supplies the avatar, name and user type
	 * for the other side. setAvatar checks iUser for null, but cases 8 and 13 of getView read it
	 * without a check, so it must be set when such messages are present.
	 */
	IUser iUser, mUser;

	/**
	 * 接收文本消息
	 */
	public static final int TYPE_TEXT_RECEIVE = 0;
	/**
	 * 发送文本消息
	 */
	public static final int TYPE_TEXT_SEND = 1;
	/**
	 * 接收图片消息
	 */
	public static final int TYPE_IMAGE_RECEIVE = 2;
	/**
	 * 发送图片消息
	 */
	public static final int TYPE_IMAGE_SEND = 3;
	/**
	 * Values 0 to 21 are the row view types that getItemViewType returns; every one of them must
	 * stay below getViewTypeCount, which is 22.
	 */
	public static final int TYPE_COMMENT_SEND = 4;
	public static final int TYPE_COMMENT_RECEIVE = 5;
	public static final int TYPE_COMMENT_EMPLOYEE = 6;
	public static final int TYPE_FOCUS_SEND = 7;
	public static final int TYPE_FOCUS_RECEIVE = 8;
	public static final int TYPE_SHARE_SEND = 9;
	public static final int TYPE_SHARE_RECEIVE = 10;
	/**
	 * TYPE_TIP covers every tip code from 1001 to 1107 except 1104, which gets TYPE_TIP2 because
	 * createViewByMessage inflates a different layout for it.
	 */
	public static final int TYPE_TIP = 11;
	public static final int TYPE_TIP2 = 12;
	public static final int TYPE_COMMENT_EMPLOYEE_WEIHU = 13;
	public static final int TYPE_INFO_SEND = 14;
	public static final int TYPE_INFO_RECEIVE = 15;
	/**
	 * 接收订单消息
	 */
	public static final int TYPE_ORDER_RECEIVE = 16;
	/**
	 * 发送药品列表消息
	 */
	public static final int TYPE_DRUGLIST_SEND = 17;
	/**
	 * 接收药品列表消息
	 */
	public static final int TYPE_DRUGLIST_RECEIVE = 18;
	public static final int TYPE_COMMENT_SEND_NEW = 19;
	public static final int TYPE_COMMENT_RECEIVE_NEW = 20;

	public static final int TYPE_NEW_ORDER_RECEIVE = 21;

	public final static int REQUEST_CODE_COMMENT = 983489;

	/**
	 * Nothing is copied or validated here; mUser must be non-null because isSend reads its uid for
	 * most message types, including in getItemViewType.
	 */
	public MessageAdapter(Context context, List<IMessage> iMessageData, IUser iUser, IUser mUser) {
		this.context = context;
		this.iMessageData = iMessageData;
		inflater = LayoutInflater.from(context);
		this.iUser = iUser;
		this.mUser = mUser;
	}

	@Override
	public int getCount() {
		// One row per message; an empty list shows no rows and getView is never called.
		return iMessageData.size();
	}

	@Override
	public IMessage getItem(int position) {
		return iMessageData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; BaseAdapter's hasStableIds stays false, so ListView does not
		// rely on these ids.
		return 0;
	}

	/**
	 * A row is inflated and its holder filled only when ListView has no recycled view to offer;
	 * otherwise the holder comes from the view's tag. Both paths then run the binding switch,
	 * which must reset every visibility, text and listener it depends on, because a recycled row
	 * still shows the previous message's state.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IMessage iMessage = getItem(position);
		MessageViewHolder holder;
		// This is the message's own type code (1, 2, 6 through 1107), not the view type from
		// getItemViewType; both switches below key on it.
		int type = iMessage.getType();
		if (convertView == null) {
			// ListView only passes a convertView created for the same getItemViewType value, so
			// the layout inflated here is later reused only by messages that share that view type.
			convertView = createViewByMessage(iMessage);
			holder = new MessageViewHolder();
			// 进行初始化
			switch (type) {
			// Each case looks up exactly the ids its layout is expected to contain. Holder fields
			// not assigned stay null, so the binding case for the same type may only touch the
			// fields set here. Type 17 is handled like text, but getItemViewType has no case for
			// it and returns -1 (AdapterView.ITEM_VIEW_TYPE_IGNORE), so those rows are never
			// recycled and always come through this branch.
			case 1:
			case 17:
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				break;
			case 2:
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.pictureImage = (ImageView) convertView.findViewById(R.id.iv_picture);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				break;
			case 6:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				holder.replyTitleText = (TextView) convertView.findViewById(R.id.tvTitle);
				holder.replyText = (TextView) convertView.findViewById(R.id.tv_rep1);
				holder.replyImage = (ImageView) convertView.findViewById(R.id.ivReplyView);
				break;
			case 7:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				holder.actionButton = (Button) convertView.findViewById(R.id.btn_attention);
				break;
			case 8:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.cardLayout = convertView.findViewById(R.id.ll_layout);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				holder.nameText = (TextView) convertView.findViewById(R.id.tvUsername);
				holder.verifyImage = (ImageView) convertView.findViewById(R.id.ivVerify);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.ivProfile);
				break;
			case 9:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.cardLayout = convertView.findViewById(R.id.ll_layout);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				holder.actionButton = (Button) convertView.findViewById(R.id.btn_prescription);
				break;
			case 12:
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.ivProfile);
				holder.nameText = (TextView) convertView.findViewById(R.id.tvUsername);
				holder.fansText = (TextView) convertView.findViewById(R.id.title);
				holder.verifyImage = (ImageView) convertView.findViewById(R.id.ivVerify);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.ivProfile);
				holder.cardLayout = convertView.findViewById(R.id.ll_layout);
				holder.serviceText = (TextView) convertView.findViewById(R.id.tvService);
				holder.evaluationCountText = (TextView) convertView.findViewById(R.id.tvEvaCount);
				holder.rankView = (ScoreView) convertView.findViewById(R.id.rsbRank);
				break;
			case 13:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.ivProfile);
				holder.nameText = (TextView) convertView.findViewById(R.id.tvUsername);
				holder.fansText = (TextView) convertView.findViewById(R.id.title);
				holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle);
				holder.verifyImage = (ImageView) convertView.findViewById(R.id.ivVerify);
				holder.actionButton = (Button) convertView.findViewById(R.id.btn_comment);
				holder.profileImage = (ImageView) convertView.findViewById(R.id.ivProfile);
				holder.busyText = (TextView) convertView.findViewById(R.id.chat_time);
				holder.serviceText = (TextView) convertView.findViewById(R.id.tvService);
				holder.evaluationCountText = (TextView) convertView.findViewById(R.id.tvEvaCount);
				holder.rankView = (ScoreView) convertView.findViewById(R.id.rsbRank);
				break;
			case 14:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.cardLayout = convertView.findViewById(R.id.ll_layout);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				holder.infoTitleText = (TextView) convertView.findViewById(R.id.tv_info_title);
				break;
			// Types 15 and 20 both map to TYPE_ORDER_RECEIVE and inflate the same order layout, so
			// a row built for one can be rebound as the other; the two cases look up the same set
			// of ids, which keeps either holder usable for both.
			case 15:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.orderTitleText = (TextView) convertView.findViewById(R.id.order_title);
				holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_time);
				holder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_price);
				holder.orderSnText = (TextView) convertView.findViewById(R.id.tv_snumber);
				holder.orderContentText = (TextView) convertView.findViewById(R.id.tv_speople_ot);
				holder.orderButton = (Button) convertView.findViewById(R.id.btn_openlooks);
				holder.orderSubsidyText = (TextView) convertView.findViewById(R.id.tv_speople_coupon);
				break;
			case 16:
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.evaluationTitleText = (TextView) convertView.findViewById(R.id.tvOname);
				holder.evaluationRankView = (ScoreView) convertView.findViewById(R.id.rsbAgio);
				holder.evaluationContentText = (TextView) convertView.findViewById(R.id.tvOText);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.evaluationHeaderText = (TextView) convertView.findViewById(R.id.ll_title);
				break;
			// Type 19 uses the statement layout with no avatar lookup, and its binding case never
			// calls setAvatar.
			case 19:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);

				holder.orderTitleText = (TextView) convertView.findViewById(R.id.order_title);
				holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_time);
				holder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_price);
				holder.orderSnText = (TextView) convertView.findViewById(R.id.tv_snumber);
				holder.orderContentText = (TextView) convertView.findViewById(R.id.tv_speople_ot);
				holder.orderButton = (Button) convertView.findViewById(R.id.btn_openlooks);
				holder.orderSubsidyText = (TextView) convertView.findViewById(R.id.tv_speople_coupon);

				holder.closeReasonText = (TextView) convertView.findViewById(R.id.tv_close_reson);
				holder.receiverPhoneText = (TextView) convertView.findViewById(R.id.tv_speople_phone);
				holder.receiverNameText = (TextView) convertView.findViewById(R.id.tv_speople_name);
				holder.payTypeText = (TextView) convertView.findViewById(R.id.tv_pay_type);
				holder.orderStoreText = (TextView) convertView.findViewById(R.id.tv_speople_drug_store);
				holder.orderEmployeeText = (TextView) convertView.findViewById(R.id.tv_speople_employee);
				holder.checkDetailText = (TextView) convertView.findViewById(R.id.tv_medication_rate);
				break;
			case 20:
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.orderTitleText = (TextView) convertView.findViewById(R.id.order_title);
				holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_time);
				holder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_price);
				holder.orderSnText = (TextView) convertView.findViewById(R.id.tv_snumber);
				holder.orderContentText = (TextView) convertView.findViewById(R.id.tv_speople_ot);
				holder.orderButton = (Button) convertView.findViewById(R.id.btn_openlooks);
				holder.orderSubsidyText = (TextView) convertView.findViewById(R.id.tv_speople_coupon);
				break;
			// The tip rows only use the action text view. The null check after the binding switch
			// also covers holders of every other type, whose actionText is never assigned.
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1101:
			case 1102:
			case 1103:
			case 1104:
			case 1105:
			case 1106:
			case 1107:
				holder.actionText = (TextView) convertView.findViewById(R.id.tv_message_action);
				break;
			default:
				// Unknown types get a plain text bubble, matching the layout chosen in the default
				// case of createViewByMessage.
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
				holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.pb_sending);
				holder.resendImage = (ImageView) convertView.findViewById(R.id.more);
				break;
			}
			if (convertView == null) {
				convertView = new View(context);
				return convertView;
			} else {
				// Storing the holder on the view lets a recycled row skip all of the findViewById
				// lookups above.
				convertView.setTag(holder);
			}

		} else {
			// A reused row carries the holder that was filled when it was first inflated, which
			// fits because the view type matched.
			holder = (MessageViewHolder) convertView.getTag();
		}
		// 进行数据处理
		LogUtils.w("iMessage:" + iMessage);
		// Data binding: each case fills only the views its holder case looked up.
		switch (type) {
		case 1:
		case 17:
			setAvatar(iMessage, holder.avatarImage);
			// dateflag 1 shows a timestamp above the message. getDatetime must then be a numeric
			// string; case 9 compares it with System.currentTimeMillis, so it is read as epoch
			// milliseconds, and Long.parseLong throws NumberFormatException for null or
			// non-numeric text.
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			holder.contentText.setText(iMessage.getMessage());
			// Send state only applies to own messages: issuccess 2 shows the progress bar, 0 shows
			// the resend icon, and any other value hides both. Received rows skip this block;
			// because direction is part of their view type, they never reuse a sent row's views.
			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
			}
			// Listeners are attached on every bind, so a recycled row acts on its current message
			// rather than the one it was created for.
			holder.resendImage.setOnClickListener(new MessageResendListener(this, iMessage));
			holder.contentText.setOnLongClickListener(new MessageCopyLongClickListener(this, iMessage));
			break;
		case 2:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}

			// The picture size is reset to WRAP_CONTENT on each bind and capped at 120dp in both
			// directions, converted to pixels for the current screen density.
			ViewGroup.LayoutParams para = holder.pictureImage.getLayoutParams();
			para.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.pictureImage.setLayoutParams(para);
			holder.pictureImage.setMaxWidth(DensityUtils.dip2px(context, 120.0F));
			holder.pictureImage.setMaxHeight(DensityUtils.dip2px(context, 120.0F));
			LogUtils.w("iMessage.getMessage()=========" + iMessage.getMessage());
			if (iMessage.getMessage() != null) {
				// A message starting with "http" is loaded through ImageUtils. Anything else is
				// treated as a local file path and decoded on the UI thread by getLocalBitmap,
				// which yields null if the file cannot be decoded.
				if (iMessage.getMessage().startsWith("http")) {
					ImageUtils.displayDefault(context, holder.pictureImage, iMessage.getMessage());
				} else {
					Bitmap bt = MessageAdapter.getLocalBitmap(iMessage.getMessage());
					holder.pictureImage.setImageBitmap(bt);
				}
				holder.pictureImage.setOnClickListener(new MessageImageClickListener(this, iMessage));
			}

			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}

			}
			holder.resendImage.setOnClickListener(new MessageResendClickListener(this, iMessage));

			break;
		case 6:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
			}

			holder.resendImage.setOnClickListener(new ResendMessageAltListener(this, iMessage));
			holder.replyTitleText.setText("啊啊啊啊啊");
			holder.replyText.setText("啊啊啊啊啊");
			break;
		case 7:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
			}
			// The follow button's listener is built from the adapter only, not from the message.
			holder.actionButton.setOnClickListener(new FollowPharmacistClickListener(this));
			holder.resendImage.setOnClickListener(new ResendMessageListener(this, iMessage));
			break;
		case 8:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
				// A sent card shows mUser's avatar and name and a received card shows iUser's; the
				// usertype checks in both branches read iUser.
				ImageUtils.displayWithResources(context, holder.profileImage, mUser.getAvatar(), R.drawable.icon_user,
						R.drawable.icon_user);
				holder.nameText.setText(mUser.getUsername());

				if ("4".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.GONE);
				} else if ("3".equals(iUser.getUsertype()) || "1".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.GONE);
				} else if ("0".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.GONE);
				} else {
					holder.verifyImage.setVisibility(View.GONE);
				}

				holder.cardLayout.setOnClickListener(new UserProfileClickListener(this));
			} else {

				ImageUtils.displayWithResources(context, holder.profileImage, iUser.getAvatar(),
						R.drawable.icon_user, R.drawable.icon_user);
				holder.nameText.setText(iUser.getUsername());

				// On a received card, only usertype "4" shows the verification badge.
				if ("4".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.VISIBLE);
				} else if ("3".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.GONE);
				} else if ("0".equals(iUser.getUsertype())) {
					holder.verifyImage.setVisibility(View.GONE);
				} else {
					holder.verifyImage.setVisibility(View.GONE);
				}

				// A sent card opens UserProfileClickListener and a received card opens
				// ChatEmployeeClickListener.
				holder.cardLayout.setOnClickListener(new ChatEmployeeClickListener(this));
			}

			holder.resendImage.setOnClickListener(new ResendMessageRetryListener(this, iMessage));

			break;
		case 9:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			// Button states: iscomment 1 shows the reviewed label; an own message shows a disabled
			// grey button; a received message is reviewable only within 72 hours of its datetime.
			if (iMessage.getIscomment() == 1) {
				holder.actionButton.setText("已点评");
				holder.actionButton.setTextColor(Color.parseColor("#cccccc"));
				holder.actionButton.setBackgroundResource(R.drawable.btnround);
			} else if (isSend(iMessage)) {
				holder.actionButton.setText("点评药师");
				holder.actionButton.setTextColor(Color.parseColor("#cccccc"));
				holder.actionButton.setBackgroundResource(R.drawable.btnround);
				holder.actionButton.setEnabled(false);
			} else {
				long msgTime = Long.parseLong(iMessage.getDatetime());
				long nowTime = System.currentTimeMillis();
				// Hours since the message: for a message sent 48 hours ago, (now - msgTime) is
				// 172,800,000 ms, divided by 1000 and then by 3600 gives 48.0, which is under 72,
				// so the button is white and enabled.
				double timeDistance = ((double) nowTime - msgTime) / 1000.0 / 3600.0;
				LogUtils.w("msgTime==:  " + msgTime + "=====nowTime====:  " + nowTime + "=====timeDistance====:  "
						+ timeDistance);
				if (timeDistance < 72.0) {
					holder.actionButton.setText("点评药师");
					holder.actionButton.setTextColor(Color.parseColor("#ffffff"));
					holder.actionButton.setBackgroundResource(R.drawable.btnshape);
					holder.actionButton.setEnabled(true);
				} else {
					holder.actionButton.setText("点评药师");
					holder.actionButton.setTextColor(Color.parseColor("#cccccc"));
					holder.actionButton.setBackgroundResource(R.drawable.btnround);
					holder.actionButton.setEnabled(false);
				}
			}

			// The listener is set in every state; a disabled button does not deliver clicks.
			holder.actionButton.setOnClickListener(new PrescriptionClickListener(this, iMessage));

			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
			}
			holder.resendImage.setOnClickListener(new ResendMessageSecondListener(this, iMessage));
			break;
		case 12:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}

			// The pharmacist card is only filled when the message carries a pharmacist.
			IPharmacist pharmacy = iMessage.getPharmacist();
			if (pharmacy != null) {
				ImageUtils.displayWithResources(context, holder.profileImage, pharmacy.getAvatar(),
						R.drawable.icon_user, R.drawable.icon_user);
				holder.nameText.setText(pharmacy.getName());

				// Pharmacist type "2" shows the verification badge; every other type hides it.
				if ("2".equals(pharmacy.getType()))
					holder.verifyImage.setVisibility(View.VISIBLE);
				else
					holder.verifyImage.setVisibility(View.GONE);

				holder.fansText.setText("粉丝 " + NumberFormatUtils.formatCount(pharmacy.getFans()));
				// The rank string is halved for the score view, so "9" becomes 4.5. A null or
				// empty rank hides the view, and a non-numeric rank makes Float.parseFloat throw.
				// The service count is written in both branches.
				if (pharmacy.getRank() != null && !"".equals(pharmacy.getRank())) {
					holder.rankView.setVisibility(View.VISIBLE);
					holder.rankView.setRank(Float.parseFloat(pharmacy.getRank()) / 2);
					holder.serviceText.setText(NumberFormatUtils.formatCount(pharmacy.getServices()));
				} else {
					holder.rankView.setVisibility(View.GONE);
					holder.serviceText.setText(NumberFormatUtils.formatCount(pharmacy.getServices()));
				}
				holder.cardLayout.setOnClickListener(new PharmacistClickListener(this, pharmacy));
			}
			break;
		case 13:
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			IPharmacist pharmacy2 = iMessage.getPharmacist();
			if (pharmacy2 != null) {
				ImageUtils.displayWithResources(context, holder.profileImage, pharmacy2.getAvatar(),
						R.drawable.icon_user, R.drawable.icon_user);
				holder.nameText.setText(pharmacy2.getName());

				if ("2".equals(pharmacy2.getType()))
					holder.verifyImage.setVisibility(View.VISIBLE);
				else
					holder.verifyImage.setVisibility(View.GONE);

				// Same card layout as case 12, bound the same way, plus the busy hint and reply
				// button below.
				holder.fansText.setText("粉丝 " + NumberFormatUtils.formatCount(pharmacy2.getFans()));
				if (pharmacy2.getRank() != null && !"".equals(pharmacy2.getRank())) {
					holder.rankView.setVisibility(View.VISIBLE);
					holder.rankView.setRank(Float.parseFloat(pharmacy2.getRank()) / 2);
					holder.serviceText.setText(NumberFormatUtils.formatCount(pharmacy2.getServices()));
				} else {
					holder.rankView.setVisibility(View.GONE);
					holder.serviceText.setText(NumberFormatUtils.formatCount(pharmacy2.getServices()));
				}
				// The busy hint is built from iUser's username.
				holder.busyText.setText(iUser.getUsername() + "药师暂时在忙，您也可以问问TA");
				holder.actionButton.setOnClickListener(new SelfReplyClickListener(this, iMessage));
			}
			break;
		case 14:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (isSend(iMessage)) {
				if (iMessage.getIssuccess() == 2) {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.VISIBLE);
				} else if (iMessage.getIssuccess() == 0) {
					holder.resendImage.setVisibility(View.VISIBLE);
					holder.sendingProgress.setVisibility(View.GONE);
				} else {
					holder.resendImage.setVisibility(View.GONE);
					holder.sendingProgress.setVisibility(View.GONE);
				}
			}
			// The info title differs by direction only; the card itself is bound to
			// PrescriptionClickListener.
			if (isSend(iMessage)) {
				holder.infoTitleText.setText("药店配送，急速送达");
			} else {
				holder.infoTitleText.setText("我想咨询这个药品的价格");
			}
			holder.cardLayout.setOnClickListener(new PrescriptionClickListener(this, iMessage));
			holder.resendImage.setOnClickListener(new ResendMessageTapListener(this, iMessage));
			break;
		case 15:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			IOrder m_caseslook = iMessage.getOrder();
			LogUtils.w("order====" + m_caseslook);
			// The order card is only filled when the message carries an order.
			if (m_caseslook != null) {
				holder.orderTitleText.setText(m_caseslook.getOrdertitle());
				holder.orderContentText.setText(m_caseslook.getOrdertext());
				// The time line is written only when ordertime is non-empty, and it must then
				// parse as a long.
				if (!StringUtils.isEmptyString(m_caseslook.getOrdertime()))
					holder.orderTimeText.setText(DateUtils.formatDateTime(Long.parseLong(m_caseslook.getOrdertime())));
				holder.orderSnText.setText("用药单号：" + m_caseslook.getOrdersn());
				// totalprice is inserted as given, so "12.5" displays as 订单金额：12.5元.
				holder.orderPriceText.setText("订单金额：" + m_caseslook.getTotalprice() + "元");
				holder.orderButton.setOnClickListener(new OrderViewClickListener(this, m_caseslook));
				// The subsidy line is shown only for a non-null, non-empty value, and hidden
				// otherwise so a recycled row does not keep an old one.
				if (m_caseslook.getOrdersubsidy() != null && !"".equals(m_caseslook.getOrdersubsidy())) {
					holder.orderSubsidyText.setVisibility(View.VISIBLE);
					holder.orderSubsidyText.setText(m_caseslook.getOrdersubsidy());
				} else {
					holder.orderSubsidyText.setVisibility(View.GONE);
				}
			}
			break;
		case 16:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			String message = iMessage.getMessage();
			if (message.contains("\n")) {
				String title = getSectionText(message, 0, 1);
				String rankLine = getSectionText(message, 1, 2);
				String rank;
				// The rank starts at character 5 of the rank line, and the last character is
				// dropped when the line contains 分. For a line of five label characters followed
				// by "8分", the rank is "8" and the score view shows 4.0. The line must be long
				// enough for substring(5), or it throws.
				if (rankLine.contains("分")) {
					rank = rankLine.substring(5, rankLine.length() - 1);
				} else {
					rank = rankLine.substring(5, rankLine.length());
				}
				// A null, empty or single-space rank falls back to "3", which shows as 1.5.
				String rankValue = rank == null || rank.equals("") || rank.equals(" ") ? "3" : rank;
				// Everything after the second newline is the evaluation body.
				String content = getEndStr(message, 2);
				holder.evaluationTitleText.setVisibility(View.VISIBLE);
				holder.evaluationRankView.setVisibility(View.VISIBLE);
				holder.evaluationHeaderText.setVisibility(View.VISIBLE);
				holder.evaluationTitleText.setText(title);
				holder.evaluationRankView.setRank(Float.parseFloat(rankValue) / 2.0F);
				holder.evaluationContentText.setText(content);
			} else {
				holder.evaluationTitleText.setVisibility(View.GONE);
				holder.evaluationRankView.setVisibility(View.GONE);
				holder.evaluationHeaderText.setVisibility(View.GONE);
				holder.evaluationContentText.setText(message);
			}
			break;
		case 19:
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			IOrder m_caseslook2 = iMessage.getOrder();

			LogUtils.w("order====" + m_caseslook2);
			if (m_caseslook2 != null) {
				// Every order field on the statement card is shown only when its value is
				// non-empty and hidden otherwise, so rows stay consistent when recycled.
				if (!TextUtils.isEmpty(m_caseslook2.getOrdertitle())) {
					holder.orderTitleText.setVisibility(View.VISIBLE);
					holder.orderTitleText.setText(m_caseslook2.getOrdertitle());
				} else
					holder.orderTitleText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrdertext())) {
					holder.orderContentText.setVisibility(View.VISIBLE);
					holder.orderContentText.setText(m_caseslook2.getOrdertext());
				} else
					holder.orderContentText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrdertime())) {
					holder.orderTimeText.setVisibility(View.VISIBLE);
					holder.orderTimeText.setText(DateUtils.formatDateTime(Long.parseLong(m_caseslook2.getOrdertime())));
				} else
					holder.orderTimeText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrdersn())) {
					holder.orderSnText.setVisibility(View.VISIBLE);
					holder.orderSnText.setText("用药单号：" + m_caseslook2.getOrdersn());
				} else
					holder.orderSnText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getTotalprice())) {
					holder.orderPriceText.setVisibility(View.VISIBLE);
					holder.orderPriceText.setText("订单金额： " + m_caseslook2.getTotalprice() + "元");
				} else
					holder.orderPriceText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrdersubsidy())) {
					holder.orderSubsidyText.setVisibility(View.VISIBLE);
					holder.orderSubsidyText.setText(m_caseslook2.getOrdersubsidy());
				} else
					holder.orderSubsidyText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrderemployee())) {
					holder.orderEmployeeText.setVisibility(View.VISIBLE);
					holder.orderEmployeeText.setText("服务店员：" + m_caseslook2.getOrderemployee());
				} else
					holder.orderEmployeeText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrderreceiverphone())) {
					holder.receiverPhoneText.setVisibility(View.VISIBLE);
					holder.receiverPhoneText.setText("收货人手机号：" + m_caseslook2.getOrderreceiverphone());
				} else
					holder.receiverPhoneText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrderreceivername())) {
					holder.receiverNameText.setVisibility(View.VISIBLE);
					holder.receiverNameText.setText("收货人姓名：" + m_caseslook2.getOrderreceivername());
				} else
					holder.receiverNameText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrderstore())) {
					holder.orderStoreText.setVisibility(View.VISIBLE);
					holder.orderStoreText.setText("服务药店：" + m_caseslook2.getOrderstore());
				} else
					holder.orderStoreText.setVisibility(View.GONE);

				// Pay type "1" shows WeChat and "2" shows Alipay; any other non-empty value shows
				// the label with nothing after it.
				if (!TextUtils.isEmpty(m_caseslook2.getOrderpaytype())) {
					holder.payTypeText.setVisibility(View.VISIBLE);
					if ("1".equals(m_caseslook2.getOrderpaytype()))
						holder.payTypeText.setText("支付方式：微信");
					else if ("2".equals(m_caseslook2.getOrderpaytype()))
						holder.payTypeText.setText("支付方式：支付宝");
					else
						holder.payTypeText.setText("支付方式：");
				} else
					holder.payTypeText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrderclosereason())) {
					holder.closeReasonText.setVisibility(View.VISIBLE);
					holder.closeReasonText.setText("关闭原因：" + m_caseslook2.getOrderclosereason());
				} else
					holder.closeReasonText.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(m_caseslook2.getOrdercheckdetail())) {
					holder.checkDetailText.setVisibility(View.VISIBLE);
					holder.checkDetailText.setText(m_caseslook2.getOrdercheckdetail());
				} else
					holder.checkDetailText.setVisibility(View.GONE);

				// Unlike cases 15 and 20, this button's listener is built without the order.
				holder.orderButton.setOnClickListener(new OrderDetailStatClickListener(this));
			}
			break;
		case 20:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			IOrder m_caseslook3 = iMessage.getOrder();
			LogUtils.w("order====" + m_caseslook3);
			if (m_caseslook3 != null) {
				holder.orderTitleText.setText(m_caseslook3.getOrdertitle());
				holder.orderContentText.setText(m_caseslook3.getOrdertext());
				if (!StringUtils.isEmptyString(m_caseslook3.getOrdertime()))
					holder.orderTimeText.setText(DateUtils.formatDateTime(Long.parseLong(m_caseslook3.getOrdertime())));
				holder.orderSnText.setText("用药单号：" + m_caseslook3.getOrdersn());
				holder.orderPriceText.setText("订单金额：" + m_caseslook3.getTotalprice() + "元");
				// Same binding as case 15, with a different button listener that receives the
				// order.
				holder.orderButton.setOnClickListener(new OrderDetailOpenListener(this, m_caseslook3));
				if (m_caseslook3.getOrdersubsidy() != null && !"".equals(m_caseslook3.getOrdersubsidy())) {
					holder.orderSubsidyText.setVisibility(View.VISIBLE);
					holder.orderSubsidyText.setText(m_caseslook3.getOrdersubsidy());
				} else {
					holder.orderSubsidyText.setVisibility(View.GONE);
				}
			}
			break;
		case 1001:
			// Spans use character offsets into the literal: 11 to 15 covers 电话咨询, the four
			// characters before the final question mark. The color and underline ranges must match
			// the text if it changes.
			SpannableString unknowntext = new SpannableString("药师正忙？可以尝试直接电话咨询？");
			unknowntext.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 11, 15,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext.setSpan(new UnderlineSpan(), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext);
			// Each tip stores its type code as the action view's tag.
			holder.actionText.setTag(1001);
			break;
		case 1002:
			SpannableString unknowntext2 = new SpannableString("关注该药师，方便下次咨询");
			// The color covers offsets 0 to 6 (关注该药师 plus the comma) and the underline covers 0 to
			// 5 (关注该药师 only).
			unknowntext2.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 0, 6,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext2.setSpan(new UnderlineSpan(), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext2);
			holder.actionText.setTag(1002);
			break;
		case 1003:
			SpannableString unknowntext3 = new SpannableString("药师不在线，可以尝试直接电话咨询？");
			// Offsets 12 to 16 cover 电话咨询 in this longer sentence.
			unknowntext3.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 12, 16,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext3.setSpan(new UnderlineSpan(), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext3);
			holder.actionText.setTag(1003);
			break;
		case 1004:
			SpannableString unknowntext4 = new SpannableString("打字太麻烦？直接电话咨询？");
			// Offsets 8 to 12 cover 电话咨询.
			unknowntext4.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 8, 12,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext4.setSpan(new UnderlineSpan(), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext4);
			holder.actionText.setTag(1004);
			break;
		case 1005:
			SpannableString unknowntext5 = new SpannableString("药师服务真赞，帮TA分享？");
			// Offsets 7 to 12 cover 帮TA分享; the two Latin letters count as one character each.
			unknowntext5.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 7, 12,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext5.setSpan(new UnderlineSpan(), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext5);
			holder.actionText.setTag(1005);
			break;
		case 1006:
			// Plain notice with no highlighted range.
			holder.actionText.setText("药师下班了，请在工作时间联系");
			holder.actionText.setTag(1006);
			break;
		case 1101:
			// Only the tag is set; the text comes from the layout.
			holder.actionText.setTag(1101);
			break;
		case 1102:
			SpannableString unknowntext6 = new SpannableString("给问题加下标签，便于用户分组？");
			// Offsets 0 to 7 cover the first clause, 给问题加下标签.
			unknowntext6.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 0, 7,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext6.setSpan(new UnderlineSpan(), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext6);
			holder.actionText.setTag(1102);
			break;
		case 1103:
			SpannableString unknowntext7 = new SpannableString("您已完成咨询？请点击关闭本次咨询");
			// Offsets 8 to 12 cover 点击关闭.
			unknowntext7.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 8, 12,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext7.setSpan(new UnderlineSpan(), 8, 12,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext7);
			holder.actionText.setTag(1103);
			break;
		case 1104:
			// 1104 uses its own tip layout, and only the tag is set here.
			holder.actionText.setTag(1104);
			break;
		case 1105:
			SpannableString unknowntext8 = new SpannableString("该用户还未关注您，点击求关注");
			// Offsets 9 to 14 cover 点击求关注, the whole clause after the comma.
			unknowntext8.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.yao)), 9, 14,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			unknowntext8.setSpan(new UnderlineSpan(), 9, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.actionText.setText(unknowntext8);
			holder.actionText.setTag(1105);
			break;
		case 1106:
			// Fixed notice text with no span.
			holder.actionText.setText("请详细描述您的疾病、症状和用药问题，以便药师为您提供合理的用药建议。药师回答仅供参考，具体诊疗请前往医院进行，具体用药请以医生处方为准。咨询过程中请勿出现不文明行为，情节严重者账号将被封禁");
			holder.actionText.setTag(1106);
			break;
		case 1107:
			holder.actionText.setText("向患者提供健康咨询和用药指导时，请遵守药师职业道德和服务规范，给予专业和准确的药学建议。答非所问、盲目诊断、抄袭、发送虚假信息等行为会降低您的评分，如经用户举报并被核实，将被酌情扣分，严重者予以封号");
			holder.actionText.setTag(1107);
			break;
		default:
			setAvatar(iMessage, holder.avatarImage);
			if (iMessage.getDateflag() == 1) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(iMessage.getDatetime()), true));
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			holder.contentText.setText(iMessage.getUnknowntext());
			holder.contentText.setOnLongClickListener(new CopyMessageLongClickListener(this, iMessage));
			break;
		}
		// actionText is non-null only for tip rows, so only they get the shared action listener,
		// re-attached on every bind.
		if (holder.actionText != null)
			holder.actionText.setOnClickListener(new MessageActionClickListener(this));

		return convertView;
	}

	/**
	 * The layout chosen here for a given type and direction must match how getItemViewType groups
	 * types, or a recycled row would hold the wrong child views. Inflating with a null parent
	 * means the root's layout_ attributes are not turned into LayoutParams, and ListView applies
	 * its own defaults.
	 */
	private View createViewByMessage(IMessage iMessage) {
		View view = null;
		switch (iMessage.getType()) {
		case 1:
		case 17:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_message_send, null) : inflater.inflate(
					R.layout.item_chat_message_receive, null);
			break;
		case 2:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_image_send, null) : inflater.inflate(
					R.layout.item_chat_image_receive, null);
			break;
		case 6:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_comment_send, null) : inflater.inflate(
					R.layout.item_chat_comment_receive, null);
			break;
		case 7:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_attention_send, null) : inflater.inflate(
					R.layout.item_chat_attention_recieve, null);
			break;
		case 8:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_card_send, null) : inflater.inflate(
					R.layout.item_chat_card_receive, null);
			break;
		case 9:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_prescription_send, null) : inflater
					.inflate(R.layout.item_chat_prescription_receive, null);
			break;
		// Types 12, 13, 15, 19 and 20 use one layout regardless of direction.
		case 12:
			view = inflater.inflate(R.layout.item_chat_pharmacist, null);
			break;
		case 13:
			view = inflater.inflate(R.layout.item_chat_employee, null);
			break;
		case 14:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_profile_send, null) : inflater.inflate(
					R.layout.item_chat_profile_rec, null);
			break;
		case 15:
			view = inflater.inflate(R.layout.item_chat_order, null);
			break;
		case 16:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_evaluation_send, null) : inflater
					.inflate(R.layout.item_chat_evaluation_receive, null);
			break;
		case 19:
			view = inflater.inflate(R.layout.item_all_order_statement, null);
			break;
		case 20:
			view = inflater.inflate(R.layout.item_chat_order, null);
			break;
		case 1001:
		case 1002:
		case 1003:
		case 1004:
		case 1005:
		case 1006:
		case 1101:
		case 1102:
		case 1103:
		case 1105:
		case 1106:
		case 1107:
			// Every tip code except 1104 shares the operate-tip layout.
			view = inflater.inflate(R.layout.item_chat_message_operate_tip, null);
			break;
		case 1104:
			view = inflater.inflate(R.layout.item_chat_message_tip, null);
			break;
		default:
			view = isSend(iMessage) ? inflater.inflate(R.layout.item_chat_message_send, null) : inflater.inflate(
					R.layout.item_chat_message_receive, null);
			break;
		}
		return view;
	}

	/**
	 * 判断消息是发出去的还是收到的
	 * 
	 * @return boolean 发出去的为true
	 */
	public boolean isSend(IMessage iMessage) {
		// A null sender yields false, since equals(null) is false; a null mUser uid throws
		// NullPointerException.
		return mUser.getUid().equals(iMessage.getFrom());
	}

	@Override
	public int getViewTypeCount() {
		// This must exceed every value getItemViewType returns. The constants run from 0 to 21, so
		// 22 covers them, and adding a constant means raising this count.
		return 22;
	}

	@Override
	public int getItemViewType(int position) {
		// -1 is returned for a null message and for any type without a case, including 17;
		// ListView treats -1 as ITEM_VIEW_TYPE_IGNORE and does not recycle such rows.
		int type = -1;
		IMessage iMessage = getItem(position);
		if (iMessage != null)
			switch (iMessage.getType()) {
			// Only the numeric values matter to ListView. Each layout needs its own value, and two
			// message types may share one only when they inflate the same layout, as 15 and 20 do.
			case 1:
				type = isSend(iMessage) ? TYPE_TEXT_SEND : TYPE_TEXT_RECEIVE;
				break;
			case 2:
				type = isSend(iMessage) ? TYPE_IMAGE_SEND : TYPE_IMAGE_RECEIVE;
				break;
			case 6:
				type = isSend(iMessage) ? TYPE_INFO_SEND : TYPE_INFO_RECEIVE;
				break;
			case 7:
				type = isSend(iMessage) ? TYPE_SHARE_SEND : TYPE_SHARE_RECEIVE;
				break;
			case 8:
				type = isSend(iMessage) ? TYPE_FOCUS_SEND : TYPE_FOCUS_RECEIVE;
				break;
			case 9:
				type = isSend(iMessage) ? TYPE_COMMENT_SEND : TYPE_COMMENT_RECEIVE;
				break;
			case 12:
				type = TYPE_COMMENT_EMPLOYEE_WEIHU;
				break;
			case 13:
				type = TYPE_COMMENT_EMPLOYEE;
				break;
			case 14:
				type = isSend(iMessage) ? TYPE_DRUGLIST_SEND : TYPE_DRUGLIST_RECEIVE;
				break;
			case 15:
				type = TYPE_ORDER_RECEIVE;
				break;
			case 16:
				type = isSend(iMessage) ? TYPE_COMMENT_SEND_NEW : TYPE_COMMENT_RECEIVE_NEW;
				break;
			case 19:
				type = TYPE_NEW_ORDER_RECEIVE;
				break;
			case 20:
				type = TYPE_ORDER_RECEIVE;
				break;
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1101:
			case 1102:
			case 1103:
			case 1105:
			case 1106:
			case 1107:
				type = TYPE_TIP;
				break;
			case 1104:
				type = TYPE_TIP2;
				break;
			default:
				break;
			}
		return type;
	}

	/**
	 * 根据消息的来源设置相应的头像
	 */
	private void setAvatar(IMessage iMessage, ImageView headIcon) {
		// A message whose sender equals its own uid field is drawn with mUser's avatar; every
		// other message uses iUser's, or a default icon when iUser is null.
		if (iMessage.getFrom().equals(iMessage.getUid())) {
			String avatar = mUser.getAvatar();
			ImageUtils.displayWithResources(context, headIcon, avatar, R.drawable.icon_user, R.drawable.icon_user);
			// The avatar click listener is attached only when the user type is not "2" and iUser's
			// isweixin flag is not 1; iUser is read here without a null check.
			if (!"2".equals(mUser.getUsertype()) && 1 != iUser.getIsweixin())
				headIcon.setOnClickListener(new NoOpClickListener(this));
		} else {
			LogUtils.w("iUser:" + iUser);
			if (iUser != null) {
				String userid = iUser.getCid();
				// One fixed cid gets a bundled drawable instead of a loaded avatar; getCid must be
				// non-null for this comparison.
				if (userid.equals("1026756")) {
					headIcon.setImageResource(R.drawable.lk_pharmacy);
				} else {
					ImageUtils.displayWithResources(context, headIcon, iUser.getAvatar(), R.drawable.icon_user,
							R.drawable.icon_user);
					if (!"2".equals(iUser.getUsertype()) && 1 != iUser.getIsweixin())
						headIcon.setOnClickListener(new PlaceholderClickListener(this));
				}
			} else {
				// With no iUser the default user icon is shown.
				headIcon.setImageResource(R.drawable.icon_user);
			}
		}
	}

	/**
	 * 提取本地图片
	 *
	 * @param url image本地路径
	 */
	public static Bitmap getLocalBitmap(String url) {
		Bitmap bitmap = null;
		try {
			// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
			// so callers also get null in those cases, not only when an exception is caught. The
			// file is decoded at full size with no sampling.
			bitmap = BitmapFactory.decodeFile(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	/**
	 * 重新发送该消息实体
	 */
	public void reSend(IMessage iMessage) {
		// The resend is forwarded to the hosting chat activity; any other context makes this a
		// no-op.
		if (context instanceof ChatActivityEmployee) {
			((ChatActivityEmployee) context).resendMessage(iMessage);
		} else if (context instanceof ChatActivityWeixin) {
			((ChatActivityWeixin) context).resendMessage(iMessage);
		} else if (context instanceof ChatActivityZY) {
			((ChatActivityZY) context).resendMessage(iMessage);
		}
	}

	/**
	 * 取第i行到第j-1行的文本（行号从0开始）
	 */
	private String getSectionText(String keywords, int i, int j) {
		int start = -1, end;
		//start指向第i个回车符号的位置
		for (int k = 0; k < i; k++) {
			start++;
			// The increment moves past the previous newline so indexOf finds the next one;
			// starting from -1, the first search begins at index 0.
			start = keywords.indexOf("\n", start);
			// Fewer than i newlines means line i does not exist, so the result is the empty
			// string.
			if (start == -1)
				return "";
		}
		end = start;
		//end指向第j个回车符号的位置
		for (int k = i; k < j; k++) {
			end++;
			// end moves from one newline to the next, j - i times, stopping on the newline that
			// ends line j-1.
			end = keywords.indexOf("\n", end);
			if (end == -1)
				return keywords.substring(end + 1);
		}
		// The section runs from just after the i-th newline up to, but excluding, the newline that
		// ends line j-1.
		return keywords.substring(start + 1, end);
	}


	/**
	 * 从第i行取到字符串结尾（行号从0开始）
	 */
	private String getEndStr(String keywords, int i) {
		// start begins at 0, so the first search starts at index 1. For "A\nB\nC" with i=2, the
		// loop finds newlines at 1 and 3, and the result is substring(4) = "C".
		int start = 0;
		//start指向第i个回车符号的位置
		for (int k = 0; k < i; k++) {
			start++;
			start = keywords.indexOf("\n", start);
			// With fewer than i newlines, the whole string is returned unchanged.
			if (start == -1)
				return keywords;
		}
		// The result is the text after the i-th newline through the end of the string, newlines
		// included.
		return keywords.substring(start + 1, keywords.length());
	}

}
