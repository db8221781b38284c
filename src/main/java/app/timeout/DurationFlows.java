/*
 * Gives java.time.Duration versions of kotlinx.coroutines timing calls: flow sample and debounce,
 * delay, select onTimeout, withTimeout and withTimeoutOrNull. Each one converts its duration to
 * whole milliseconds with clampToMillis and calls the millisecond version. The suspending methods
 * take the Continuation as an explicit argument and return what the library returns, so the result
 * is either the suspension marker or the final value. Because they all share the conversion, a
 * positive duration never becomes 0 ms.
 */
package app.timeout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

/**
 * 以 java.time.Duration 为参数的协程工具，时长换算为毫秒后转调对应的毫秒版本
 */
public final class DurationFlows {

    /**
     * Duration → 毫秒
     * 负数、零 → 0，≤ 1ms → 1，超出 Long 范围 → Long.MAX_VALUE
     */
    private static final long clampToMillis(Duration timeout) {
        // Zero and negative values both map to 0; for example, Duration.ofSeconds(-5) gives 0.
        if (timeout.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Positive values up to one millisecond round up to 1; Duration.ofNanos(1) and
        // Duration.ofMillis(1) both give 1.
        if (timeout.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }

        // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms. At or above that
        // point toMillis would throw an ArithmeticException on overflow, so the result is capped;
        // Duration.ofSeconds(Long.MAX_VALUE) takes this path.
        boolean isLongMax = timeout.getSeconds() >= 9223372036854775L
                && (timeout.getSeconds() != 9223372036854775L || timeout.getNano() >= 807000000);
        // Below the cap, toMillis drops the sub-millisecond part: 2.9 ms (2,900,000 ns) gives 2.
        return isLongMax ? Long.MAX_VALUE : timeout.toMillis();
    }

    // ==================== flow ====================

    @NotNull
    @FlowPreview
    public static final <T> Flow<T> sampleFlow(@NotNull Flow<? extends T> $this$sample,
                                              @NotNull Duration period) {
        // The period reaches FlowKt.sample already converted, with the same rounding as every
        // other method here.
        long ms = clampToMillis(period);
        return FlowKt.sample($this$sample, ms);
    }

    // ==================== debounceDuration ====================

    @NotNull
    @FlowPreview
    public static final <T> Flow<T> debounceFlow(@NotNull Flow<? extends T> $this$debounce,
                                                @NotNull Duration duration) {
        long ms = clampToMillis(duration);
        return FlowKt.debounce($this$debounce, ms);
    }

    // ==================== delay ====================

    @Nullable
    public static final Object delayFor(@NotNull Duration duration,
                                        @NotNull kotlin.coroutines.Continuation<? super Unit> continuation) {
        long ms = clampToMillis(duration);
        Object result = DelayKt.delay(ms, continuation);
        // If DelayKt.delay returns the COROUTINE_SUSPENDED marker it is passed through unchanged. Any other result is
        // replaced by Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // ==================== onTimeout ====================

    public static final <R> void onTimeoutSelect(
            @NotNull kotlinx.coroutines.selects.SelectBuilder<? super R> $this$onTimeout,
            @NotNull Duration timeout,
            @NotNull kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super R>, ? extends Object> block) {
        // Registers a timeout clause on the select builder, so block runs if no other clause is
        // chosen within ms.
        long ms = clampToMillis(timeout);
        kotlinx.coroutines.selects.OnTimeoutKt.onTimeout($this$onTimeout, ms, block);
    }

    // ==================== withTimeout ====================

    @Nullable
    public static final <T> Object withTimeoutBlock(
            @NotNull Duration timeout,
            @NotNull Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block,
            @NotNull kotlin.coroutines.Continuation<? super T> continuation) {
        // withTimeout throws TimeoutCancellationException when the time runs out. A duration of
        // zero or less becomes 0 ms.
        long ms = clampToMillis(timeout);
        return TimeoutKt.withTimeout(ms, block, continuation);
    }

    // ==================== withTimeoutOrNull ====================

    @Nullable
    public static final <T> Object withTimeoutOrNullBlock(
            @NotNull Duration timeout,
            @NotNull Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block,
            @NotNull kotlin.coroutines.Continuation<? super T> continuation) {
        // Returns null instead of throwing when the time runs out, so a null result cannot tell a
        // timeout apart from a block that returned null itself.
        long ms = clampToMillis(timeout);
        return TimeoutKt.withTimeoutOrNull(ms, block, continuation);
    }
}
