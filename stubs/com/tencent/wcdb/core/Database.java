// Stand-in for WCDB's com.tencent.wcdb.core.Database (WCDB ships native code only): an ORM handle over
// android.database.sqlite; every value goes in as a bound parameter.
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.chaincall.Delete;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.Expression;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Database {
    private final SQLiteDatabase db;

    public Database(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null) parent.mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    /**
     * An existing table is left as it is here, while WCDB's createTable also adds any bound
     * columns that the existing table lacks.
     */
    public <T> void createTable(String table, TableBinding<T> binding) {
        db.execSQL(binding.baseBinding().getCreateTableSql(table));
    }

    public <T> void insertObject(T object, Field<T>[] fields, String table) {
        TableBinding<T> binding = fields[0].getTableBinding();
        boolean autoIncrement = binding.isAutoIncrement(object);
        List<Field<T>> used = new ArrayList<>();
        for (Field<T> f : fields) {
            if (!(autoIncrement && f.isAutoIncrement())) used.add(f);
        }
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (int i = 0; i < used.size(); i++) {
            cols.append(i == 0 ? "\"" : ", \"").append(used.get(i).getName()).append('"');
            marks.append(i == 0 ? "?" : ", ?");
        }
        try (SQLiteStatement st = db.compileStatement("INSERT INTO \"" + table + "\" (" + cols + ") VALUES (" + marks + ")")) {
            bindFields(object, used, st, binding);
            long rowId = st.executeInsert();
            if (autoIncrement && rowId != -1) binding.setLastInsertRowId(object, rowId);
        }
    }

    public <T> void updateObject(T object, Field<T>[] fields, String table, Expression condition) {
        TableBinding<T> binding = fields[0].getTableBinding();
        StringBuilder set = new StringBuilder();
        List<Field<T>> used = new ArrayList<>();
        for (Field<T> f : fields) {
            set.append(used.isEmpty() ? "\"" : ", \"").append(f.getName()).append("\" = ?");
            used.add(f);
        }
        try (SQLiteStatement st = db.compileStatement("UPDATE \"" + table + "\" SET " + set + " WHERE " + condition.getSql())) {
            bindFields(object, used, st, binding);
            bindArgs(st, condition.getArgs(), used.size() + 1);
            st.executeUpdateDelete();
        }
    }

    public <T> List<T> getAllObjects(Field<T>[] fields, String table) {
        return select(fields, table, null, -1);
    }

    public <T> T getFirstObject(Field<T>[] fields, String table, Expression condition) {
        List<T> list = select(fields, table, condition, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public Delete prepareDelete() {
        return new Delete(this);
    }

    /** Runs a DELETE (or any statement without a result) with its values bound as parameters. */
    public void executeDelete(String table, Expression condition) {
        String sql = "DELETE FROM \"" + table + "\"" + (condition == null ? "" : " WHERE " + condition.getSql());
        try (SQLiteStatement st = db.compileStatement(sql)) {
            if (condition != null) bindArgs(st, condition.getArgs(), 1);
            st.executeUpdateDelete();
        }
    }

    private <T> List<T> select(Field<T>[] fields, String table, Expression condition, int limit) {
        TableBinding<T> binding = fields[0].getTableBinding();
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < fields.length; i++) {
            sql.append(i == 0 ? "\"" : ", \"").append(fields[i].getName()).append('"');
        }
        sql.append(" FROM \"").append(table).append('"');
        if (condition != null) sql.append(" WHERE ").append(condition.getSql());
        if (limit > 0) sql.append(" LIMIT ").append(limit);
        List<Object> args = condition == null ? new ArrayList<>() : condition.getArgs();
        List<T> result = new ArrayList<>();
        try (Cursor c = db.rawQueryWithFactory((d, driver, editTable, query) -> {
            bindArgs(query, args, 1);
            return new SQLiteCursor(driver, editTable, query);
        }, sql.toString(), null, table)) {
            PreparedStatement ps = new PreparedStatement(c);
            while (c.moveToNext()) {
                result.add(binding.extractObject(fields, ps, binding.bindingType()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static <T> void bindFields(T object, List<Field<T>> fields, SQLiteProgram program, TableBinding<T> binding) {
        PreparedStatement ps = new PreparedStatement(program);
        for (int i = 0; i < fields.size(); i++) {
            binding.bindField(object, fields.get(i), i + 1, ps);
        }
    }

    private static void bindArgs(SQLiteProgram program, List<Object> args, int first) {
        for (int i = 0; i < args.size(); i++) {
            Object a = args.get(i);
            if (a == null) program.bindNull(first + i);
            else if (a instanceof Number) program.bindLong(first + i, ((Number) a).longValue());
            else program.bindString(first + i, a.toString());
        }
    }
}
