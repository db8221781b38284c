package app.timeout;

import f7.l_2;
import f7.m_2;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.r2_2;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.s0_2;
import kotlinx.coroutines.x3_2;

import s5.p_2;

/**
 * 以 java.time.Duration 为参数的协程工具，时长换算为毫秒后转调对应的毫秒版本
 */
public final class DurationFlows {

    /**
     * Duration → 毫秒
     * 负数、零 → 0，≤ 1ms → 1，超出 Long 范围 → Long.MAX_VALUE
     */
    private static final long clampToMillis(Duration timeout) {
        // Zero and negative durations both become 0 ms.
        if (timeout.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Any positive duration up to one millisecond rounds up to 1 ms, so a tiny timeout never
        // becomes 0.
        if (timeout.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }

        // Long.MAX_VALUE ms is 9223372036854775 s plus 807 ms, which is 807000000 ns. At or past
        // that point toMillis would overflow, so the result saturates instead.
        boolean isLongMax = timeout.getSeconds() >= 9223372036854775L
                && (timeout.getSeconds() != 9223372036854775L || timeout.getNano() >= 807000000);
        // Below the cap, toMillis truncates: 1.5 ms gives 1 ms.
        return isLongMax ? Long.MAX_VALUE : timeout.toMillis();
    }

    // ==================== flow ====================

    @l_2
    @b2_2
    public static final <T> i_2<T> timeoutFlow(@l_2 i_2<? extends T> $this$timeout,
                                               @l_2 Duration timeout) {
        // Every method here converts through clampToMillis first, so all of them share the same 0,
        // 1 and cap rules.
        long ms = clampToMillis(timeout);
        return k_2.a0($this$timeout, ms);
    }

    // ==================== debounceDuration ====================

    @l_2
    @b2_2
    public static final <T> i_2<T> debounceFlow(@l_2 i_2<? extends T> $this$debounce,
                                                @l_2 Duration duration) {
        long ms = clampToMillis(duration);
        return k_2.A1($this$debounce, ms);
    }

    // ==================== delay ====================

    @m_2
    public static final Object delayFor(@l_2 Duration duration,
                                        @l_2 kotlin.coroutines.d<? super r2_2> continuation) {
        long ms = clampToMillis(duration);
        Object result = d1_2.b(ms, continuation);
        // If d1_2.b returns the b_2.l() marker it is passed through unchanged. Any other result is
        // replaced by r2_2.a.
        return result == kotlin.coroutines.intrinsics.b_2.l() ? result : r2_2.a;
    }

    // ==================== onTimeout ====================

    public static final <R> void onTimeoutSelect(
            @l_2 kotlinx.coroutines.selects.c_2<? super R> $this$onTimeout,
            @l_2 Duration timeout,
            @l_2 s5.l_2<? super kotlin.coroutines.d<? super R>, ? extends Object> block) {
        long ms = clampToMillis(timeout);
        kotlinx.coroutines.selects.b_2.a($this$onTimeout, ms, block);
    }

    // ==================== withTimeout ====================

    @m_2
    public static final <T> Object withTimeoutBlock(
            @l_2 Duration timeout,
            @l_2 p_2<? super s0_2, ? super kotlin.coroutines.d<? super T>, ? extends Object> block,
            @l_2 kotlin.coroutines.d<? super T> continuation) {
        long ms = clampToMillis(timeout);
        return x3_2.c(ms, block, continuation);
    }

    // ==================== withTimeoutOrNull ====================

    @m_2
    public static final <T> Object withTimeoutOrNullBlock(
            @l_2 Duration timeout,
            @l_2 p_2<? super s0_2, ? super kotlin.coroutines.d<? super T>, ? extends Object> block,
            @l_2 kotlin.coroutines.d<? super T> continuation) {
        long ms = clampToMillis(timeout);
        return x3_2.e(ms, block, continuation);
    }
}
