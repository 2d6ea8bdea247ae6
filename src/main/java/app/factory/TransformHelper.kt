package app.factory

/**
 * The story page view's transform helper; the page view only creates it.
 */
class TransformHelper
