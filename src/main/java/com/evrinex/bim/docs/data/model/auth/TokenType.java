/*
 * Enum of three token kinds, SESSION, ACCESS and REFRESH. Each constant pairs two PrefKey values
 * taken from LegacyMigrationFlag. The first is returned by getPrefsKey and the second by
 * getPrefsExpirationKey. Both are fixed when the constant is created and never change.
 */
package com.evrinex.bim.docs.data.model.auth;

import app.settings2.LegacyMigrationFlag;
import app.settings2.PrefKey;

public enum TokenType {

    SESSION(LegacyMigrationFlag.SESSION_TOKEN, LegacyMigrationFlag.SESSION_TOKEN_EXPIRATION),
    ACCESS(LegacyMigrationFlag.ACCESS_TOKEN, LegacyMigrationFlag.ACCESS_TOKEN_EXPIRATION),
    REFRESH(LegacyMigrationFlag.REFRESH_TOKEN, LegacyMigrationFlag.REFRESH_TOKEN_EXPIRATION);

    private final PrefKey mPrefsKey;
    private final PrefKey mPrefsExpirationKey;

    /**
     * The argument order matters: the first key is the one getPrefsKey returns, and swapping them
     * would exchange the two getters' results.
     */
    TokenType(PrefKey prefsKey, PrefKey prefsExpirationKey) {
        mPrefsKey = prefsKey;
        mPrefsExpirationKey = prefsExpirationKey;
    }

    public PrefKey getPrefsExpirationKey() {
        return mPrefsExpirationKey;
    }

    public PrefKey getPrefsKey() {
        return mPrefsKey;
    }
}
