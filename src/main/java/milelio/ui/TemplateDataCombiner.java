/*
 * Zip combiner for MileLioPresenter.startChecklistCreation that packs six values, in argument
 * order, into a Tuple6 that createChecklist reads back by position.
 */
package milelio.ui;

import rx.functions.Func6;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.Date;

import app.util.Tuple6;

/**
 * Combiner type for combining several observables data
 * together before calling the create method
 */
public final class TemplateDataCombiner
        implements Func6<MileLioEntity, String, Date, AssigneeEntity, LbsEntity, UserEntity, Tuple6<MileLioEntity, String, Date, AssigneeEntity, LbsEntity, UserEntity>>
{

    @Override
    public final Tuple6<MileLioEntity, String, Date, AssigneeEntity, LbsEntity, UserEntity> call(
            MileLioEntity template,
            String title, Date date,
            AssigneeEntity assignee,
            LbsEntity lbsEntity,
            UserEntity user
    )
    {
        // No checks are made; null values pass into the tuple unchanged.
        return new Tuple6<>(template, title, date, assignee, lbsEntity, user);
    }

}
