package unnamed;

/** Receives the pattern drawn on a Lock9View, as the digits 1..9 of its cells. */
public interface PatternListener {
    void onPatternComplete(String pattern);
}
