/*
 * Maps DeviceIdInfo objects to and from rows of a WCDB table with eight columns: an auto-increment
 * integer id, a text deviceName and six integer columns. The static block creates one Field per
 * column with ids 1 to 8 and adds its column definition to the shared Binding; extractObject and
 * bindField dispatch on those ids to copy values out of a result row or into statement parameters.
 * Only these eight members are stored, so isConnected, deviceType, deviceTypeCode and bleDevice of
 * a DeviceIdInfo are never written or read here.
 */
package com.soldafen.nwbase.entity;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class DBDeviceIdInfo implements TableBinding<DeviceIdInfo> {

    private static final Binding baseBinding;

    /**
     * Declared above the static block so it is already built when the Fields below take it as
     * their owner; static initializers run top to bottom.
     */
    public static final DBDeviceIdInfo INSTANCE = new DBDeviceIdInfo();

    public static final Field<DeviceIdInfo> id;
    public static final Field<DeviceIdInfo> deviceName;
    public static final Field<DeviceIdInfo> rxVid;
    public static final Field<DeviceIdInfo> rxPid;
    public static final Field<DeviceIdInfo> rxSchedule;
    public static final Field<DeviceIdInfo> txVid;
    public static final Field<DeviceIdInfo> txPid;
    public static final Field<DeviceIdInfo> txSchedule;

    static {
        baseBinding = new Binding();

        // id is the one field with both boolean flags set, matching the primary-key,
        // auto-increment constraint on its column.
        id = new Field<>("id", INSTANCE, 1, true, true);
        ColumnDef columnDef1 = new ColumnDef(id, ColumnType.Integer);
        columnDef1.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        baseBinding.addColumnDef(columnDef1);

        deviceName = new Field<>("deviceName", INSTANCE, 2, false, false);
        ColumnDef columnDef2 = new ColumnDef(deviceName, ColumnType.Text);
        baseBinding.addColumnDef(columnDef2);

        rxVid = new Field<>("rxVid", INSTANCE, 3, false, false);
        ColumnDef columnDef3 = new ColumnDef(rxVid, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef3);

        rxPid = new Field<>("rxPid", INSTANCE, 4, false, false);
        ColumnDef columnDef4 = new ColumnDef(rxPid, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef4);

        rxSchedule = new Field<>("rxSchedule", INSTANCE, 5, false, false);
        ColumnDef columnDef5 = new ColumnDef(rxSchedule, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef5);

        txVid = new Field<>("txVid", INSTANCE, 6, false, false);
        ColumnDef columnDef6 = new ColumnDef(txVid, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef6);

        txPid = new Field<>("txPid", INSTANCE, 7, false, false);
        ColumnDef columnDef7 = new ColumnDef(txPid, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef7);

        txSchedule = new Field<>("txSchedule", INSTANCE, 8, false, false);
        ColumnDef columnDef8 = new ColumnDef(txSchedule, ColumnType.Integer);
        baseBinding.addColumnDef(columnDef8);
    }

    @Override
    public Class<DeviceIdInfo> bindingType() {
        return DeviceIdInfo.class;
    }

    @Override
    public Field<DeviceIdInfo>[] allBindingFields() {
        return allFields();
    }

    /**
     * Returns a fresh array in id order 1 to 8 on each call; a field's position here is unrelated
     * to the column index in extractObject, which follows whatever fields the caller selected.
     */
    public static Field<DeviceIdInfo>[] allFields() {
        return new Field[] {
                id,
                deviceName,
                rxVid,
                rxPid,
                rxSchedule,
                txVid,
                txPid,
                txSchedule
        };
    }

    @Override
    public Binding baseBinding() {
        return baseBinding;
    }

    /**
     * Builds the object with the no-argument constructor of cls and fills it column by column in
     * the order of selectedFields, so the nth selected field reads column n. deviceName is left
     * untouched when its column is NULL, while the six int columns are read with no null check.
     * Members that have no column keep their constructor defaults: not connected, connect type
     * USB, type code 0.
     */
    @Override
    public <R extends DeviceIdInfo> R extractObject(Field<DeviceIdInfo>[] selectedFields, PreparedStatement preparedStatement, Class<R> cls) throws ReflectiveOperationException {
        DeviceIdInfo object = cls.newInstance();
        int index = 0;
        for (Field<DeviceIdInfo> s : selectedFields) {
            switch (s.getFieldId()) {
                case 1:
                    object.id = preparedStatement.getLong(index);
                    break;

                case 2:
                    if (preparedStatement.getColumnType(index) != ColumnType.Null) {
                        object.deviceName = preparedStatement.getText(index);
                    }
                    break;

                case 3:
                    object.rxVid = preparedStatement.getInt(index);
                    break;

                case 4:
                    object.rxPid = preparedStatement.getInt(index);
                    break;

                case 5:
                    object.rxSchedule = preparedStatement.getInt(index);
                    break;

                case 6:
                    object.txVid = preparedStatement.getInt(index);
                    break;

                case 7:
                    object.txPid = preparedStatement.getInt(index);
                    break;

                case 8:
                    object.txSchedule = preparedStatement.getInt(index);
                    break;

                default:
                    break;
            }
            // Advanced for every selected field, unknown ids included, so the following fields
            // stay on their own columns.
            ++index;
        }
        @SuppressWarnings("unchecked")
        R r = (R) object;
        return r;
    }

    /**
     * Binds one member into the parameter slot index chosen by the caller; a null deviceName
     * becomes SQL NULL.
     */
    @Override
    public void bindField(DeviceIdInfo object, Field<DeviceIdInfo> field, int index, PreparedStatement preparedStatement) {
        switch (field.getFieldId()) {
            case 1:
                preparedStatement.bindInteger(object.id, index);
                break;

            case 2:
                if (object.deviceName != null) {
                    preparedStatement.bindText(object.deviceName, index);
                } else {
                    preparedStatement.bindNull(index);
                }
                break;

            case 3:
                preparedStatement.bindInteger(object.rxVid, index);
                break;

            case 4:
                preparedStatement.bindInteger(object.rxPid, index);
                break;

            case 5:
                preparedStatement.bindInteger(object.rxSchedule, index);
                break;

            case 6:
                preparedStatement.bindInteger(object.txVid, index);
                break;

            case 7:
                preparedStatement.bindInteger(object.txPid, index);
                break;

            case 8:
                preparedStatement.bindInteger(object.txSchedule, index);
                break;

            default:
                break;
        }
    }

    /**
     * A zero id means the object has no row yet, so the database assigns the primary key;
     * setLastInsertRowId then stores that id back, after which this returns false for the same
     * object.
     */
    @Override
    public boolean isAutoIncrement(DeviceIdInfo object) {
        return object.id == 0;
    }

    @Override
    public void setLastInsertRowId(DeviceIdInfo object, long id) {
        object.id = id;
    }
}
