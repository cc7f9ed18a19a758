package app.lbs.browse;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.lbs.picker.LbsSubject;
import galtenor.SelectGalteNorFragment;
import rx.Subscription;

/**
 * The location browser of the linked-document picker: an LBS browser in document mode, shown in
 * place of the search results. A location chosen here lists its documents in the picker.
 */
public class GalteNorSelectionFragment extends LbsBrowseFragment {

    private Subscription selectionSubscription;

    public GalteNorSelectionFragment() {
        Bundle args = new Bundle();

        // The keys are the ones LbsBrowseFragment reads in onCreate.
        args.putBoolean("modal", false);
        args.putBoolean("document", true);
        setArguments(args);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        // The document-mode choice is app-wide: the last one is cleared, so the same location chosen
        // again opens again, and each new choice opens its documents.
        LbsSubject chosen = presenter.getSelectionHolder().getSelectionEmitter();
        chosen.reset();
        selectionSubscription = chosen.getSubject()
                .skip(1)
                .filter(entity -> entity != null)
                .subscribe(entity -> ((SelectGalteNorFragment) getParentFragment()).showLocationDocuments(entity));
    }

    @Override
    public void onDestroyView() {
        selectionSubscription.unsubscribe();
        super.onDestroyView();
    }
}
