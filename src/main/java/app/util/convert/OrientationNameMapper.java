/*
 * Maps 1 to portrait, 2 to landscape and any other value to unsupported; a null Integer throws
 * NullPointerException on unboxing.
 */
package app.util.convert;

public class OrientationNameMapper implements Converter<Integer, String> {
    @Override
    public String convert(Integer orientation) {
        if (orientation == 1) {
            return "portrait";
        } else if (orientation == 2) {
            return "landscape";
        } else {
            return "unsupported";
        }
    }
}
