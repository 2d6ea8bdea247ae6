package app.hash;

/** SHA-1, the engine of {@link app.digest2.SecondaryDigest} (the signing certificate's sha1 in SignatureProvider). */
public class DigestTwo extends MessageDigestChannel {

    public DigestTwo() {
        super("SHA-1");
    }

    public DigestTwo(DigestTwo other) {
        super(other);
    }
}
