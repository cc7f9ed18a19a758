/*
 * Shared Boolean state telling whether the drawer is locked, seeded with false so it starts
 * unlocked.
 */
package com.evrinex.bim.docs.data.model.mainpage;

import com.evrinex.bim.docs.data.model.base.subject.PopulatedBaseSubject;

public class DrawerLockedSubject extends PopulatedBaseSubject<Boolean> {

    public DrawerLockedSubject() {
        super(false);
    }
}
