/*
 * Entry points for the AppSettings DSL. appSettings builds a LoginInfo from empty fields, and copy
 * edits a copy of an existing one.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeappSettings")
inline fun appSettings(block: AppSettings.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.LoginInfo =
  AppSettings.Dsl._create(cn.daltefen.ipshanghai.proto3.LoginInfo.newBuilder()).apply { block() }._build()
public inline fun cn.daltefen.ipshanghai.proto3.LoginInfo.copy(block: AppSettings.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.LoginInfo =
  AppSettings.Dsl._create(this.toBuilder()).apply { block() }._build()
