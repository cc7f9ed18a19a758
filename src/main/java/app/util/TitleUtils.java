package app.util;

public class TitleUtils {

    /**
     * Cuts the title off at its first opening parenthesis, if it has one.
     */
    public static String stripParentheses(String title) {
        // Whitespace before '(' is kept, so "Plan (2)" gives "Plan ". A null title throws.
        return (title.contains("(")) ? title.substring(0, title.indexOf('(')) : title;
    }
}
