// Stand-in for WCDB's com.tencent.wcdb.orm.Field: a bound column of a table binding.
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.Expression;

import java.util.Collections;

public class Field<T> {
    private final String name;
    private final TableBinding<T> binding;
    private final int fieldId;
    private final boolean isPrimaryKey;
    private final boolean isAutoIncrement;

    public Field(String name, TableBinding<T> binding, int fieldId, boolean isPrimaryKey, boolean isAutoIncrement) {
        this.name = name;
        this.binding = binding;
        this.fieldId = fieldId;
        this.isPrimaryKey = isPrimaryKey;
        this.isAutoIncrement = isAutoIncrement;
    }

    public String getName() {
        return name;
    }

    public int getFieldId() {
        return fieldId;
    }

    public boolean isPrimaryKey() {
        return isPrimaryKey;
    }

    public boolean isAutoIncrement() {
        return isAutoIncrement;
    }

    public TableBinding<T> getTableBinding() {
        return binding;
    }

    public Expression eq(long value) {
        return new Expression("\"" + name + "\" = ?", Collections.singletonList(value));
    }

    public Expression eq(String value) {
        return new Expression("\"" + name + "\" = ?", Collections.singletonList(value));
    }
}
