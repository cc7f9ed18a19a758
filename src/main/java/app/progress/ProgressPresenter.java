/*
 * Relays a DataMigrator's progress stream to the attached ProgressView. Each attachView call
 * starts a new subscription and hands it to attachSubscription.
 */
package app.progress;

import R.BasePresenter;
import app.migration.DataMigrator;
import app.util.AppUtils2;

public class ProgressPresenter extends BasePresenter<ProgressView> {
    private final DataMigrator repository;

    ProgressPresenter(DataMigrator repository) {
        this.repository = repository;
    }

    private void updateProgress(Integer progress){
        // Null values, and values that arrive while no view is attached, are dropped. A null could
        // not be unboxed into setProgress's int parameter.
        if(progress != null && isViewAttached()){
            getMvpView().setProgress(progress);
        }
    }
    private void observeProgress(){
        attachSubscription(
                repository.getProgress()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(progress -> updateProgress(progress))
        );
    }

    @Override
    public void attachView(ProgressView mvpView) {
        super.attachView(mvpView);
        observeProgress();
    }


}
