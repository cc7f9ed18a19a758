package app.forms;

import app.folders.browse.FolderBrowseFragment;

/**
 * The main page's project files screen: the root folders of the selected project, browsed from
 * the project root.
 */
public class FormsFragment extends FolderBrowseFragment {
}
