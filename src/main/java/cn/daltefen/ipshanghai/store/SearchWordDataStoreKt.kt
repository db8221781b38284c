/*
 * Exposes on any Context one WordList DataStore, stored in search_word.db through
 * SearchWordSerializer.
 */
package cn.daltefen.ipshanghai.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import cn.daltefen.ipshanghai.proto3.WordList

val Context.searchWordDataStore: DataStore<WordList> by dataStore(
    fileName = "search_word.db",
    serializer = SearchWordSerializer
)
