package R;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

import app.util.Triple;

import app.issue.model.ActivityResultSource;

import rx.Observable;

/**
 * A subject for activity results, fed by {@link ResultRouter}.
 */
public class ActivityResultSubject extends BaseSubject<Triple<Integer, Integer, Intent>> implements ActivityResultSource {

  /**
   * clear() emits null, so null marks "no result" and must not reach map.
   */
  private static Boolean isPresent(Triple<Integer, Integer, Intent> result) {
    return result != null;
  }

  /**
   * Only called after isPresent, so result is non-null here.
   */
  private static Pair<Integer, Integer> toPair(Triple<Integer, Integer, Intent> result) {
    return new Pair<>(result.first, result.second);
  }

  /**
   * Skips empty results and drops the result intent, keeping only the request code and the result code.
   *
   * @return An Observable of only integer tuples.
   */
  @Override
  @NonNull
  public Observable<Pair<Integer, Integer>> observeActivityResult() {
    return getSubject()
        .filter(ActivityResultSubject::isPresent)
        .map(ActivityResultSubject::toPair);
  }

  /**
   * Cleans the last result, this should be called after it has been consumed, so no double consumption
   */
  @Override
  public void clearResult() {
    // The null replaces the consumed result, and getResultPairs filters it out.
    emit(null);
  }
}
