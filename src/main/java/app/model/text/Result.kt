/*
 * Carries an operation's outcome: Success holding any nullable value, or Error holding its
 * Exception.
 */
package app.model.text

sealed class Result {
    data class Success(
        val data: Any?,
    ) : Result()

    data class Error(
        val error: Exception,
    ) : Result()
}
