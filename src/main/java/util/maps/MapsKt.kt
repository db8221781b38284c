/*
 * Inline-only map helpers that cast away variance to reach the JDK getOrDefault and two-argument
 * remove.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.maps

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefaultCompat(key: K, defaultValue: V): V {
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

@SinceKotlin("1.2")
@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun <K, V> MutableMap<out K, out V>.removeEntryIfEquals(key: K, value: V): Boolean {
    @Suppress("UNCHECKED_CAST")
    return (this as MutableMap<K, V>).remove(key, value)
}
