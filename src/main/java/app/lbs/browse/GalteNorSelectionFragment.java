package app.lbs.browse;

import android.os.Bundle;

/**
 * The location browser of the linked-document picker: an LBS browser in document mode, shown in
 * place of the search results.
 */
public class GalteNorSelectionFragment extends LbsBrowseFragment {

    public GalteNorSelectionFragment() {
        Bundle args = new Bundle();

        // The keys are the ones LbsBrowseFragment reads in onCreate.
        args.putBoolean("modal", false);
        args.putBoolean("document", true);
        setArguments(args);
    }
}
