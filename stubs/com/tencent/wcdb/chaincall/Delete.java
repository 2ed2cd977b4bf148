// Stand-in for WCDB's com.tencent.wcdb.chaincall.Delete: the chain call behind Database.prepareDelete().
package com.tencent.wcdb.chaincall;

import com.tencent.wcdb.core.Database;
import com.tencent.wcdb.winq.Expression;

public class Delete {
    private final Database database;
    private String table;
    private Expression condition;

    public Delete(Database database) {
        this.database = database;
    }

    public Delete fromTable(String table) {
        this.table = table;
        return this;
    }

    public Delete where(Expression condition) {
        this.condition = condition;
        return this;
    }

    public void execute() {
        database.executeDelete(table, condition);
    }
}
