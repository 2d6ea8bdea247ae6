package app.common2

/**
 * The answer the mock tracker gives to a message kind on one host.
 */
enum class ResponseResult {
    SUCCESS,
    FAILED
}
