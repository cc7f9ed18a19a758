package units;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Result request for the unit selection dialog. The ordinal of a UnitRequestType is the request
 * code, so each requester gets back only its own answer.
 */
@Singleton
public class UnitRequests extends ResultRequest<UnitItem> {

    public enum UnitRequestType {
        MEASUREMENT_SETTINGS_UNIT_TYPE_REQUEST,
        MEASUREMENT_VIEWER_SETTINGS_UNIT_TYPE_REQUEST,
        CALIBRATION_UNIT_TYPE_REQUEST;

        /**
         * The type whose ordinal is the given request code.
         */
        public static UnitRequestType fromCode(int requestCode) {
            return values()[requestCode];
        }
    }

    @Inject
    public UnitRequests() {
    }
}
