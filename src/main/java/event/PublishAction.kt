package event

/**
 * What a tile of the photo group asks of its cell (PublishCell.helper): Add picks one more photo,
 * Preview and Delete name a tile by its place in the row, Retry and Uploaded start the next
 * waiting upload.
 */
sealed class PublishAction {

    object Add : PublishAction()

    object Retry : PublishAction()

    object Uploaded : PublishAction()

    class Preview(val index: Int) : PublishAction()

    class Delete(val index: Int) : PublishAction()
}
