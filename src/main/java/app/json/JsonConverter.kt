package app.json

/**
 * The type of the JSON converter set-up that JsonConverterModule gives.
 */
interface JsonConverter
