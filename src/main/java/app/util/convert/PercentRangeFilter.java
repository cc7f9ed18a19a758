/*
 * Passes 0 to 100 inclusive through unchanged and returns null for other values such as -1 or 101.
 */
package app.util.convert;

public class PercentRangeFilter implements Converter<Integer, Integer> {
    @Override
    public Integer convert(final Integer number) {
        if (number >= 0 && 100 >= number) {
            return number;
        } else {
            return null;
        }
    }
}
