package methods;

/** Stand-in for the Flutter engine's reply to a method call. */
public interface ChannelResponse {}
