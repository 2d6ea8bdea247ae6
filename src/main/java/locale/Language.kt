/*
 * Languages with two-letter ISO codes; DEFAULT maps to Russian.
 */
package locale

enum class Language(val code: String) {
    DEFAULT("ru"),
    AZERBAIJANI("az"),
    ARMENIAN("hy"),
    KAZAKH("kk"),
    KYRGYZ("ky"),
    TAJIK("tg"),
    UZBEK("uz"),
    UKRAINIAN("uk")
}
