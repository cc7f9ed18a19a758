package picker;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import app.issue.model.FileData2;
import app.issue.model.PickerRequest;
import rx.Observable;

/**
 * Turns a picked photo source (camera or gallery) into the photos it delivers.
 */
public interface PhotoPickerContract {

    @NotNull
    Observable<FileData2> pickPhoto(PickerRequest source, @NotNull Activity activity);
}
