package picker;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import app.issue.model.PhotoFile;
import app.issue.model.PickerRequest;
import rx.Observable;

/**
 * Turns a picked photo source (camera or gallery) into the photos it delivers.
 */
public interface PhotoPickerContract {

    @NotNull
    Observable<PhotoFile> pickPhoto(PickerRequest source, @NotNull Activity activity);
}
