package app.context

/**
 * What EighthProvider gives for the status info presenter's unsigned documents slot
 * (StatusInfoPresenter names it UnsignedDocumentsStatusInfoFactory); the presenter builds that
 * entry itself, so it declares no members.
 */
class AnimatorHolder
