// Stand-in for WCDB's com.tencent.wcdb.winq.Expression: a WHERE condition kept as SQL text with its values as parameters.
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

public class Expression {
    private final String sql;
    private final List<Object> args;

    public Expression(String sql, List<Object> args) {
        this.sql = sql;
        this.args = args;
    }

    public Expression and(Expression other) {
        List<Object> all = new ArrayList<>(args);
        all.addAll(other.args);
        return new Expression("(" + sql + ") AND (" + other.sql + ")", all);
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getArgs() {
        return args;
    }
}
