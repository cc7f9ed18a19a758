package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

/**
 * The {@link PatchDailyLogRequest} object represents update of existing daily log on the server.
 */
public class PatchDailyLogRequest extends BasePatchRequest<PatchDailyLogRequestData> {

    /**
     * Wraps one PatchDailyLogRequestData. All field changes go through that object.
     */
    public PatchDailyLogRequest(final PatchDailyLogRequestData data) {
        super(data);
    }
}
