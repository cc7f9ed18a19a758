/*
 * Comment composer for BribeRiaEntity issues. onCreate injects its BribeRiaCommentsPresenter from
 * the activity component before the base class builds the view and calls getPresenter.
 */
package app.issue.comments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

public class BribeRiaCommentsFragment extends BaseCommentsFragment<BribeRiaEntity> {
    BribeRiaCommentsPresenter presenter;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    protected CommentsPresenter<BribeRiaEntity> getPresenter() {
        return presenter;
    }
}
