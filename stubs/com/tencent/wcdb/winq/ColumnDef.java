// Stand-in for WCDB's com.tencent.wcdb.winq.ColumnDef: one column of a CREATE TABLE statement.
package com.tencent.wcdb.winq;

import com.tencent.wcdb.orm.Field;

public class ColumnDef {
    private final String name;
    private final ColumnType type;
    private final StringBuilder constraints = new StringBuilder();

    public ColumnDef(Field<?> field, ColumnType type) {
        this.name = field.getName();
        this.type = type;
    }

    public ColumnDef constraint(ColumnConstraint constraint) {
        constraints.append(constraint.sql);
        return this;
    }

    public String getDescription() {
        return "\"" + name + "\" " + type.sql + constraints;
    }
}
