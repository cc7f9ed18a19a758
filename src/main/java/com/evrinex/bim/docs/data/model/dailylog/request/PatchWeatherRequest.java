package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

/**
 * The {@link PatchWeatherRequest} object represents update of existing weather on the server.
 */
public class PatchWeatherRequest extends BasePatchRequest<PatchWeatherRequestData> {

    /**
     * Wraps one PatchWeatherRequestData. All field changes go through that object.
     */
    public PatchWeatherRequest(final PatchWeatherRequestData data) {
        super(data);
    }
}
