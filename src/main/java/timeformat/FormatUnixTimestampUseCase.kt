package timeformat

/**
 * Formats a Unix timestamp for the error texts; the error parsers are handed one
 * (app.data.ViewModelFactory is one, built from the app's date formats).
 */
interface FormatUnixTimestampUseCase
