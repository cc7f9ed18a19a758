/*
 * Holds a required, non-null list of CompanyEntity values with value-based equality. The
 * constructor rejects null. equals, hashCode and toString all derive from that one list.
 */
package com.evrinex.bim.docs.data.model.user;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_CompaniesResponse extends CompaniesResponse {

    private final List<CompanyEntity> companies;

    $AutoValue_CompaniesResponse(
            List<CompanyEntity> companies) {
        // A null list is rejected here, so equals and hashCode can dereference companies without a
        // check.
        if (companies == null) {
            throw new NullPointerException("Null companies");
        }
        this.companies = companies;
    }

    @Override
    @ColumnName("companies")
    public List<CompanyEntity> companies() {
        return companies;
    }

    @Override
    public String toString() {
        return "CompaniesResponse{"
                + "companies=" + companies
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CompaniesResponse compares equal when its companies() list is equal, not just
        // instances of this class.
        if (o instanceof CompaniesResponse) {
            CompaniesResponse that = (CompaniesResponse) o;
            return this.companies.equals(that.companies());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With an empty list, whose hashCode is 1, the result is (1 * 1000003) ^ 1 = 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= companies.hashCode();
        return h$;
    }

}
