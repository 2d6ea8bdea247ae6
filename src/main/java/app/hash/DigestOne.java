package app.hash;

/** MD5, the engine of {@link app.digest2.PrimaryDigest} (the signing certificate's md5 in SignatureProvider). */
public class DigestOne extends MessageDigestChannel {

    public DigestOne() {
        super("MD5");
    }

    public DigestOne(DigestOne other) {
        super(other);
    }
}
