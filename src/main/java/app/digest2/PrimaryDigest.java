/*
 * Binds the adapter to a DigestOne engine. clone gives the copy new DigestOne(current delegate),
 * so the two objects never share an engine instance.
 */
package app.digest2;

import app.hash.DigestOne;

public class PrimaryDigest extends HashDigestAdapter implements Cloneable {

    public PrimaryDigest() {
        super(new DigestOne());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PrimaryDigest clone = (PrimaryDigest) super.clone();

        clone.delegate = new DigestOne((DigestOne) delegate);

        return clone;
    }
}
