/*
 * An ArgsBuilder whose Resources come from an AppContextProvider at construction.
 */
package app.ui.args;

import app.assignee.AppContextProvider;

public class ContextArgsBuilder extends ArgsBuilder {

    public ContextArgsBuilder(AppContextProvider provider) {
        super(provider.getResources());
    }
}
