// Stand-in for WCDB's com.tencent.wcdb.orm.Binding: the column definitions of a table.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.ColumnDef;

import java.util.ArrayList;
import java.util.List;

public class Binding {
    private final List<ColumnDef> columnDefs = new ArrayList<>();

    public Binding addColumnDef(ColumnDef def) {
        columnDefs.add(def);
        return this;
    }

    public String getCreateTableSql(String table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        for (int i = 0; i < columnDefs.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(columnDefs.get(i).getDescription());
        }
        return sb.append(")").toString();
    }
}
