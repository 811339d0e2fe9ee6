/*
 * Runs when the local database version changes, carrying stored rows of seven entity types across
 * a schema rebuild by holding them in memory while their tables are dropped and recreated. The
 * same path runs for every version pair, since neither version number is read.
 */
package cn.teltanex.storeboss.message.database;

import cn.teltanex.storeboss.message.entity.IArticle;
import cn.teltanex.storeboss.message.entity.IDraft;
import cn.teltanex.storeboss.message.entity.IDrugList;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IOrder;
import cn.teltanex.storeboss.message.entity.IPharmacist;
import cn.teltanex.storeboss.message.entity.IUser;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DbUpgradeListener;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

final class DbUpgrader implements DbUpgradeListener {

	// Reads all rows, recreates the tables with the current schema, then writes the rows back.
	@Override
	public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
		try {
			// All seven reads must finish before the first drop, because once a table is dropped
			// its rows exist only in these lists.
			List<IUser> userList = db.findAll(IUser.class);
			List<IMessage> iMessageList = db.findAll(IMessage.class);
			List<IPharmacist> iPharmacistList = db.findAll(IPharmacist.class);
			List<IArticle> iArticleList = db.findAll(IArticle.class);
			List<IDraft> iDraftList = db.findAll(IDraft.class);
			List<IOrder> iOrderList = db.findAll(IOrder.class);
			List<IDrugList> iDrugListList = db.findAll(IDrugList.class);
			db.dropTable(IUser.class);
			db.dropTable(IMessage.class);
			db.dropTable(IPharmacist.class);
			db.dropTable(IArticle.class);
			db.dropTable(IDraft.class);
			db.dropTable(IOrder.class);
			db.dropTable(IDrugList.class);
			// Each table is rebuilt from its entity class as it is now, so the new schema comes
			// from the class's current fields.
			db.createTableIfNotExist(IUser.class);
			db.createTableIfNotExist(IMessage.class);
			db.createTableIfNotExist(IPharmacist.class);
			db.createTableIfNotExist(IArticle.class);
			db.createTableIfNotExist(IDraft.class);
			db.createTableIfNotExist(IOrder.class);
			db.createTableIfNotExist(IDrugList.class);
			db.saveAll(userList);
			db.saveAll(iMessageList);
			db.saveAll(iPharmacistList);
			db.saveAll(iArticleList);
			db.saveAll(iDraftList);
			db.saveAll(iOrderList);
			db.saveAll(iDrugListList);
		} catch (DbException e) {
			// An exception at any step skips every later step and is only printed, so the caller
			// sees no failure.
			e.printStackTrace();
		}
	}
}
