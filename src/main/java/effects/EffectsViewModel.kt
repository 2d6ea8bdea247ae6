package effects

import effectmodel.Effect
import events.Event

/** Hands effects to its screen, each wrapped in one Event (EventConsumer kind 14). Nothing creates one yet. */
class EffectsViewModel {
    @JvmField val effects = jk.c_2<Event<Effect>>()
}
