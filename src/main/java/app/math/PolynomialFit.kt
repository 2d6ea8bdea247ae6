package app.math

import kotlin.math.sqrt

/** A fitted polynomial: [coefficients] from the constant term up, and how well it fits, 0 to 1. */
class PolynomialFit(
    val coefficients: List<Float>,
    val confidence: Float
)

/**
 * Fits a polynomial of [degree] to the points ([x], [y]) by least squares, solving through the
 * QR decomposition of the Vandermonde matrix (Gram-Schmidt). The confidence is the coefficient of
 * determination (1 when every point lies on the curve). Throws IllegalArgumentException for
 * mismatched or too few points, or when the points leave the system singular.
 */
fun solveVelocityForAxis(x: List<Float>, y: List<Float>, degree: Int): PolynomialFit {
    require(degree >= 1) { "The degree must be at least 1" }
    require(x.size == y.size) { "x and y must be the same size" }
    require(x.isNotEmpty()) { "At least one point must be provided" }

    val m = x.size
    val n = if (degree >= m) m else degree + 1

    // a[i][h] = x[h]^i: the Vandermonde matrix, transposed.
    val a = Array(n) { FloatArray(m) }
    for (h in 0 until m) {
        a[0][h] = 1f
        for (i in 1 until n) a[i][h] = a[i - 1][h] * x[h]
    }

    // q holds the orthonormal columns, r the upper triangle.
    val q = Array(n) { FloatArray(m) }
    val r = Array(n) { FloatArray(n) }
    for (j in 0 until n) {
        for (h in 0 until m) q[j][h] = a[j][h]
        for (i in 0 until j) {
            val dot = dot(q[j], q[i])
            for (h in 0 until m) q[j][h] -= dot * q[i][h]
        }
        val norm = sqrt(dot(q[j], q[j]))
        if (norm < 0.000001f) throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution")
        val inverseNorm = 1f / norm
        for (h in 0 until m) q[j][h] *= inverseNorm
        for (i in 0 until n) r[j][i] = if (i < j) 0f else dot(q[j], a[i])
    }

    // Solve r * b = qt * y by back substitution.
    val coefficients = FloatArray(n)
    for (i in n - 1 downTo 0) {
        var value = 0f
        for (h in 0 until m) value += q[i][h] * y[h]
        for (j in n - 1 downTo i + 1) value -= r[i][j] * coefficients[j]
        coefficients[i] = value / r[i][i]
    }

    val mean = y.sum() / m
    var residual = 0f
    var total = 0f
    for (h in 0 until m) {
        var term = 1f
        var fitted = 0f
        for (i in 0 until n) {
            fitted += term * coefficients[i]
            term *= x[h]
        }
        val err = y[h] - fitted
        residual += err * err
        val deviation = y[h] - mean
        total += deviation * deviation
    }
    val confidence = if (total <= 0.000001f) 1f else 1f - residual / total

    // A fit of fewer terms than asked still reports a coefficient for each degree.
    val padded = List(degree + 1) { if (it < n) coefficients[it] else 0f }
    return PolynomialFit(padded, confidence)
}

private fun dot(a: FloatArray, b: FloatArray): Float {
    var sum = 0f
    for (i in a.indices) sum += a[i] * b[i]
    return sum
}
