package briberia.actions;

import f9.a_2;

/**
 * Holds the presenter source. injectPresenter writes a presenter straight into the fragment field.
 */
public final class IssueViewMembersInjector implements a_2<BribeRiaActionsFragment> {

    private final Q9.a_2<BribeRiaActionsPresenter> provider;

    public IssueViewMembersInjector(Q9.a_2<BribeRiaActionsPresenter> p) {
        this.provider = p;
    }

    /**
     * Overwrites any presenter already set on the fragment.
     */
    public static void injectPresenter(BribeRiaActionsFragment instance, 
                                       BribeRiaActionsPresenter presenter) {
        instance.issueActionsPresenter = presenter;
    }

}
