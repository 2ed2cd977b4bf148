/*
 * Maps AudioMusicFileInfo objects to and from rows of a WCDB table. A static initializer builds
 * one Field per column, each with a numeric id from 1 to 18, and adds a matching column definition
 * to a shared Binding; every Field points back to the single INSTANCE. On reads, extractObject
 * walks the selected fields in order and copies each result column into a fresh object, choosing
 * the member by the field's id. On writes, bindField does the reverse for one parameter slot at a
 * time. isAutoIncrement and setLastInsertRowId work as a pair around inserts, so a new row gets a
 * generated id that is then written back to the object.
 */
package com.soldafen.nwbase.entity;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class DBAudioMusicFileInfo implements TableBinding<AudioMusicFileInfo> {

    /**
     * Holds the column definitions the library uses for this table; it is filled once in the
     * static block below and returned unchanged by baseBinding().
     */
    private static final Binding baseBinding;

    /**
     * Must stay above the static block: static initializers run in source order, so this object
     * already exists when each Field below is built with it as its owner. Moving it below the
     * block would hand null to every Field.
     */
    public static final DBAudioMusicFileInfo INSTANCE = new DBAudioMusicFileInfo();

    /**
     * One public handle per column, usable in queries. The id given as the third constructor
     * argument (1 to 18) is what the switch statements in extractObject and bindField dispatch on,
     * so a field's id, its case labels and its place in allFields must be changed together.
     */
    public static final Field<AudioMusicFileInfo> id;
    public static final Field<AudioMusicFileInfo> title;
    public static final Field<AudioMusicFileInfo> artist;
    public static final Field<AudioMusicFileInfo> album;
    public static final Field<AudioMusicFileInfo> duration;
    public static final Field<AudioMusicFileInfo> currentDuration;
    public static final Field<AudioMusicFileInfo> path;
    public static final Field<AudioMusicFileInfo> size;
    public static final Field<AudioMusicFileInfo> mimeType;
    public static final Field<AudioMusicFileInfo> sampleRate;
    public static final Field<AudioMusicFileInfo> timeStamp;
    public static final Field<AudioMusicFileInfo> timeStr;
    public static final Field<AudioMusicFileInfo> recordEquipment;
    public static final Field<AudioMusicFileInfo> recordEquipmentStr;
    public static final Field<AudioMusicFileInfo> bitDepth;
    public static final Field<AudioMusicFileInfo> channelMode;
    public static final Field<AudioMusicFileInfo> deleteTimeStamp;
    public static final Field<AudioMusicFileInfo> aiAudioType;

    static {
        baseBinding = new Binding();

        // Only id is built with both boolean flags set, in step with the primary-key,
        // auto-increment constraint on its column; every other column gets no constraint.
        id = new Field<>("id", INSTANCE, 1, true, true);
        ColumnDef columnDef1 = new ColumnDef(id, ColumnType.Integer);
        columnDef1.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        baseBinding.addColumnDef(columnDef1);

        title = new Field<>("title", INSTANCE, 2, false, false);
        ColumnDef columnDef2 = new ColumnDef(title, ColumnType.Text);
        baseBinding.addColumnDef(columnDef2);

        artist = new Field<>("artist", INSTANCE, 3, false, false);
        ColumnDef columnDef3 = new ColumnDef(artist, ColumnType.Text);
        baseBinding.addColumnDef(columnDef3);

        album = new Field<>("album", INSTANCE, 4, false, false);
        ColumnDef columnDef4 = new ColumnDef(album, ColumnType.Text);
        baseBinding.addColumnDef(columnDef4);

        duration = new Field<>("duration", INSTANCE, 5, false, false);
        ColumnDef columnDef5 = new ColumnDef(duration, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef5);

        // currentDuration is a Text column, unlike duration which is Integer, so it is read with
        // getText and bound with bindText.
        currentDuration = new Field<>("currentDuration", INSTANCE, 6, false, false);
        ColumnDef columnDef6 = new ColumnDef(currentDuration, ColumnType.Text);
        baseBinding.addColumnDef(columnDef6);

        path = new Field<>("path", INSTANCE, 7, false, false);
        ColumnDef columnDef7 = new ColumnDef(path, ColumnType.Text);
        baseBinding.addColumnDef(columnDef7);

        size = new Field<>("size", INSTANCE, 8, false, false);
        ColumnDef columnDef8 = new ColumnDef(size, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef8);

        mimeType = new Field<>("mimeType", INSTANCE, 9, false, false);
        ColumnDef columnDef9 = new ColumnDef(mimeType, ColumnType.Text);
        baseBinding.addColumnDef(columnDef9);

        sampleRate = new Field<>("sampleRate", INSTANCE, 10, false, false);
        ColumnDef columnDef10 = new ColumnDef(sampleRate, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef10);

        timeStamp = new Field<>("timeStamp", INSTANCE, 11, false, false);
        ColumnDef columnDef11 = new ColumnDef(timeStamp, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef11);

        timeStr = new Field<>("timeStr", INSTANCE, 12, false, false);
        ColumnDef columnDef12 = new ColumnDef(timeStr, ColumnType.Text);
        baseBinding.addColumnDef(columnDef12);

        recordEquipment = new Field<>("recordEquipment", INSTANCE, 13, false, false);
        ColumnDef columnDef13 = new ColumnDef(recordEquipment, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef13);

        recordEquipmentStr = new Field<>("recordEquipmentStr", INSTANCE, 14, false, false);
        ColumnDef columnDef14 = new ColumnDef(recordEquipmentStr, ColumnType.Text);
        baseBinding.addColumnDef(columnDef14);

        bitDepth = new Field<>("bitDepth", INSTANCE, 15, false, false);
        ColumnDef columnDef15 = new ColumnDef(bitDepth, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef15);

        channelMode = new Field<>("channelMode", INSTANCE, 16, false, false);
        ColumnDef columnDef16 = new ColumnDef(channelMode, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef16);

        deleteTimeStamp = new Field<>("deleteTimeStamp", INSTANCE, 17, false, false);
        ColumnDef columnDef17 = new ColumnDef(deleteTimeStamp, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef17);

        aiAudioType = new Field<>("aiAudioType", INSTANCE, 18, false, false);
        ColumnDef columnDef18 = new ColumnDef(aiAudioType, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef18);
    }

    @Override
    public Class<AudioMusicFileInfo> bindingType() {
        return AudioMusicFileInfo.class;
    }

    /**
     * Delegates to allFields, so the library sees the same 18 fields in id order.
     */
    @Override
    public Field<AudioMusicFileInfo>[] allBindingFields() {
        return allFields();
    }

    /**
     * Builds a new array on every call, listing the fields in id order 1 to 18; each caller gets
     * its own array, so changing it does not affect other callers.
     */
    public static Field<AudioMusicFileInfo>[] allFields() {
        return new Field[] {
                id,
                title,
                artist,
                album,
                duration,
                currentDuration,
                path,
                size,
                mimeType,
                sampleRate,
                timeStamp,
                timeStr,
                recordEquipment,
                recordEquipmentStr,
                bitDepth,
                channelMode,
                deleteTimeStamp,
                aiAudioType
        };
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    /**
     * Creates the result through the no-argument constructor of cls, so a class without an
     * accessible one fails with a ReflectiveOperationException. Columns are matched by position,
     * not by id: the nth selected field reads column n of the current row. For example, selecting
     * {title, size} reads title from column 0 and size from column 1, even though their ids are 2
     * and 8.
     */
    @Override
    public <R extends AudioMusicFileInfo> R extractObject(Field<AudioMusicFileInfo>[] selectedFields, PreparedStatement preparedStatement, Class<R> cls) throws ReflectiveOperationException {
        AudioMusicFileInfo object = cls.newInstance();
        // index counts result columns and advances once per selected field, including unknown ids
        // that fall to default, so later fields stay aligned with their columns.
        int index = 0;
        for (Field<AudioMusicFileInfo> s : selectedFields) {
            switch (s.getFieldId()) {
                case 1:
                    object.id = preparedStatement.getLong(index);
                    break;

                // Text columns are read only when the value is not SQL NULL; on NULL the member
                // keeps whatever the new instance was constructed with. Numeric columns such as
                // case 1 are read without this check.
                case 2:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.title = preparedStatement.getText(index);
                    }
                    break;

                case 3:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.artist = preparedStatement.getText(index);
                    }
                    break;

                case 4:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.album = preparedStatement.getText(index);
                    }
                    break;

                case 5:
                    object.duration = preparedStatement.getLong(index);
                    break;

                case 6:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.currentDuration = preparedStatement.getText(index);
                    }
                    break;

                case 7:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.path = preparedStatement.getText(index);
                    }
                    break;

                case 8:
                    object.size = preparedStatement.getLong(index);
                    break;

                case 9:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.mimeType = preparedStatement.getText(index);
                    }
                    break;

                case 10:
                    object.sampleRate = preparedStatement.getInt(index);
                    break;

                case 11:
                    object.timeStamp = preparedStatement.getLong(index);
                    break;

                case 12:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.timeStr = preparedStatement.getText(index);
                    }
                    break;

                case 13:
                    object.recordEquipment = preparedStatement.getInt(index);
                    break;

                case 14:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.recordEquipmentStr = preparedStatement.getText(index);
                    }
                    break;

                case 15:
                    object.bitDepth = preparedStatement.getInt(index);
                    break;

                case 16:
                    object.channelMode = preparedStatement.getInt(index);
                    break;

                case 17:
                    object.deleteTimeStamp = preparedStatement.getLong(index);
                    break;

                case 18:
                    object.aiAudioType = preparedStatement.getInt(index);
                    break;

                // An id outside 1 to 18 reads nothing, but the index below still moves past its
                // column.
                default:
                    break;
            }
            ++index;
        }
        // The unchecked cast holds because object was created from cls, so it is already an
        // instance of R.
        @SuppressWarnings("unchecked")
        R r = (R) object;
        return r;
    }

    /**
     * Writes one member of the object into parameter slot index of the statement; the caller picks
     * the slot and calls this once per field, and the field's id selects which member is bound.
     */
    @Override
    public void bindField(AudioMusicFileInfo object, Field<AudioMusicFileInfo> field, int index, PreparedStatement preparedStatement) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindInteger(object.id, index);
                break;

            case 2:
                // A null Java string is bound as SQL NULL, which extractObject then skips, leaving
                // the member at its constructed value.
                if (object.title != null) {
                    preparedStatement.bindText(object.title, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 3:
                if (object.artist != null) {
                    preparedStatement.bindText(object.artist, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 4:
                if (object.album != null) {
                    preparedStatement.bindText(object.album, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 5:
                preparedStatement.bindInteger(object.duration, index);
                break;

            case 6:
                if (object.currentDuration != null) {
                    preparedStatement.bindText(object.currentDuration, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 7:
                if (object.path != null) {
                    preparedStatement.bindText(object.path, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 8:
                preparedStatement.bindInteger(object.size, index);
                break;

            case 9:
                if (object.mimeType != null) {
                    preparedStatement.bindText(object.mimeType, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 10:
                preparedStatement.bindInteger(object.sampleRate, index);
                break;

            case 11:
                preparedStatement.bindInteger(object.timeStamp, index);
                break;

            case 12:
                if (object.timeStr != null) {
                    preparedStatement.bindText(object.timeStr, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 13:
                preparedStatement.bindInteger(object.recordEquipment, index);
                break;

            case 14:
                if (object.recordEquipmentStr != null) {
                    preparedStatement.bindText(object.recordEquipmentStr, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 15:
                preparedStatement.bindInteger(object.bitDepth, index);
                break;


            case 16:
                preparedStatement.bindInteger(object.channelMode, index);
                break;

            case 17:
                preparedStatement.bindInteger(object.deleteTimeStamp, index);
                break;

            case 18:
                preparedStatement.bindInteger(object.aiAudioType, index);
                break;

            // Unknown field ids bind nothing, leaving that parameter slot as it was.
            default:
                break;
        }
    }

    /**
     * An id of 0 marks an object that has no row yet, telling the library to let the database
     * generate the primary key. For example, a new object with id 0 is inserted as auto-increment;
     * once setLastInsertRowId writes back, say, 42, a later insert of the same object carries id
     * 42 and is no longer treated as auto-increment.
     */
    @Override
    public boolean isAutoIncrement(AudioMusicFileInfo object) {
        return object.id == 0;
    }

    /**
     * Receives the row id the database assigned and copies it into the object so it matches its
     * stored row.
     */
    @Override
    public void setLastInsertRowId(AudioMusicFileInfo object, long id) {
        object.id = id;
    }
}
