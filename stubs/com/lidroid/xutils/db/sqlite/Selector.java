// Stand-in for xUtils 2.x (not served), written for this project: a SELECT over one entity's table.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private final List<String> orderBy = new ArrayList<String>();
    private int limit = -1;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        where = where == null ? WhereBuilder.b(column, op, value) : where.and(column, op, value);
        return this;
    }

    public Selector or(String column, String op, Object value) {
        where = where == null ? WhereBuilder.b(column, op, value) : where.or(column, op, value);
        return this;
    }

    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy.add('"' + column + '"' + (desc ? " DESC" : ""));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The query over the given table; limit and offset are bound like the values. */
    public SqlInfo toSqlInfo(String table) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        List<Object> args = new ArrayList<Object>();
        if (where != null) {
            sql.append(" WHERE ").append(where);
            args.addAll(where.getBindArgs());
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        // Unlike xUtils 2.x, which adds LIMIT and OFFSET only for a limit above zero, limit(0)
        // here selects no rows, and an offset alone binds limit -1, which SQLite reads as no
        // limit.
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(limit);
            args.add(offset);
        }
        return new SqlInfo(sql.toString(), args.toArray());
    }
}
