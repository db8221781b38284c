package callback

/**
 * Hears how a request ended: its body, or its error and whether the network caused it.
 */
abstract class RequestCallback<T> {

    abstract fun onSuccess(body: T?)

    abstract fun onError(throwable: Throwable, isNetError: Boolean)
}
