/*
 * Produces a value, and getting it may fail with an unverified SSL peer.
 */
package functions;

import javax.net.ssl.SSLPeerUnverifiedException;

public interface Supplier {
  Object get() throws SSLPeerUnverifiedException;
}
