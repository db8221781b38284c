/*
 * Declares the Context-scoped proto DataStore that holds ArticleInfo in ShareBody.pb.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.ArticleInfo

/**
 * The delegate keeps one instance per process.
 */
val Context.shareBodyDataStore: DataStore<ArticleInfo> by dataStore(
    fileName = "ShareBody.pb",
    serializer = ShareBodySerializer
)
