package frames;

public enum ErrorCode {
  PROTOCOL_ERROR
}
