package app.hash;

/** SHA-256, the engine of {@link app.digest2.TertiaryDigest} (the signing certificate's sha256 in SignatureProvider). */
public class DigestThree extends MessageDigestChannel {

    public DigestThree() {
        super("SHA-256");
    }

    public DigestThree(DigestThree other) {
        super(other);
    }
}
