/*
 * Joins a VersionKey's prefix, middle and suffix as prefix_middle-suffix; e.g. a, b, c gives
 * a_b-c.
 */
package app.util.convert;

import app.version.VersionKey;

public class IdentifierFormatter implements Converter<VersionKey, String> {
    @Override
    public String convert(VersionKey v) {
        return v.prefix + "_" + v.middle + "-" + v.suffix;
    }
}
