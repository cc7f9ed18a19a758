/*
 * Selects per-environment service identifiers. Each constant bundles an ACM namespace, an ACM
 * service name, a collection flag name and a checklist name. The lookups pick the EMEA variant
 * when the region is GeoRegion.EMEA and the default or US variant for any other region. The nested
 * enums only hold these string pairs, so adding an environment means choosing one value from each.
 * The ACM service name also feeds a Base64-encoded JSON value.
 */
package app.network;

import android.util.Base64;

import logging.Logger;

import com.evrinex.bim.docs.data.model.GeoRegion;

import java.io.UnsupportedEncodingException;

/**
 * Current app environments to use proper settings.
 */
public enum Environment {
    Production(AcmNamespace.Production, AcmServiceName.Production, CollectionFlag.Production,
               ChecklistName.Production),
    /**
     * Development and Qa share the staging namespace and the Development service name; they differ
     * only in their collection flag and checklist names.
     */
    Development(AcmNamespace.Staging, AcmServiceName.Development, CollectionFlag.Development, ChecklistName.Development),
    Qa(AcmNamespace.Staging, AcmServiceName.Development, CollectionFlag.Qa, ChecklistName.Qa),
    Staging(AcmNamespace.Staging, AcmServiceName.Staging, CollectionFlag.Staging, ChecklistName.Staging);

    private final AcmNamespace acmNamespace;
    private final AcmServiceName acmServiceName;
    private final CollectionFlag collectionFlag;
    private final ChecklistName checklistName;

    Environment(AcmNamespace acmNamespace, AcmServiceName acmServiceName, CollectionFlag collectionFlag,
                ChecklistName checklist) {
        this.acmNamespace = acmNamespace;
        this.acmServiceName = acmServiceName;
        this.collectionFlag = collectionFlag;
        this.checklistName = checklist;
    }

    public String getCollectionFlag(GeoRegion region) { return collectionFlag.getName(region); }

    public String getChecklistName(GeoRegion region) { return checklistName.getName(region); }

    public String getAcmServiceName(GeoRegion region) { return acmServiceName.getName(region); }

    public String getAcmNamespace() { return acmNamespace.toString(); }

    /**
     * Example: for Staging with GeoRegion.US the JSON is {"x-ads-acm-namespace" : "WIPDMSTG"},
     * encoded with NO_WRAP so the result has no line breaks.
     */
    public String getAcmNamespaceBase64(GeoRegion region) {
        String namespace = "{\"x-ads-acm-namespace\" : \"" + getAcmServiceName(region) + "\"}";
        try {
            return Base64.encodeToString(namespace.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Only reached if UTF-8 were unsupported, which the Java platform rules out; the
            // method then returns null.
            Logger.error(e, "Failed to encode acm namespace");
        }

        return null;
    }

    /**
     * The namespace does not vary by region, so getAcmNamespace takes no region argument.
     */
    private enum AcmNamespace {
        Staging("AutodeskStaging2"),
        Production("AutodeskProduction2");

        private final String value;

        AcmNamespace(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private enum AcmServiceName {
        /**
         * The first value serves every non-EMEA region; Development's EMEA name equals
         * Production's default name.
         */
        Development("WIPDMSecured", "WIPDM"),
        Staging("WIPDMSTG", "WIPDMBIMEMEASTG"),
        Production("WIPDM", "WIPDMEMEAPROD");

        private final String defaultName;
        private final String emeaName;

        AcmServiceName(String defaultName, String emeaName) {
            this.defaultName = defaultName;
            this.emeaName = emeaName;
        }

        public String getName(GeoRegion region) {
            // Any region other than EMEA, null included, gets the default name.
            return region == GeoRegion.EMEA ? emeaName : defaultName;
        }
    }

    private enum CollectionFlag {
        /**
         * Development and Qa use one name for both regions, so the region only changes the result
         * for Staging and Production.
         */
        Development("chkCollectionDev", "chkCollectionDev"),
        Staging("chkCollectionStgUs", "chkCollectionStgEu"),
        Qa("chkCollectionQa", "chkCollectionQa"),
        Production("chkCollectionPrdUs", "chkCollectionPrdEu");

        private final String usName;
        private final String emeaName;

        CollectionFlag(String usName, String emeaName) {
            this.usName = usName;
            this.emeaName = emeaName;
        }

        public String getName(GeoRegion region) {
            return region == GeoRegion.EMEA ? emeaName : usName;
        }
    }

    private enum ChecklistName {
        /**
         * Same pattern as CollectionFlag: only Staging and Production differ by region.
         */
        Development("ChecklistsDev", "ChecklistsDev"),
        Staging("ChecklistsStgUS", "ChecklistsStgEMEA"),
        Qa("ChecklistsQA", "ChecklistsQA"),
        Production("ChecklistsProdUS", "ChecklistsProdEMEA");

        private final String usName;
        private final String emeaName;

        ChecklistName(String usName, String emeaName) {
            this.usName = usName;
            this.emeaName = emeaName;
        }

        public String getName(GeoRegion region) {
            return region == GeoRegion.EMEA ? emeaName : usName;
        }
    }
}
