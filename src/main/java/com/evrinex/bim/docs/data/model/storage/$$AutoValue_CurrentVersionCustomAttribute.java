/*
 * Holds one immutable name/value pair of strings, both required, with Gson SerializedName tags on
 * the accessors and with equality and hashing based on both values.
 */
package com.evrinex.bim.docs.data.model.storage;

abstract class $$AutoValue_CurrentVersionCustomAttribute
        extends CurrentVersionCustomAttribute {

    private final String name;

    private final String value;

    /**
     * Rejects a null name or value with NullPointerException, checking name first, so equals and
     * hashCode can dereference both without checks.
     */
    $$AutoValue_CurrentVersionCustomAttribute(
            String name,
            String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @com.google.gson.annotations.SerializedName("name")
    @Override
    public String name() {
        return name;
    }

    @com.google.gson.annotations.SerializedName("value")
    @Override
    public String value() {
        return value;
    }

    /**
     * Matches any CurrentVersionCustomAttribute whose name and value are equal, reading the other
     * side through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CurrentVersionCustomAttribute) {
            CurrentVersionCustomAttribute that = (CurrentVersionCustomAttribute) o;
            return (this.name.equals(that.name()))
                    && (this.value.equals(that.value()));
        }
        return false;
    }

    /**
     * For example, with name "a" (hash 97) the first steps give 1 times 1000003 = 1000003, then
     * 1000003 XOR 97 = 999970. The running value is then multiplied again, which may wrap around,
     * and value's hash is XORed in.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= value.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "CurrentVersionCustomAttribute{"
                + "name=" + name + ", "
                + "value=" + value
                + "}";
    }

}
