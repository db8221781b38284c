/*
 * Keeps a short search history in the app's proto DataStore, oldest word first, and blocks the
 * calling thread on each read and write. putSearchWord rebuilds the list in memory, empties the
 * store through removeAll, and then writes the rebuilt list.
 */
package cn.daltefen.ipshanghai.store

import android.text.TextUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.proto3.WordList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * @Description 搜索词存储
 */
object SearchWordDataStore {

    /**
     * 获取搜索词
     */
    fun getSearchWord(): List<String>? = runBlocking {
        // Blocks until the store's current value arrives; the caller gets only that snapshot.
        val data = AppUtils.getApp().searchWordDataStore.data.first()
        data.wordList
    }!!.toList()

    /**
     * 存储搜索词
     */
    fun putSearchWord(searchWord: String) {
        runBlocking {
            val searchWordList = AppUtils.getApp().searchWordDataStore.data.first().wordList.toMutableList()
            // Drops every existing copy of the word, so a repeated search moves to the end: [a, b]
            // plus a gives [b, a].
            searchWordList.iterator().run {
                while (hasNext()) {
                    val value = next()
                    if (TextUtils.equals(value, searchWord)){
                        remove()
                    }
                }
            }
            // Caps the list at ten entries before the new word is appended: the oldest goes.
            if (searchWordList.size >= 10) searchWordList.removeAt(0)
            searchWordList.add(searchWord)

            // 每次都清空
            removeAll()
            // addAllWord appends to what is already stored, so this step depends on removeAll
            // having emptied the store first; otherwise old entries would be stored twice.
            AppUtils.getApp().searchWordDataStore.updateData { wordList ->
                wordList.toBuilder().addAllWord(searchWordList).build()
            }
        }

    }

    /**
     * 清空搜索词
     */
    fun removeAll() {
        runBlocking {
            AppUtils.getApp().searchWordDataStore.updateData {
                WordList.newBuilder().build()
            }
        }
    }
}
