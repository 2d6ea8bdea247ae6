/*
 * Marker interface whose nested LongIdProvider is a ValueSetter of Long.
 */
package orders.model

import app.common.ValueSetter

interface IdProvider {
    interface LongIdProvider : ValueSetter<Long>
}
