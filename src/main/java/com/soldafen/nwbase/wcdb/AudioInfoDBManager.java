/*
 * Stores audio file records and device ID records in two tables of one WCDB database file. The
 * Database lives in a static field, so every instance of this manager shares it. init must run
 * before any other call. It opens the file at AUDIO_PATH and creates both tables. Before that,
 * getInstance throws IllegalStateException and the instance methods fail with a
 * NullPointerException on the null field. Audio rows are matched by id or path. Device rows are
 * matched by name, by id, or by all four VID/PID values.
 */
package com.soldafen.nwbase.wcdb;

import android.os.Environment;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.DBAudioMusicFileInfo;
import com.soldafen.nwbase.entity.DBDeviceIdInfo;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.tencent.wcdb.core.Database;

import java.util.List;

public class AudioInfoDBManager {
    /**
     * 数据库存放目录
     */
    public static final String AUDIO_PATH = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(
            Environment.DIRECTORY_MUSIC) + "/db/audioInfoList.db";

    public static final String AUDIO_TABLE = "audioTable";

    public static final String DEVICE_ID_TABLE = "deviceIdTable";

    //获取数据库实例
    private static Database database;

    /**
     * Gives callers outside this class the shared database, and fails fast if no instance has
     * called init yet.
     */
    public static Database getInstance() {
        if (database == null) {
            throw new IllegalStateException("DatabaseManager not initialized!");
        }
        return database;
    }

    /**
     * 初始化
     */
    public void init() {
        // The null check makes later init calls do nothing, so the file is opened and the tables
        // are created only once per process.
        if (database == null) {
            database = new Database(AUDIO_PATH);
            //表的初始化
            database.createTable(AUDIO_TABLE, DBAudioMusicFileInfo.INSTANCE);
            database.createTable(DEVICE_ID_TABLE, DBDeviceIdInfo.INSTANCE);
        }
    }

    /**=======================================================AudioTable=======================================================**/


    /**
     * 插入元素对象
     *
     * @param object object to be inserted
     */
    public void insertObject(AudioMusicFileInfo object) {
        database.insertObject(object, DBAudioMusicFileInfo.allFields(), AUDIO_TABLE);
    }

    /**
     * 获取所有元素
     *
     * @return 列表对象
     */
    public List<AudioMusicFileInfo> getAllObjects() {
        return database.getAllObjects(DBAudioMusicFileInfo.allFields(), AUDIO_TABLE);
    }

    /**
     * 更新数据
     *
     * @param updateObject 具体数据
     */
    public void updateObject(AudioMusicFileInfo updateObject) {
        // Every column of each row whose id equals updateObject.id is overwritten, so the object's
        // id must already be set.
        database.updateObject(updateObject, DBAudioMusicFileInfo.allFields(), AUDIO_TABLE,
                DBAudioMusicFileInfo.id.eq(updateObject.id));
    }


    /**
     * 查询单个对象
     *
     * @param path 路径
     */

    public AudioMusicFileInfo getObjectByPath(String path) {
        // Returns only the first row with a matching path, even when several rows share it.
        return database.getFirstObject(DBAudioMusicFileInfo.allFields(), AUDIO_TABLE,
                DBAudioMusicFileInfo.path.eq(path));
    }

    /**
     * 根据id删除数据
     *
     * @param id id
     */
    public void deleteObjects(long id) {
        // Deletes every row whose id matches; an unknown id deletes nothing.
        database.prepareDelete()
                .fromTable(AUDIO_TABLE)
                .where(DBAudioMusicFileInfo.id.eq(id))
                .execute();
    }

    /**
     * 根据路径删除数据
     *
     * @param path 路径
     */
    public void deleteObjects(String path) {
        database.prepareDelete()
                .fromTable(AUDIO_TABLE)
                .where(DBAudioMusicFileInfo.path.eq(path))
                .execute();
    }


    /**=======================================================DeviceIdTable=======================================================**/

    /**
     * 插入元素对象
     *
     * @param object object to be inserted
     */
    public void insertDeviceConfig(DeviceIdInfo object) {
        database.insertObject(object, DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE);
    }

    /**
     * 获取所有元素
     *
     * @return 列表对象
     */
    public List<DeviceIdInfo> getAllDeviceConfig() {
        return database.getAllObjects(DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE);
    }

    /**
     * 更新数据
     *
     * @param updateObject 具体数据
     */
    public void updateDeviceConfig(DeviceIdInfo updateObject) {
        // Rows are matched by deviceName, so every row sharing that name gets all of
        // updateObject's fields.
        database.updateObject(updateObject, DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE,
                DBDeviceIdInfo.deviceName.eq(updateObject.deviceName));
    }

    /**
     * 更新数据
     *
     * @param updateObject 具体数据
     */
    public void updateDeviceConfigByRxId(DeviceIdInfo updateObject) {
        // Despite the method name, this matches on the id column.
        database.updateObject(updateObject, DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE,
                DBDeviceIdInfo.id.eq(updateObject.id));
    }

    /**
     * 查询单个对象
     *
     * @param object 具体VID PID
     */

    public DeviceIdInfo getDeviceConfig(DeviceIdInfo object) {
        // A row qualifies only when all four values (rxVid, rxPid, txVid, txPid) are equal to the
        // query object's; only the first such row is returned.
        return database.getFirstObject(DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE,
                DBDeviceIdInfo.rxVid.eq(object.rxVid).and(DBDeviceIdInfo.rxPid.eq(object.rxPid))
                        .and(DBDeviceIdInfo.txVid.eq(object.txVid)).and(DBDeviceIdInfo.txPid.eq(object.txPid)));
    }

    /**
     * 查询单个对象
     *
     * @param deviceName 设备名称
     */

    public DeviceIdInfo getDeviceConfig(String deviceName) {
        // Uses the same first-row rule as the VID/PID lookup above, but keyed only by device name.
        return database.getFirstObject(DBDeviceIdInfo.allFields(), DEVICE_ID_TABLE,
                DBDeviceIdInfo.deviceName.eq(deviceName));
    }
}
