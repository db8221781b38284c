/*
 * Builds WordList messages through SearchWordKt.Dsl, either from an empty builder or as an edited
 * copy of an existing list.
 */
package cn.daltefen.ipshanghai.proto3

@kotlin.jvm.JvmName("-initializesearchWord")
inline fun buildSearchWord(block: SearchWordKt.Dsl.() -> Unit): WordList =
  SearchWordKt.Dsl._create(WordList.newBuilder()).apply { block() }._build()
inline fun WordList.copySearchWord(block: SearchWordKt.Dsl.() -> Unit): WordList =
  SearchWordKt.Dsl._create(this.toBuilder()).apply { block() }._build()
