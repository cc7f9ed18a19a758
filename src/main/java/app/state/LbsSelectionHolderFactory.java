package app.state;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

/**
 * Generic factory for creating instances of {@link LbsSelectionHolder}
 */
public class LbsSelectionHolderFactory extends ModeCache<LbsEntity,LbsSelectionHolder> {

    /**
     * Each call builds a new, empty holder.
     */
    @Override
    protected LbsSelectionHolder create() {
        return new LbsSelectionHolder();
    }
}
