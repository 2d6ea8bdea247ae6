/*
 * The two signing states a document can be in: still to sign, or signed.
 */
package app.documents

enum class SignState {
    TO_SIGN,
    SIGNED
}
