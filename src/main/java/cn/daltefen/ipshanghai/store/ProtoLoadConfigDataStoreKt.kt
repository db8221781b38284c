/*
 * Persists AppConfig in a proto DataStore file through ProtoLoadConfigSerializer, one shared
 * instance per process.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.AppConfig

val Context.protoLoadConfig: DataStore<AppConfig> by dataStore(
    fileName = "ProtoLoadConfig.pb",
    serializer = ProtoLoadConfigSerializer
)
