package common;

public class DisplayUtils {

    /**
     * Starts a StringBuilder with the given prefix, to which the caller appends the shown value.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
