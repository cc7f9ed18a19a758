/*
 * Holds a single MarkupEntity and gives it value semantics: the constructor rejects null, and
 * toString, equals and hashCode are all based on that one field.
 */
package com.evrinex.bim.docs.data.model.markup;

abstract class $AutoValue_MarkupResponse extends MarkupResponse {

    private final MarkupEntity markup;

    $AutoValue_MarkupResponse(final MarkupEntity markup) {
        // Because of this check, markup is never null afterwards, which lets equals and hashCode
        // call its methods without guards.
        if (markup == null) {
            throw new NullPointerException("Null markup");
        }
        this.markup = markup;
    }

    /**
     * ColumnName maps this accessor to a column named "data" instead of the accessor name.
     */
    @com.gabrielittner.auto.value.cursor.ColumnName("data")
    @Override
    public MarkupEntity markup() {
        return markup;
    }

    @Override
    public String toString() {
        return "MarkupResponse{"
                + "markup=" + markup
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MarkupResponse) {
            MarkupResponse that = (MarkupResponse) o;
            // Any MarkupResponse is compared through its markup() accessor, not only instances of
            // this class.
            return (this.markup.equals(that.markup()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, with markup.hashCode() equal to 5, h becomes 1 * 1000003 = 1000003, then
        // 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.markup.hashCode();
        return h;
    }
}
