package strings;

public final class ProviderAuthority {
  public static String join(String a, String b) {
    return a + b;
  }
}
