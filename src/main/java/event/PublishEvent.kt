package event

/**
 * What the publish cells tell each other through EventBus; ModelStore hands each one to every
 * cell's onReceiveEvent and acts on the ones that change the form.
 */
sealed class PublishEvent {

    /** A selection changed: the submit button is checked again. */
    object ClearAll : PublishEvent()

    object StateChanged : PublishEvent()

    object Reset : PublishEvent()

    object GroupCleared : PublishEvent()

    /** The submit button was tapped. */
    object NextStep : PublishEvent()

    /** The video upload ended while its submit dialog was open: submit again. */
    object Dismiss : PublishEvent()

    /** Pictures (URLs or uploaded keys) to recommend tags from. */
    open class TagSources(private val sources: List<String>) : PublishEvent() {
        fun sources() = sources
    }

    class ImagesChanged(sources: List<String>) : TagSources(sources)

    class SetTags(sources: List<String>) : TagSources(sources)

    class UploadedKeys(sources: List<String>) : TagSources(sources)
}
