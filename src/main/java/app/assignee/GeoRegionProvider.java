package app.assignee;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.GeoRegion;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The data region the app talks to. Regional services read it on every call, so a change applies
 * to the next request. The US region is used until another one is known.
 */
public class GeoRegionProvider {

    private final BehaviorSubject<GeoRegion> region = BehaviorSubject.create(GeoRegion.US);

    @NonNull
    public GeoRegion getRegion() {
        return region.getValue();
    }

    @NonNull
    public GeoRegion getGeoRegion() {
        return getRegion();
    }

    public void setGeoRegion(@NonNull GeoRegion geoRegion) {
        region.onNext(geoRegion);
    }

    /**
     * Emits the current region first, then each change.
     */
    public Observable<GeoRegion> observeGeoRegion() {
        return region.asObservable();
    }
}
