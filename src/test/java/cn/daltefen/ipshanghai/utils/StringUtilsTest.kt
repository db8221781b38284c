package cn.daltefen.ipshanghai.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Counts as the cards show them. */
class StringUtilsTest {

    @Test
    fun aWholeNumberOfTenThousandsReadsInPlainDigits() {
        assertEquals("10万", StringUtils.formatCountWithWan(100000))
    }
}
