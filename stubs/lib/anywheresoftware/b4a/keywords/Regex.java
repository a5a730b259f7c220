// Stand-in for the B4A runtime's Regex keyword.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits the text around the pattern; an empty text gives one empty item. */
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }

    public static boolean IsMatch(String pattern, String text) {
        return text.matches(pattern);
    }
}
