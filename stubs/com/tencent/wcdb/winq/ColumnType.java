// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnType (WCDB ships native code only): SQLite column types.
package com.tencent.wcdb.winq;

public enum ColumnType {
    Null("NULL"), Integer("INTEGER"), Float("REAL"), Text("TEXT"), BLOB("BLOB");

    final String sql;

    ColumnType(String sql) {
        this.sql = sql;
    }
}
