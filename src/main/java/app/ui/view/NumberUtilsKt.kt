/*
 * Tests whether a number is null, minus one, or equal to a value.
 */
package app.ui.view

fun <T : Number> T?.isNullOrMinusOne(): Boolean = this == null || toDouble() == -1.0

fun Number?.isNullOrEqual(equalValue: Number? = -1): Boolean = this?.equals(equalValue) ?: true
