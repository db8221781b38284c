package cn.bratetia.android.logger

/**
 * The adapter the app adds at start: prints to logcat, tagged by the calling class unless a tag
 * was set through Logger.tag.
 */
class DefaultLogAdapter : DTree()
