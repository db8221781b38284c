/*
 * Builds UserInfo messages through the DSL, either from an empty builder or as an edited copy of
 * an existing message.
 */
package cn.daltefen.ipshanghai.proto3

@kotlin.jvm.JvmName("-initializeprotoUserBody")
inline fun buildProtoUserBody(block: ProtoUserInfoDsl.Dsl.() -> Unit): UserInfo =
  ProtoUserInfoDsl.Dsl.create(UserInfo.newBuilder()).apply { block() }.build()
inline fun UserInfo.copyProtoUserBody(block: ProtoUserInfoDsl.Dsl.() -> Unit): UserInfo =
  ProtoUserInfoDsl.Dsl.create(this.toBuilder()).apply { block() }.build()
