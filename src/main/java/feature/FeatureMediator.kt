package feature

import app.listeners.CombinedListener

/** The screens' mediator: results and the listeners they register are one CombinedListener. */
typealias FeatureMediator = CombinedListener
