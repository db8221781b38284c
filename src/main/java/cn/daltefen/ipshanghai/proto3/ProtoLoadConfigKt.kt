/*
 * Builds an AppConfig from a DSL block on an empty builder, and reads androidVersion as null when
 * it is unset.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeprotoLoadConfig")
inline fun protoLoadConfig(block: ProtoLoadConfigDsl.Dsl.() -> Unit): AppConfig =
  ProtoLoadConfigDsl.Dsl.create(AppConfig.newBuilder()).apply { block() }.build()
val SettingsOrBuilder.androidVersionOrNull: AppUpdate?
  get() = if (hasAndroidVersion()) getAndroidVersion() else null
