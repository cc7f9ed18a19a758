package app.filter.createddate;

import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

/**
 * One created-date option. Behaviour depends only on the entity; the title is display text.
 */
public class CreatedDateFilterItem extends EntitySelectable<FilterCreatedDateType> {


    /**
     * Constructor
     * @param entity the related entity.
     * @param title  the display title value.
     */
    public CreatedDateFilterItem(final FilterCreatedDateType entity, final String title) {
        super(entity, title);
    }
}
