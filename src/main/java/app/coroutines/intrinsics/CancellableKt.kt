/*
 * Starts or resumes coroutines through their interceptor in cancellable mode, and sends any
 * exception thrown during that start to the completion continuation as a failure. Each entry point
 * wraps its start in runSafely. On a throw, runSafely calls resumeWithException, which resumes the
 * completion with Result.failure and then rethrows, so the caller also gets the exception.
 */
package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

private fun Continuation<*>.resumeWithException(exception: Throwable) {
    resumeWith(kotlin.Result.failure(exception)) //用失败的方式
    throw exception
}

private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e) //用失败的方式
    }
}

//以可取消的方式恢复已创建的协程
@OptIn(InternalCoroutinesApi::class)
fun Continuation<Unit>.startCancellable(
    completion: Continuation<*>
) =
    runSafely(completion) {
        //以成功的方式进行恢复
        intercepted().resumeCancellableWith(kotlin.Result.success(Unit))
    }

/**
 * 以可取消的方式启动协程的现有阻塞块
 *
 * @param completion 完毕监听
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) =
    runSafely(completion) {
        // createCoroutineUnintercepted builds the coroutine without dispatching. intercepted()
        // then wraps it so the first resume goes through the context's interceptor.
        createCoroutineUnintercepted(completion)
            .intercepted()
            .resumeCancellableWith(kotlin.Result.success(Unit))
    }


// 与扩展接受者:(R) 一起使用
@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // If onCancellation is given, it is passed on to resumeCancellableWith. With the default
        // null, no handler is passed.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(kotlin.Result.success(Unit), onCancellation)
    }
