/*
 * Holds one AuthAnalyticsUseCase in the read-only source property.
 */
package data.holder

import authanalytics.AuthAnalyticsUseCase

class SourceHolder(val source: AuthAnalyticsUseCase)
