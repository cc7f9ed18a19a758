/*
 * Raw javax.inject Provider that returns a new FolderUrnSubject on every get. create always
 * returns the single instance kept in the nested holder class, which is created when that holder
 * is first loaded.
 */
package app.folders;

import javax.inject.Provider;

public final class DataModelProvider implements Provider {

    @Override
    public FolderUrnSubject get() {
        return newDataModel();
    }

    public static DataModelProvider create() {
        return DataModelHolder.getInstance();
    }

    public static FolderUrnSubject newDataModel() {
        return new FolderUrnSubject();
    }

    private static final class DataModelHolder {
        private static final DataModelProvider INSTANCE = new DataModelProvider();

        static DataModelProvider getInstance() {
            return INSTANCE;
        }
    }
}
