/*
 * Persists LoginInfo in a proto DataStore file through SettingSerializer, with one instance kept
 * per process.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.LoginInfo

val Context.settingDataStore: DataStore<LoginInfo> by dataStore(
    fileName = "AppSettings.pb",
    serializer = SettingSerializer
)
