package util.builders

/**
 * The receiver of a buildWith block.
 */
interface BuilderScope
