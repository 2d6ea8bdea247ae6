/*
 * Finds the first ddd-ddd match in each message and hands its six digits to codes.
 */
package app.codes

import jk.a_2
import lj.o_2
import xj.f0_2

class RegexCodeExtractor : CodeExtractor {
    private var codes = a_2<String>()

    override fun extract(message: String) {
        val pattern = Regex("[0-9]{3}-[0-9]{3}")
        val result = pattern.find(message)

        val codeWithDash = result?.value
        // For "use 123-456 now" this gives "123456"; with no match each step is null, so nothing
        // reaches codes.
        val codeWithoutDash = codeWithDash?.replace("-", "")

        codeWithoutDash?.let { codes.f(it)}
    }

    override fun results(): o_2<String> {
        return f0_2(codes)
    }

    override fun reset() {
        codes = a_2()
    }
}
