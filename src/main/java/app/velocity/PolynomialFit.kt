/*
 * Fitted polynomial coefficients paired with a confidence value for the fit.
 */
package app.velocity

internal data class PolynomialFit(
    val coefficients: List<Float>,
    val confidence: Float
)
