package photocheck.view

/** How the photo-control notification was closed, as its close event sends it. */
class PhotoCheckCloseType(val value: String)
