/*
 * Fragment for a BribeRia issue's activities; its presenter field is filled by the activity
 * component in onCreate.
 */
package issue.attachments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

public class BribeRiaAttachmentsFragment extends BaseIssueActivitiesFragment<BribeRiaEntity> {

    BribeRiaAttachmentsPresenter presenter;

    @Override
    protected AttachmentsPresenter<BribeRiaEntity> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so getPresenter returns null before this point.
        getActivityComponent().inject(this);
    }
}
