// Stand-in for xUtils 2.x (not served), written for this project: a WHERE clause whose values
// are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** A null value turns "=" into IS NULL and any other operator into IS NOT NULL. */
public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().append(null, column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return append("AND", column, op, value);
    }

    public WhereBuilder or(String column, String op, Object value) {
        return append("OR", column, op, value);
    }

    private WhereBuilder append(String joiner, String column, String op, Object value) {
        if (clause.length() > 0) {
            clause.append(' ').append(joiner).append(' ');
        }
        clause.append('"').append(column).append('"');
        if (value == null) {
            clause.append("=".equals(op.trim()) ? " IS NULL" : " IS NOT NULL");
        } else {
            // IN and BETWEEN get a single ? for the whole value here, while xUtils expands a
            // collection or array value into its items.
            clause.append(' ').append(op.trim()).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        return this;
    }

    /** The clause without the WHERE keyword, with one ? per bound value. */
    @Override
    public String toString() {
        return clause.toString();
    }

    public List<Object> getBindArgs() {
        return args;
    }
}
