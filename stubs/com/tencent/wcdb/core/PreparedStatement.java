// Stand-in for WCDB's com.tencent.wcdb.core.PreparedStatement: binds parameters (1-based) into an
// android.database.sqlite statement and reads result columns (0-based) from a Cursor.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteProgram;

import com.tencent.wcdb.winq.ColumnType;

/**
 * Each instance here either only binds or only reads, depending on its constructor, while WCDB's
 * prepared statement binds and reads on the same handle.
 */
public class PreparedStatement {
    private final SQLiteProgram program;
    private final Cursor cursor;

    PreparedStatement(SQLiteProgram program) {
        this.program = program;
        this.cursor = null;
    }

    PreparedStatement(Cursor cursor) {
        this.program = null;
        this.cursor = cursor;
    }

    public void bindInteger(long value, int index) {
        program.bindLong(index, value);
    }

    public void bindText(String value, int index) {
        program.bindString(index, value);
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public int getInt(int index) {
        return cursor.getInt(index);
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    public ColumnType getColumnType(int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER: return ColumnType.Integer;
            case Cursor.FIELD_TYPE_FLOAT: return ColumnType.Float;
            case Cursor.FIELD_TYPE_STRING: return ColumnType.Text;
            case Cursor.FIELD_TYPE_BLOB: return ColumnType.BLOB;
            default: return ColumnType.Null;
        }
    }
}
