/*
 * Sets the modelPartSelectionPresenter field of ModelPartSelectionView, a class in another
 * package, so that field has to be public. injectMembers takes one SectionMenuPresenter from the
 * provider per call, and injectPresenter assigns a given presenter directly.
 */
package app.modelpart.selection;

import com.evrinex.bim.docs.ui.viewer.modelpart.contextualmenu.ModelPartSelectionView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelPartSelectionViewMembersInjector implements MembersInjector<ModelPartSelectionView> {
    private final Provider<SectionMenuPresenter> presenterProvider;

    public ModelPartSelectionViewMembersInjector(Provider<SectionMenuPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ModelPartSelectionView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ModelPartSelectionView instance,
                                       SectionMenuPresenter presenter) {
        instance.modelPartSelectionPresenter = presenter;
    }
}
