/*
 * Binds the adapter to a DigestTwo engine. clone replaces the copy's delegate with new
 * DigestTwo(current delegate), so the two never share one engine object.
 */
package app.digest2;

import app.hash.DigestTwo;

public class SecondaryDigest extends HashDigestAdapter implements Cloneable {

    public SecondaryDigest() {
        super(new DigestTwo());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SecondaryDigest clone = (SecondaryDigest) super.clone();

        clone.delegate = new DigestTwo((DigestTwo) delegate);

        return clone;
    }
}
