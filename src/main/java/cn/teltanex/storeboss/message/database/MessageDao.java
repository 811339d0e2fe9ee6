/*
 * Keeps a local chat store on top of xUtils DbUtils: message rows with their articles, drug
 * entries, order and pharmacist rows, one user row per conversation, and drafts. A conversation is
 * keyed by the pair cid and uid, where uid is the local side and cid the other party, so a
 * received message maps from→cid and a sent one maps to→cid. Saving a message runs in a fixed
 * order: build the IMessage and its children, set its date flag against earlier rows, save it with
 * its children, then link it as the conversation's last message. getInstance must run first, since
 * every method uses the DbUtils handle it creates. DbExceptions are printed and swallowed, so
 * callers get a default result instead of an exception.
 */
package cn.teltanex.storeboss.message.database;

import android.database.Cursor;
import android.text.TextUtils;

import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.message.entity.IArticle;
import cn.teltanex.storeboss.message.entity.IDraft;
import cn.teltanex.storeboss.message.entity.IDrugList;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IOrder;
import cn.teltanex.storeboss.message.entity.IPharmacist;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SArticle;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.pubblico.common.YDApplication;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DaoConfig;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageDao {
	/**
	 * Created only in getInstance; if it is null, getInstance builds a fresh singleton.
	 */
	private DbUtils dbUtils;
	private static MessageDao instance;
	/**
	 * Schema version handed to DaoConfig; an on-disk database with an older version goes through
	 * the DbUpgrader listener set in getInstance.
	 */
	private static int dbVersion = 19;

	private MessageDao() {

	}

	/**
	 * Builds the singleton on first use, or again when the earlier one has no handle, and opens
	 * "message.db" with the upgrade listener attached.
	 */
	public static MessageDao getInstance() {
		if (instance == null || instance.dbUtils == null) {
			instance = new MessageDao();

			DaoConfig config = new DaoConfig(YDApplication.appContext);
			config.setDbVersion(dbVersion);

			String dbDir = StorageUtils.getFileDir();
			// When the storage directory is empty, no directory is set and DaoConfig keeps its
			// default location.
			if (!TextUtils.isEmpty(dbDir)) {
				config.setDbDir(dbDir);
			}
			config.setDbName("message.db");

			config.setDbUpgradeListener(new DbUpgrader());
			instance.dbUtils = DbUtils.create(config);
			instance.dbUtils.configAllowTransaction(true);
			instance.dbUtils.configDebug(true);
		}
		return instance;
	}
	
	/**
	 * Sets isread on every message of one conversation; fillUnreadCounts counts only isread=0
	 * rows, so this clears that conversation's count.
	 */
	public void markAsRead(String cid,String uid){
		try {
			dbUtils.execNonQuery(new SqlInfo("update imessage set isread = 1 where cid=? and uid=?", String.valueOf(cid), String.valueOf(uid)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Removes the conversation's message rows and then its user row, so it also drops out of
	 * listUsers.
	 */
	public void deleteConversation(String cid, String uid) {
		try {
			dbUtils.delete(IMessage.class, WhereBuilder.b("cid", "=", cid).and("uid", "=", uid));
			dbUtils.delete(IUser.class, WhereBuilder.b("cid", "=", cid).and("uid", "=", uid));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void deleteUser(String cid, String uid) {
		try {
			dbUtils.delete(IUser.class, WhereBuilder.b("cid", "=", cid).and("uid", "=", uid));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Marks read the messages from cid '1026756' whose uid is null or empty, which are rows that
	 * assignUidToServiceUser has not yet given a uid.
	 */
	public void markServiceMessagesRead(){
		try {
			dbUtils.execNonQuery("update imessage set isread = 1 where cid='1026756' and (uid is null or uid = '')");
		} catch (DbException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Pages the conversation newest-first, 25 rows per call, skipping offset rows. Each row is
	 * inserted at index 0, so a page ends up oldest-to-newest at the front of the list: rows 40,
	 * 39 come back and the list becomes [39, 40]. Returns true when a full page came back, meaning
	 * more may exist; with 30 rows, offset 0 gives 25 and true, offset 25 gives 5 and false. A
	 * DbException also returns true.
	 */
	public boolean loadMessages(int offset, String cid, String uid, List<IMessage> messages) {
		List<IMessage> logIMessages = null;
		try {
			logIMessages = dbUtils.findAll(Selector.from(IMessage.class).where("cid", "=", cid).and("uid", "=", uid).orderBy("datetime", true).limit(25).offset(offset));

			if (logIMessages != null) {
				for (IMessage message : logIMessages) {
					messages.add(0, message);
				}
			}
			if (logIMessages == null || logIMessages.size() < 25) {
				return false;
			} else {
				return true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Returns the whole conversation newest first; the empty list made here is returned only when
	 * the query throws.
	 */
	public List<IMessage> getMessages(String cid, String uid) {
		List<IMessage> logIMessages = new ArrayList<IMessage>();
		try {
			logIMessages = dbUtils.findAll(Selector.from(IMessage.class).where("cid", "=", cid).and("uid", "=", uid).orderBy("datetime", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return logIMessages;
	}

	/**
	 * Turns a received SMessage into a stored IMessage. The sender becomes cid and the recipient
	 * uid; the read flag comes from the caller and issuccess is 1. The user row is upserted before
	 * the message is saved, because updateLastMessage links only to an existing user row.
	 */
	public IMessage saveReceivedMessage(SMessage message, String msgid, int isread, long dateTime, String usertype, String text) {
		LogUtils.w("addReceivedMessage======" + message);
		IMessage imessage = new IMessage();
		imessage.setMsgid(msgid);
		imessage.setFrom(message.getFrom());
		imessage.setUid(message.getTo());
		imessage.setTo(message.getTo());
		imessage.setCid(message.getFrom());
		imessage.setType(message.getType());
		imessage.setMessage(message.getMessage());
		if (message.getImId() != null) {
			imessage.setImid(message.getImId());
		}
		imessage.setDatetime(String.valueOf(dateTime));
		imessage.setIssuccess(1);
		imessage.setIsread(isread);
		imessage.setIsupload(0);
		imessage.setIscomment(0);
		imessage.setIsconfirm(0);
		imessage.setUnknowntext(message.getUnknownText());
		// The raw text is kept as originalmessage only for types outside this list; for listed
		// types that field stays unset.
		if (message.getType() != 1 && message.getType() != 2 && message.getType() != 7 && message.getType() != 8 && message.getType() != 9 && message.getType() != 12 && message.getType() != 13 && message.getType() != 14 && message.getType() != 15
				&& message.getType() != 16 && message.getType() != 17 && message.getType() != 20) {
			imessage.setOriginalmessage(text);
		}

		List<SArticle> articles = message.getArticles();
		// getArticles must not return null; an empty list just leaves the message without
		// articles.
		if (articles.size() > 0) {
			List<IArticle> iArticles = new ArrayList<IArticle>();
			int order = 0;
			for (SArticle article : articles) {
				IArticle iArticle = new IArticle();
				iArticle.setDataid(article.getDataId());
				iArticle.setDatetype(article.getType());
				iArticle.setTitle(article.getTitle());
				iArticle.setDescription(article.getDescription());
				iArticle.setPic(article.getPic());
				// getIsCover must not be null; only the exact string "1" gives 1, any other value
				// gives 0.
				iArticle.setIscover((article.getIsCover().equals("1")) ? 1 : 0);
				iArticle.setJump(article.getJump());
				iArticle.setType(message.getType());
				// Pre-increment numbers articles from 1 in the order received: first 1, second 2.
				iArticle.setOrder(++order);
				iArticle.setMessage(imessage);
				iArticles.add(iArticle);
			}
			imessage.setArticles(iArticles);
		}

		List<DrugList> drugList = message.getDrugList();
		if (drugList.size() > 0) {
			List<IDrugList> iDrugLists = new ArrayList<IDrugList>();
			for (DrugList item : drugList) {
				IDrugList iDrugList = new IDrugList();
				iDrugList.setDrugid(item.getDrugId());
				iDrugList.setDrugname(item.getDrugName());
				iDrugList.setDrugpic(item.getDrugPic());
				iDrugList.setDrugnumber(item.getDrugNum());
				iDrugList.setDrugprice(item.getDrugPrice());
				iDrugList.setPack(item.getPack());
				iDrugList.setOtc(item.getOTC());
				iDrugList.setXiyao(item.getXiyao());
				iDrugList.setYibao(item.getYibao());
				iDrugList.setNumberType(item.getNumberType());
				iDrugList.setMessage(imessage);
				iDrugLists.add(iDrugList);
			}
			imessage.setDrugList(iDrugLists);
		}

		// The pharmacist object is always built, but it is attached to the message only when
		// employee info is present, so saveMessageWithChildren skips it otherwise.
		IPharmacist pharmacist = new IPharmacist();
		if (message.getEmployeeInfo() != null) {
			pharmacist.setAvatar(message.getEmployeeInfo().getAvatar());
			pharmacist.setUid(message.getEmployeeInfo().getUid());
			pharmacist.setFans(message.getEmployeeInfo().getFansNum());
			pharmacist.setServices(message.getEmployeeInfo().getServiceNum());
			pharmacist.setName(message.getEmployeeInfo().getUserName());
			pharmacist.setType(message.getEmployeeInfo().getUserType());
			pharmacist.setMessage(imessage);
			imessage.setPharmacist(pharmacist);
		}

		IOrder order = new IOrder();
		if (message.getOrder() != null) {
			order.setOrderid(message.getOrder().getOrderId());
			order.setOrdersn(message.getOrder().getOrderSn());
			order.setOrderstatus(message.getOrder().getOrderStatus());
			order.setcUserType(message.getOrder().getcUserType());
			order.setOrderType(message.getOrder().getOrderType());
			order.setOrdertext(message.getOrder().getOrderText());
			order.setOrdertime(message.getOrder().getOrderTime());
			order.setOrdertitle(message.getOrder().getOrderTitle());
			order.setTotalprice(message.getOrder().getTotalPrice());
			order.setOrdersubsidy(message.getOrder().getOrderSubsidy());
			order.setOrderreceivername(message.getOrder().getOrderReceiverName());
			order.setOrderreceiverphone(message.getOrder().getOrderReceiverPhone());
			order.setOrderpaytype(message.getOrder().getOrderPayType());
			order.setOrderstore(message.getOrder().getOrderStore());
			order.setOrderemployee(message.getOrder().getOrderEmployee());
			order.setOrderclosereason(message.getOrder().getOrderCloseReason());
			order.setOrdercheckdetail(message.getOrder().getOrderCheckDetail());

			order.setMessage(imessage);
			imessage.setOrder(order);
		}

		// Runs before this message is saved, so the lookup sees only earlier flagged rows of the
		// conversation.
		updateDateFlag(imessage, false);

		IUser iuser = new IUser();
		iuser.setCid(imessage.getFrom());
		iuser.setUid(imessage.getTo());
		iuser.setAvatar(message.getAvatar());
		iuser.setUsername(message.getName());
		iuser.setUsertype(message.getUserType());
		iuser.setLasttime(String.valueOf(dateTime));
		// Only the exact value "wechat" sets isweixin to 1.
		iuser.setIsweixin("wechat".equals(usertype) ? 1 : 0);
		// If the conversation already has a user row, saveUser copies just name, avatar, type and
		// phone onto it, so the lasttime set here applies only to a new row; updateLastMessage
		// sets lasttime afterwards anyway.
		saveUser(iuser);

		saveMessageWithChildren(imessage);
		// Needs the message already saved so the user row can point at it.
		updateLastMessage(imessage);

		LogUtils.e("addMsg:" + imessage);
		return imessage;
	}
	
	/**
	 * Stores a message the local user sent: the sender becomes uid and the recipient cid, it
	 * counts as read, and issuccess 2 marks it as still sending until updateSentMessage or
	 * updateSendStatus writes the final status. No user row is created here, so the last-message
	 * link happens only if the conversation row already exists. Orders and pharmacists are not
	 * copied for sent messages.
	 */
	public IMessage saveSentMessage(SMessage message,  long dateTime) {
		IMessage imessage = new IMessage();
		imessage.setFrom(message.getFrom());
		imessage.setTo(message.getTo());
		imessage.setUid(message.getFrom());
		imessage.setCid(message.getTo());
		imessage.setType(message.getType());
		imessage.setMessage(message.getMessage());
		if (message.getImId() != null) {
			imessage.setImid(message.getImId());
		}
		imessage.setDatetime(String.valueOf(dateTime));
		imessage.setIssuccess(2);
		imessage.setIsread(1);
		imessage.setIsupload(0);
		imessage.setIscomment(0);

		List<SArticle> articles = message.getArticles();
		if (articles.size() > 0) {
			List<IArticle> iArticles = new ArrayList<IArticle>();
			int order = 0;
			for (SArticle article : articles) {
				IArticle iArticle = new IArticle();
				iArticle.setDataid(article.getDataId());
				iArticle.setDatetype(article.getType());
				iArticle.setTitle(article.getTitle());
				iArticle.setDescription(article.getDescription());
				iArticle.setPic(article.getPic());
				iArticle.setIscover((article.getIsCover().equals("1")) ? 1 : 0);
				iArticle.setJump(article.getJump());
				iArticle.setType(message.getType());
				iArticle.setOrder(++order);
				iArticle.setMessage(imessage);
				iArticles.add(iArticle);
			}
			imessage.setArticles(iArticles);
		}

		List<DrugList> drugList = message.getDrugList();
		if (drugList.size() > 0) {
			List<IDrugList> iDrugLists = new ArrayList<IDrugList>();
			for (DrugList item : drugList) {
				IDrugList iDrugList = new IDrugList();
				iDrugList.setDrugid(item.getDrugId());
				iDrugList.setDrugname(item.getDrugName());
				iDrugList.setDrugpic(item.getDrugPic());
				iDrugList.setDrugnumber(item.getDrugNum());
				iDrugList.setDrugprice(item.getDrugPrice());
				iDrugList.setPack(item.getPack());
				iDrugList.setOtc(item.getOTC());
				iDrugList.setXiyao(item.getXiyao());
				iDrugList.setYibao(item.getYibao());
				iDrugList.setNumberType(item.getNumberType());
				iDrugList.setMessage(imessage);
				iDrugLists.add(iDrugList);
			}
			imessage.setDrugList(iDrugLists);
		}

		// true makes updateDateFlag take uid from the sender, matching the mapping above.
		updateDateFlag(imessage, true);
		saveMessageWithChildren(imessage);
		updateLastMessage(imessage);
		return imessage;
	}

	// Sets the date flag when the message should show a time header: type 16, no earlier flagged message, or enough time passed since it
	private void updateDateFlag(IMessage imessage, boolean outming) {
		// outming picks which end is the local user: from for sent messages, to for received ones.
		String uid, cid;
		if (outming) {
			uid = imessage.getFrom();
			cid = imessage.getTo();
		} else {
			uid = imessage.getTo();
			cid = imessage.getFrom();
		}

		// Type 16 always gets the flag without a lookup.
		if (imessage.getType() == 16) {
			imessage.setDateflag(1);
		} else {
			try {
				// Newest earlier row of this conversation that already carries the flag; with
				// none, this message is the first one flagged.
				IMessage latestMsg = dbUtils.findFirst(Selector.from(IMessage.class).where("uid", "=", uid).and("cid", "=", cid).and("dateflag", "=", 1).orderBy("datetime", true));
				if (latestMsg == null) {
					imessage.setDateflag(1);
				} else {
					// A non-numeric datetime throws here and is caught below, leaving the flag
					// unset.
					Long time = Long.parseLong(latestMsg.getDatetime());
					Calendar todayStart = Calendar.getInstance();
					Calendar current = Calendar.getInstance();
					todayStart.setTimeInMillis(time);

					// Compares the current clock, not this message's datetime, with the last
					// flagged row, one field at a time. Example on one day: flagged at 10:02, now
					// 10:06 gives a minute gap of 4 and no flag; now 10:07 gives 5 and a flag;
					// flagged 10:58 and now 11:01 flags through the hour test.
					if (current.get(Calendar.YEAR) > todayStart.get(Calendar.YEAR)) {
						imessage.setDateflag(1);
					} else if (current.get(Calendar.DAY_OF_YEAR) > todayStart.get(Calendar.DAY_OF_YEAR)) {
						imessage.setDateflag(1);
					} else if (current.get(Calendar.HOUR_OF_DAY) > todayStart.get(Calendar.HOUR_OF_DAY)) {
						imessage.setDateflag(1);
					} else if (current.get(Calendar.MINUTE) - todayStart.get(Calendar.MINUTE) >= 5) {
						imessage.setDateflag(1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Makes the message the conversation's last message. Looks up the user row from the message's
	 * uid and cid and does nothing when there is none.
	 */
	public void updateLastMessage(IMessage lastMessage) {	
		LogUtils.w("updateLastMessage======");
		IUser iUser = findUser(lastMessage.getUid(), lastMessage.getCid());
		if (iUser != null) {
			// Runs before linking so the conversation's earlier messages lose their foreignId
			// before the user row and this message are saved pointing at each other.
			clearForeignId(iUser.getUid(), iUser.getCid());
			LogUtils.w("setLastmessage"+lastMessage);
			iUser.setLastmessage(lastMessage);
			// The user row takes the message's datetime, which listUsers sorts by.
			iUser.setLasttime(lastMessage.getDatetime());

			lastMessage.setUser(iUser);

			try {
				// The user row is saved before the message that refers to it.
				dbUtils.saveOrUpdate(iUser);
				dbUtils.saveOrUpdate(lastMessage);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	private void clearForeignId(String uid, String cid) {
		try {
			dbUtils.execNonQuery(new SqlInfo("update imessage set foreignId = '' where cid=? and uid=?", String.valueOf(cid), String.valueOf(uid)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts a conversation row. An existing row keeps its id and other columns; only name,
	 * avatar, type and a non-empty phone are copied, so a blank phone never erases a stored one.
	 * Returns the object that was saved, which is the stored row when one existed, or null on a
	 * DbException.
	 */
	public IUser saveUser(IUser user) {
		try {
			IUser duser = findUser(user.getUid(), user.getCid());
			if (duser != null) {
				duser.setUsername(user.getUsername());
				duser.setAvatar(user.getAvatar());
				duser.setUsertype(user.getUsertype());
				if (user.getPhone() != null && !"".equals(user.getPhone())) {
					duser.setPhone(user.getPhone());
				}
				user = duser;
			}
			dbUtils.saveOrUpdate(user);
		} catch (DbException e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}

	/**
	 * Unlike saveUser, writes every field of the incoming object but keeps the stored id and
	 * lasttime, so the row is replaced without moving in listUsers order. Returns null on a
	 * DbException.
	 */
	public IUser saveUserKeepingId(IUser user) {
		try {
			IUser duser = findUser(user.getUid(), user.getCid());
			if (duser != null) {
				user.setId(duser.getId());
				user.setLasttime(duser.getLasttime());
			}
			dbUtils.saveOrUpdate(user);
		} catch (DbException e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}

	/**
	 * Arguments are uid then cid; findUserByCidAndUid runs the same query with them the other way
	 * round.
	 */
	public IUser findUser(String uid, String cid) {
		IUser user = null;
		try {
			user = dbUtils.findFirst(Selector.from(IUser.class).where("uid", "=", uid).and("cid", "=", cid));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * Saves the message first so saveBindingId writes its generated id back onto it; bindChildren
	 * runs after that, and then each child is saved the same way. getArticles and getDrugList must
	 * not return null. Returns false on the first DbException, leaving any rows already written in
	 * place.
	 */
	public boolean saveMessageWithChildren(IMessage message) {
		boolean result = true;
		try {
			dbUtils.saveBindingId(message);
			message.bindChildren();

			for (IArticle article : message.getArticles()) {
				dbUtils.saveBindingId(article);
			}

			for (IDrugList item : message.getDrugList()) {
				dbUtils.saveBindingId(item);
			}

			if (message.getOrder() != null) {
				dbUtils.saveBindingId(message.getOrder());
			}

			if (message.getPharmacist() != null) {
				dbUtils.saveBindingId(message.getPharmacist());
			}
		} catch (DbException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * One grouped query counts unread rows per cid for this uid, and each count goes to the first
	 * user with that cid. Example: three isread=0 rows from cid A give that user redNum 3. Users
	 * with no unread rows keep their redNum as it was, and each user's cid must be non-null.
	 */
	public void fillUnreadCounts(List<IUser> users, String uid) {

		try {
			String sql = "select count(*) cnt,cid from imessage where uid= ? and isread=0 group by cid";
			Cursor counts = dbUtils.execQuery(new SqlInfo(sql, String.valueOf(uid)));

			if (counts.moveToFirst()) {
				do {
					String cid = counts.getString(counts.getColumnIndex("cid"));
					for (IUser user : users) {
						if (user.getCid().equals(cid)) {
							user.setRedNum(counts.getInt(counts.getColumnIndex("cnt")));
							break;
						}
					}
				} while (counts.moveToNext());
			}
			counts.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/** The articles, drugs, order or pharmacist rows saved with one message. */
	public <T> List<T> findChildren(Class<T> type, int messageId) {
		List<T> children = new ArrayList<T>();
		try {
			// An id of 0 means the message has not been saved, so an empty list is returned
			// without a query.
			if (messageId != 0) {
				children = dbUtils.findAll(Selector.from(type).where("messageId", "=", messageId));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return children;
	}

	public IUser findUserByCidAndUid(String cid, String uid) {
		IUser user = null;
		try {
			user = dbUtils.findFirst(Selector.from(IUser.class).where("uid", "=", uid).and("cid", "=", cid));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return user;
	}
	
	/**
	 * Matches rows only by datetime; msgid is used just in the log line, so every row with that
	 * datetime, in any conversation, gets the status.
	 */
	public void updateSendStatusByTime(String msgid, long datetime,int success) {
		LogUtils.w("updateSendMessage==="+msgid+"==="+datetime+"======"+success);
		try {
			dbUtils.execNonQuery("update imessage set  issuccess="+success+" where datetime='" + datetime + "'");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * localTime finds the row saveSentMessage wrote under that datetime; the row then takes the
	 * server msgid and the new datetime, so localTime no longer matches it afterwards.
	 */
	public void updateSentMessage(String msgId, long datetime, long localTime, int success) {
		LogUtils.w("updateSendMessage==="+msgId+"==="+datetime+"======localTime======"+localTime+"======"+success);
		try {
			dbUtils.execNonQuery(new SqlInfo("update imessage set  issuccess="+success+",msgid = ?, datetime = " + datetime + " where datetime='" + localTime + "'", String.valueOf(msgId)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same datetime match as updateSendStatusByTime, used when only the local time is known.
	 */
	public void updateSendStatus(long localTime, int success) {
		LogUtils.w("updateSendMessage===time======"+localTime+"======"+success);
		try {
			dbUtils.execNonQuery("update imessage set  issuccess="+success+" where datetime='" + localTime + "'");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs only while no user row for cid '1026756' has this uid. Fills uid, and toU on messages,
	 * for rows whose uid is the empty string; rows with a null uid do not match this condition.
	 */
	public void assignUidToServiceUser(String uid) {
		try {
			if (!hasServiceUser(uid)) {
				dbUtils.execNonQuery(new SqlInfo("update imessage set  toU=?,uid = ? where cid='1026756' and uid = '' ", String.valueOf(uid), String.valueOf(uid)));
				dbUtils.execNonQuery(new SqlInfo("update iuser set  uid=? where cid='1026756' and uid = '' ", String.valueOf(uid)));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Oldest message of the conversation sent by the other party (fromU equals cid) that still has
	 * isupload 0; null if none.
	 */
	public IMessage findFirstUnuploaded(String uid, String cid) {
		IMessage message = null;
		try {
			message = dbUtils.findFirst(Selector.from(IMessage.class).where("uid", "=", uid).and("cid", "=", cid).and("fromU", "=", cid).and("isupload", "=", 0).orderBy("datetime", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * Same update as markAsRead, with the arguments taken in uid, cid order.
	 */
	public void markAsReadByUid(String uid, String cid) {
		try {
			dbUtils.execNonQuery(new SqlInfo("update imessage set isread = 1 where cid=? and uid=?", String.valueOf(cid), String.valueOf(uid)));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Newest not-yet-uploaded message of the conversation in either direction, unlike
	 * findFirstUnuploaded.
	 */
	public IMessage findLatestUnuploaded(String uid, String cid) {
		IMessage message = null;
		try {
			message = dbUtils.findFirst(Selector.from(IMessage.class).where("uid", "=", uid).and("cid", "=", cid).and("isupload", "=", 0).orderBy("datetime", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * True when the local user has a conversation row with cid '1026756'; false when not or on a
	 * DbException.
	 */
	public boolean hasServiceUser(String uid) {
		boolean success = false;
		try {
			IUser user = dbUtils.findFirst(Selector.from(IUser.class).where("cid", "=", "1026756").and("uid", "=", uid));
			if (user != null) {
				success = true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * Same check without the uid condition, so any local user's row counts.
	 */
	public boolean hasAnyServiceUser() {
		boolean success = false;
		try {
			IUser user = dbUtils.findFirst(Selector.from(IUser.class).where("cid", "=", "1026756"));
			if (user != null) {
				success = true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * Turns every row still in sending state 2 into 0, so messages left sending, for example from
	 * an earlier run, are no longer shown as in progress.
	 */
	public void resetSendingStatus() {
		try {
			dbUtils.execNonQuery("update imessage set issuccess = 0 where issuccess= 2 ");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public List<IMessage> findUnreadMessages(String cid, String uid) {
		List<IMessage> unreadMessages = null;
		try {
			// Returns null on a DbException.
			unreadMessages = dbUtils.findAll(Selector.from(IMessage.class).where("isread", "=", 0).and("uid", "=", uid).and("cid", "=", cid));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return unreadMessages;
	}

	/**
	 * Keeps one draft per cid and uid: an existing draft is overwritten with the new content,
	 * otherwise a new one is created, and lasttime is reset to now either way.
	 */
	public void saveDraft(String cid, String uid, String content) {
		IDraft idraft = findDraft(cid, uid);
		if (idraft != null) {
			idraft.setLasttime(String.valueOf(System.currentTimeMillis()));
			idraft.setContent(content);
			try {
				dbUtils.saveOrUpdate(idraft);
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			idraft = new IDraft();
			idraft.setCid(cid);
			idraft.setUid(uid);
			idraft.setLasttime(String.valueOf(System.currentTimeMillis()));
			idraft.setContent(content);
			try {
				dbUtils.saveOrUpdate(idraft);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	public IDraft findDraft(String cid, String uid) {
		IDraft ideaft = null;
		try {
			ideaft = dbUtils.findFirst(Selector.from(IDraft.class).where("cid", "=", cid).and("uid", "=", uid));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return ideaft;
	}

	/**
	 * Returns an empty string when there is no draft or its content is null.
	 */
	public String getDraftContent(String cid, String uid) {
		IDraft ideaft;
		String content = "";
		try {
			ideaft = dbUtils.findFirst(Selector.from(IDraft.class).where("cid", "=", cid).and("uid", "=", uid));
			if (ideaft != null) {
				if (ideaft.getContent() != null) {
					content = ideaft.getContent();
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Oldest message of the conversation, with only type and datetime filled in; null when there
	 * are no rows.
	 */
	public IMessage findFirstMessage(String cid, String uid) {
		String sql = "select * from imessage where uid = ? and cid = ? order by datetime  limit 0,1";
		try {
			Cursor messageCursor = dbUtils.execQuery(new SqlInfo(sql, String.valueOf(uid), String.valueOf(cid)));
			if (messageCursor.moveToFirst()) {
				IMessage message = new IMessage();
				message.setType(messageCursor.getInt(messageCursor.getColumnIndex("type")));
				message.setDatetime(messageCursor.getString(messageCursor.getColumnIndex("datetime")));
				messageCursor.close();
				return message;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Newest message of the conversation, read column by column into a new IMessage; children and
	 * user links are not loaded, and null is returned when there are no rows.
	 */
	public IMessage findLatestMessage(String cid, String uid) {
		String sql = "select * from imessage where uid = ? and cid = ? order by datetime desc  limit 0,1";
		try {
			Cursor messageCursor = dbUtils.execQuery(new SqlInfo(sql, String.valueOf(uid), String.valueOf(cid)));
			if (messageCursor.moveToFirst()) {
				IMessage message = new IMessage();
				message.setMsgid(messageCursor.getString(messageCursor.getColumnIndex("msgid")));
				message.setFrom(messageCursor.getString(messageCursor.getColumnIndex("fromU")));
				message.setTo(messageCursor.getString(messageCursor.getColumnIndex("toU")));
				message.setCid(messageCursor.getString(messageCursor.getColumnIndex("cid")));
				message.setUid(messageCursor.getString(messageCursor.getColumnIndex("uid")));
				message.setType(messageCursor.getInt(messageCursor.getColumnIndex("type")));
				message.setMessage(messageCursor.getString(messageCursor.getColumnIndex("message")));
				message.setLat(messageCursor.getString(messageCursor.getColumnIndex("lat")));
				message.setLng(messageCursor.getString(messageCursor.getColumnIndex("lng")));
				message.setAddress(messageCursor.getString(messageCursor.getColumnIndex("address")));
				message.setDatetime(messageCursor.getString(messageCursor.getColumnIndex("datetime")));
				message.setUnknowntext(messageCursor.getString(messageCursor.getColumnIndex("unknowntext")));
				message.setIssuccess(messageCursor.getInt(messageCursor.getColumnIndex("issuccess")));
				message.setIsread(messageCursor.getInt(messageCursor.getColumnIndex("isread")));
				message.setIsupload(messageCursor.getInt(messageCursor.getColumnIndex("isupload")));
				message.setIscomment(messageCursor.getInt(messageCursor.getColumnIndex("iscomment")));
				message.setIsconfirm(messageCursor.getInt(messageCursor.getColumnIndex("isconfirm")));
				message.setDateflag(messageCursor.getInt(messageCursor.getColumnIndex("dateflag")));	
				
				messageCursor.close();
				return message;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Lists the local user's conversations, most recent lasttime first. Only plain columns are
	 * read; unread counts come from fillUnreadCounts and the last message is not loaded.
	 */
	public List<IUser> listUsers(String uid) {
		List<IUser> users = new ArrayList<IUser>();
		try {
			String sql = "select * from iuser where uid = ? order by lasttime desc";
			Cursor usersCursor = dbUtils.execQuery(new SqlInfo(sql, String.valueOf(uid)));

			if (usersCursor.moveToFirst()) {
				do {
					IUser user = new IUser();
					user.setCid(usersCursor.getString(usersCursor.getColumnIndex("cid")));
					user.setUid(usersCursor.getString(usersCursor.getColumnIndex("uid")));
					user.setUsername(usersCursor.getString(usersCursor.getColumnIndex("username")));
					user.setAvatar(usersCursor.getString(usersCursor.getColumnIndex("avatar")));
					user.setUsertype(usersCursor.getString(usersCursor.getColumnIndex("usertype")));
					user.setService(usersCursor.getString(usersCursor.getColumnIndex("service")));
					user.setFans(usersCursor.getString(usersCursor.getColumnIndex("fans")));
					user.setPhone(usersCursor.getString(usersCursor.getColumnIndex("phone")));
					user.setRank(usersCursor.getString(usersCursor.getColumnIndex("rank")));
					user.setStoreid(usersCursor.getString(usersCursor.getColumnIndex("storeid")));
					user.setStorename(usersCursor.getString(usersCursor.getColumnIndex("storename")));
					user.setSignature(usersCursor.getString(usersCursor.getColumnIndex("signature")));
					user.setLat(usersCursor.getString(usersCursor.getColumnIndex("lat")));
					user.setLng(usersCursor.getString(usersCursor.getColumnIndex("lng")));
					user.setIsweixin(usersCursor.getInt(usersCursor.getColumnIndex("isweixin")));
					user.setLasttime(usersCursor.getString(usersCursor.getColumnIndex("lasttime")));
					users.add(user);

				} while (usersCursor.moveToNext());
			}
			usersCursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return users;
	}

	/**
	 * Builds each draft from its cid, uid, lasttime and content columns; the row id is not read.
	 */
	public List<IDraft> listDrafts(String uid) {
		List<IDraft> draftList = new ArrayList<IDraft>();
		try {
			String sql = "select * from idratf  where uid = ?";
			Cursor usersCursor = dbUtils.execQuery(new SqlInfo(sql, String.valueOf(uid)));

			if (usersCursor.moveToFirst()) {
				do {
					IDraft idraft = new IDraft();
					idraft.setCid(usersCursor.getString(usersCursor.getColumnIndex("cid")));
					idraft.setUid(usersCursor.getString(usersCursor.getColumnIndex("uid")));
					idraft.setLasttime(usersCursor.getString(usersCursor.getColumnIndex("lasttime")));
					idraft.setContent(usersCursor.getString(usersCursor.getColumnIndex("content")));
					draftList.add(idraft);
				} while (usersCursor.moveToNext());
			}
			usersCursor.close();
		} catch (DbException e) {
			e.printStackTrace();
		}
		return draftList;
	}

	/**
	 * Writes a fixed display name onto every user row with cid '1026756'.
	 */
	public void resetServiceUserName() {
		try {
			dbUtils.execNonQuery("update iuser set  username='\u638c\u836f\u5c0f\u79d8\u4e66' where cid='1026756'");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
