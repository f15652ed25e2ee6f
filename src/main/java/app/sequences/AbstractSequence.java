/*
 * Abstract base with no members of its own, extending e_2.
 */
package app.sequences;

import android.support.v4.media.session.e_2;

public abstract class AbstractSequence extends e_2 {}
