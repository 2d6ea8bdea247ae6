package device.stability

class Fingerprint(checker: StabilityCheckerImpl, builder: StringBuilder) : FingerprintProvider {

    /**
     * Hashed once at construction, so later changes to the builder do not alter the value.
     */
    override val value: String = checker.configuration.hasher.hash(builder.toString())
}
