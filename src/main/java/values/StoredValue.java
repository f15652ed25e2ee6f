/*
 * Declares an empty value class; tests use instances only by identity.
 */
package values;

public class StoredValue {}
