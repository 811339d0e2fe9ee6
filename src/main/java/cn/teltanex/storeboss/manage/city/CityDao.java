/*
 * Reads every row of the city table from a database opened through CityDatabaseLoader and turns
 * each row into a City. The database is opened once in the constructor and kept for later queries.
 * loadCities sorts by firstLetter in SQL and maps columns by name, so column order in the table
 * does not matter.
 */
package cn.teltanex.storeboss.manage.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.teltanex.storeboss.manage.cache.CityDatabaseLoader;
import cn.teltanex.storeboss.manage.entity.City;

import java.util.ArrayList;

public class CityDao {
	private CityDatabaseLoader dbHelper = null;
	private SQLiteDatabase database = null;

	public CityDao(Context context) {
		this.dbHelper = new CityDatabaseLoader(context);
		this.database = dbHelper.getDatabase();
	}

	public ArrayList<City> loadCities() {
		ArrayList<City> cities = new ArrayList<City>();
		Cursor cursor = database.query("city", null, null, null, null, null,
				"firstLetter asc");
		int count = cursor.getCount();
		String cityId = null, cityName = null, jianPin = null, firstLetter = null;
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);

			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j);
				String value = cursor.getString(j);
				if (columnName.equals("cityId")) {
					cityId = value;
				} else if (columnName.equals("cityName")) {
					cityName = value;
				} else if (columnName.equals("jianPin")) {
					// jianPin and firstLetter are uppercased, so "b" becomes "B"; they must be
					// non-null in the stored rows, and the sort used the stored values before this
					// change.
					jianPin = value.toUpperCase();
				} else if (columnName.equals("firstLetter")) {
					firstLetter = value.toUpperCase();
				}
			}// end inner for
			cities.add(new City(cityId, cityName, jianPin, null, firstLetter, 1));
		}// end outer for
		cursor.close();
		return cities;
	}
}
