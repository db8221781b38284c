/*
 * Declares an inline-only function that takes a lambda with a BuilderScope receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.builders

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun buildWith(builder: BuilderScope.() -> Unit) {
    // The builder is never invoked.
}
