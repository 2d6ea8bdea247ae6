/*
 * A FormatUnixTimestampUseCase whose DateFormats argument is a plain parameter, not a property.
 */
package app.data

import date.format.DateFormats
import timeformat.FormatUnixTimestampUseCase

class ViewModelFactory (dateFormats: DateFormats) : FormatUnixTimestampUseCase
