/*
 * Writes a PushpinAttributes value into a ContentValues row under the five keys that
 * createFromCursor in $$$AutoValue_PushpinAttributes reads back. Because both sides use the same
 * names, a value written here can be read back through that method. The type, external id and
 * version go in through put, while location and viewer state pass through their column adapters.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.LocationColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.Location;

abstract class $$AutoValue_PushpinAttributes extends $$$AutoValue_PushpinAttributes {
    $$AutoValue_PushpinAttributes(
            final String pushpinType,
            final Location location,
            final String pushpinExternalId,
            final Integer pushpinAttributesVersion,
            final JsonElementStringWrapper pushpinViewerState
    ) {
        super(
                pushpinType,
                location,
                pushpinExternalId, pushpinAttributesVersion, pushpinViewerState
        );
    }

    /**
     * Builds a new five-slot ContentValues on each call. A null pushpinAttributesVersion is stored
     * as null, and createFromCursor's isNull check turns it back into null rather than 0.
     */
    @Override
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues(5);

        final LocationColumnAdapter locationAdapter = new LocationColumnAdapter();
        final JsonElementStringWrapperColumnAdapter jsonElementStringWrapperAdapter = new JsonElementStringWrapperColumnAdapter();

        cv.put("pushpin_type", this.pushpinType());
        locationAdapter.toContentValues(cv, "location", this.location());
        cv.put("pushpin_external_id", this.pushpinExternalId());
        cv.put("pushpin_attributes_version", this.pushpinAttributesVersion());
        jsonElementStringWrapperAdapter.toContentValues(cv, "pushpin_viewer_state", this.pushpinViewerState());

        return cv;
    }


}
