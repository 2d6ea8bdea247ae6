/*
 * A function type turning action link data into an action banner.
 */
package app.mapping

import app.banner.ActionBanner
import app.message.ActionLinkData

interface ResultMapper : (ActionLinkData) -> ActionBanner
