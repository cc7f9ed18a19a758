/*
 * A ModeCache that ignores the view mode: getOrCreate and create both return the single holder
 * passed to the constructor, so every mode shares one model-part selection.
 */
package app.state;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

public class ModelPartSelectionFactory extends ModeCache<ModelPartEntity, ModelPartSelectionHolder> {

    private final ModelPartSelectionHolder selection;

    public ModelPartSelectionFactory(ModelPartSelectionHolder selection) {
        this.selection = selection;
    }

    @Override
    public ModelPartSelectionHolder getOrCreate(ViewMode mode) {
        return selection;
    }

    @Override
    protected ModelPartSelectionHolder create() {
        return selection;
    }
}
