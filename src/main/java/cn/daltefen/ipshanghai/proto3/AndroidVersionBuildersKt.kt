/*
 * Entry points for the AndroidVersion DSL. androidVersion fills an empty builder, and copy starts
 * from an existing message's fields.
 */
package cn.daltefen.ipshanghai.proto3

@JvmName("-initializeandroidVersion")
inline fun androidVersion(block: AndroidVersion.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.AppUpdate =
  AndroidVersion.Dsl._create(cn.daltefen.ipshanghai.proto3.AppUpdate.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged: the block edits a builder made by toBuilder, so fields the block
 * does not set keep the receiver's values.
 */
public inline fun cn.daltefen.ipshanghai.proto3.AppUpdate.copy(block: AndroidVersion.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.AppUpdate =
  AndroidVersion.Dsl._create(this.toBuilder()).apply { block() }._build()
