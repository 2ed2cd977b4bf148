// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnConstraint: the constraint words of a column definition.
package com.tencent.wcdb.winq;

public class ColumnConstraint {
    final StringBuilder sql = new StringBuilder();

    public ColumnConstraint primaryKey() {
        sql.append(" PRIMARY KEY");
        return this;
    }

    public ColumnConstraint autoIncrement() {
        sql.append(" AUTOINCREMENT");
        return this;
    }
}
