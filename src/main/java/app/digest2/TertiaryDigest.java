/*
 * Binds the adapter to a DigestThree engine. clone replaces the copy's delegate with new
 * DigestThree(current delegate), so the two never share one engine object.
 */
package app.digest2;

import app.hash.DigestThree;

public class TertiaryDigest extends HashDigestAdapter implements Cloneable {

    public TertiaryDigest() {
        super(new DigestThree());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        TertiaryDigest clone = (TertiaryDigest) super.clone();

        clone.delegate = new DigestThree((DigestThree) delegate);

        return clone;
    }
}
