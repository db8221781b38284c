package clicklistener

/** The list item click callback (listener.StyleIdSource) under this name. */
typealias OnItemClickListener = listener.StyleIdSource
