package app.model.text

/**
 * Sealed, so a when over Result needs only the Success and Error branches.
 */
sealed class Result {
    data class Success<T>(
        val data: T,
    ) : Result()

    data class Error(
        val e: Exception,
    ) : Result()
}
