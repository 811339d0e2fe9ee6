// Stand-in for xUtils 2.x (not served), written for this project: entity storage over Android
// SQLite.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An entity class maps to the table named by its simple name in lower case (or by @Table). Its non-static,
 * non-transient fields of type String, int, long, boolean, double, float (or their boxes) are the
 * columns, named as the fields; other fields are not stored. A field named "id" is the primary key
 * (INTEGER AUTOINCREMENT when integral); without one the table gets an implicit "id" key. An id of
 * 0 or null counts as unset: saving then inserts a new row and writes the new id back. Tables are
 * created on first use. Every value is bound as a parameter.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private String dbDir;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbDir(String dbDir) {
            this.dbDir = dbDir;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }

    private static final class Table {
        String name;
        Field id;
        final List<Field> columns = new ArrayList<Field>();
    }

    private interface Op<R> {
        R run() throws Exception;
    }

    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<Class<?>, Table>();

    private final DaoConfig config;
    private final Set<Class<?>> created = new HashSet<Class<?>>();
    private SQLiteDatabase database;
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(DaoConfig config) {
        this.config = config;
    }

    /** Opens (or creates) the database; an older version is handed to the upgrade listener. */
    public static DbUtils create(DaoConfig config) {
        // Each call opens a new instance, whereas xUtils hands back one shared instance for each
        // database name.
        DbUtils db = new DbUtils(config);
        db.db();
        return db;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    private synchronized SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            File file = config.dbDir != null ? new File(config.dbDir, config.dbName)
                    : config.context.getDatabasePath(config.dbName);
            file.getParentFile().mkdirs();
            created.clear();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            int old = database.getVersion();
            if (old != config.dbVersion) {
                // Without a listener the old tables are kept, whereas xUtils drops the whole
                // database when the version changes and no listener is set.
                if (old != 0 && config.dbUpgradeListener != null) {
                    config.dbUpgradeListener.onUpgrade(this, old, config.dbVersion);
                }
                database.setVersion(config.dbVersion);
            }
        }
        return database;
    }

    private static <R> R run(Op<R> op) throws DbException {
        try {
            return op.run();
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static String q(String name) {
        return '"' + name + '"';
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        // Other field types are skipped as columns; xUtils also stores types such as Date and
        // byte[] through its column converters.
        return null;
    }

    private static Table table(Class<?> cls) {
        Table t = TABLES.get(cls);
        if (t == null) {
            t = new Table();
            com.lidroid.xutils.db.annotation.Table named = cls.getAnnotation(com.lidroid.xutils.db.annotation.Table.class);
            // xUtils names an unannotated table after the full class name with dots turned into
            // underscores, so a database that xUtils filled has different table names.
            t.name = named != null ? named.name() : cls.getSimpleName().toLowerCase(Locale.US);
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Only the transient modifier excludes a field here; xUtils also honours its
                    // @Transient annotation and renames columns with @Column, which is ignored
                    // here.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    // Only a field named id becomes the key; xUtils also accepts an @Id field or
                    // one named _id.
                    if ("id".equals(f.getName()) && t.id == null) {
                        t.id = f;
                    } else {
                        t.columns.add(f);
                    }
                }
            }
            TABLES.put(cls, t);
        }
        return t;
    }

    private static boolean integral(Field f) {
        return "INTEGER".equals(sqlType(f.getType())) && f.getType() != boolean.class && f.getType() != Boolean.class;
    }

    private void debugSql(String sql) {
        if (debug) Log.d("DbUtils", sql);
    }

    private Table ensure(Class<?> cls) {
        Table t = table(cls);
        synchronized (this) {
            if (!created.contains(cls)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name)).append(" (\"id\" ");
                if (t.id == null || integral(t.id)) {
                    sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
                } else {
                    sql.append(sqlType(t.id.getType())).append(" PRIMARY KEY");
                }
                for (Field f : t.columns) {
                    sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
                }
                sql.append(')');
                debugSql(sql.toString());
                db().execSQL(sql.toString());
                created.add(cls);
            }
        }
        return t;
    }

    public void createTableIfNotExist(final Class<?> entityType) throws DbException {
        run(() -> ensure(entityType));
    }

    public void dropTable(final Class<?> entityType) throws DbException {
        run(() -> {
            String sql = "DROP TABLE IF EXISTS " + q(table(entityType).name);
            debugSql(sql);
            db().execSQL(sql);
            synchronized (this) {
                created.remove(entityType);
            }
            return null;
        });
    }

    public void execNonQuery(final SqlInfo sqlInfo) throws DbException {
        run(() -> {
            debugSql(sqlInfo.getSql());
            db().execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
            return null;
        });
    }

    public void execNonQuery(final String sql) throws DbException {
        run(() -> {
            debugSql(sql);
            db().execSQL(sql);
            return null;
        });
    }

    /** The caller closes the cursor. */
    public Cursor execQuery(final SqlInfo sqlInfo) throws DbException {
        return run(() -> {
            debugSql(sqlInfo.getSql());
            return db().rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrings());
        });
    }

    private static boolean unset(Object id) {
        return id == null || (id instanceof Number && ((Number) id).longValue() == 0);
    }

    /** Inserts (or with replace, replaces by id) one row; an unset integral id gets the new row id. */
    private void insert(Object entity, boolean replace) throws Exception {
        Table t = ensure(entity.getClass());
        List<String> cols = new ArrayList<String>();
        List<Object> vals = new ArrayList<Object>();
        Object id = t.id == null ? null : t.id.get(entity);
        if (!unset(id)) {
            cols.add(q("id"));
            vals.add(id);
        }
        for (Field f : t.columns) {
            cols.add(q(f.getName()));
            vals.add(f.get(entity));
        }
        StringBuilder sql = new StringBuilder(replace ? "INSERT OR REPLACE INTO " : "INSERT INTO ").append(q(t.name));
        if (cols.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            sql.append(" (").append(String.join(", ", cols)).append(") VALUES (?");
            for (int i = 1; i < cols.size(); i++) sql.append(", ?");
            sql.append(')');
        }
        debugSql(sql.toString());
        SQLiteStatement statement = db().compileStatement(sql.toString());
        long rowId;
        try {
            for (int i = 0; i < vals.size(); i++) {
                Object v = vals.get(i);
                if (v == null) statement.bindNull(i + 1);
                else if (v instanceof Boolean) statement.bindLong(i + 1, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) statement.bindDouble(i + 1, ((Number) v).doubleValue());
                else if (v instanceof Number) statement.bindLong(i + 1, ((Number) v).longValue());
                else statement.bindString(i + 1, v.toString());
            }
            rowId = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (rowId == -1) {
            throw new IllegalStateException("insert into " + t.name + " failed");
        }
        if (t.id != null && unset(id) && integral(t.id)) {
            Class<?> type = t.id.getType();
            t.id.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
        }
    }

    public void saveBindingId(final Object entity) throws DbException {
        run(() -> {
            insert(entity, false);
            return null;
        });
    }

    /** A set id replaces that row; an unset id inserts a new one. */
    public void saveOrUpdate(final Object entity) throws DbException {
        run(() -> {
            insert(entity, true);
            return null;
        });
    }

    public void saveAll(final List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        run(() -> {
            SQLiteDatabase db = db();
            if (allowTransaction) db.beginTransaction();
            try {
                for (Object entity : entities) {
                    insert(entity, false);
                }
                if (allowTransaction) db.setTransactionSuccessful();
            } finally {
                if (allowTransaction) db.endTransaction();
            }
            return null;
        });
    }

    public void delete(final Class<?> entityType, final WhereBuilder where) throws DbException {
        run(() -> {
            Table t = ensure(entityType);
            String sql = "DELETE FROM " + q(t.name) + (where == null ? "" : " WHERE " + where);
            debugSql(sql);
            db().execSQL(sql, where == null ? new Object[0] : where.getBindArgs().toArray());
            return null;
        });
    }

    public <T> List<T> findAll(final Selector selector) throws DbException {
        return run(() -> {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) selector.getEntityType();
            // A missing table is created and gives an empty list, whereas xUtils returns null from
            // findAll and findFirst when the table does not exist.
            Table t = ensure(type);
            SqlInfo info = selector.toSqlInfo(t.name);
            debugSql(info.getSql());
            List<T> list = new ArrayList<T>();
            Cursor cursor = db().rawQuery(info.getSql(), info.getBindArgsAsStrings());
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    if (t.id != null) read(cursor, t.id, entity);
                    for (Field f : t.columns) read(cursor, f, entity);
                    list.add(entity);
                }
            } finally {
                cursor.close();
            }
            return list;
        });
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** The first row of the selection, or null. */
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    private static void read(Cursor cursor, Field f, Object entity) throws IllegalAccessException {
        int idx = cursor.getColumnIndex(f.getName());
        if (idx < 0) return;
        Class<?> type = f.getType();
        if (cursor.isNull(idx)) {
            if (!type.isPrimitive()) f.set(entity, null);
            return;
        }
        Object v;
        if (type == String.class) v = cursor.getString(idx);
        else if (type == int.class || type == Integer.class) v = cursor.getInt(idx);
        else if (type == long.class || type == Long.class) v = cursor.getLong(idx);
        else if (type == boolean.class || type == Boolean.class) v = cursor.getInt(idx) != 0;
        else if (type == double.class || type == Double.class) v = cursor.getDouble(idx);
        else v = cursor.getFloat(idx);
        f.set(entity, v);
    }
}
