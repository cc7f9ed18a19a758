package com.evrinex.bim.docs.data.model.markup;

import app.sync.MarkupEntityFactory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.util.AppUtils2;
import app.util.ResourceRef;

/**
 * <b>MarkupUtil.java</b>
 * Utility class for markups.
 */

public class MarkupUtil {

    /**
     * Clear a markup entity with invalid resource urns values.
     *
     * @param markupEntities list of markup entities.
     * @return list of markup entities.
     */
    public static List<MarkupEntity> filterMarkupsByValidSvgUrn(List<MarkupEntity> markupEntities) {
        // Markups are never dropped. One with an invalid SVG URN is replaced by what
        // clearResources returns, so output size and order match the input. The input list must
        // not be null.
        List<MarkupEntity> validMarkupEntities = new ArrayList<>();
        for (MarkupEntity markupEntity : markupEntities) {
            ResourceRef markupEntitySvg = new ResourceRef(markupEntity.attrs().resourceUrns().svg());
            if (!markupEntitySvg.isValid()) {
                markupEntity = MarkupEntityFactory.clearResources(markupEntity);
            }
            validMarkupEntities.add(markupEntity);
        }
        return validMarkupEntities;
    }

    /**
     * To extract the original markup id based on the new markup id which is created
     * when the markup is clone
     *
     * @param newMarkupId the new markup id, which is created when the markup is clone, which follow format:
     *                    markup_id + "_" + timestamp
     * @return the original markup id, which follow format: markup_id
     * return the input unchanged if it is null or empty
     */
    public static String getMarkupIdFromTemporaryId(String newMarkupId) {
        String[] results = null;

        // A null or empty id skips splitting and is returned unchanged.
        if (!AppUtils2.isNullOrEmpty(newMarkupId)) {
            results = newMarkupId.split(MarkupEntity.NEW_MARKUP_SEPARATOR);
        }

        // Only the text before the first "_" is kept, so "abc_1234" gives "abc" and "_1234" gives
        // "". For "___" the split array is empty, so the input is returned.
        return (results != null && results.length > 0) ? results[0] : newMarkupId;
    }


    /**
     * Compare the creation date of two markups, newest first.
     *
     * @return  A {@link Comparator} to compare two {@link MarkupEntity} objects.
     */
    public static Comparator<MarkupEntity> getMarkupsDateComparator() {
        return (markup1, markup2) -> {
            String rvm1CreatedAt = markup1.attrs().createdAt();
            String rvm2CreatedAt = markup2.attrs().createdAt();
            // The arguments are reversed to put the newest first. This is right only if the
            // createdAt strings sort chronologically as text. A null createdAt throws
            // NullPointerException.
            return rvm2CreatedAt.compareTo(rvm1CreatedAt);
        };
    }

}
