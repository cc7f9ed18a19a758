package app.photos;

/**
 * Enum to model the document source types.
 */
public enum DocumentSource {
    /**
     * The id is the request code of the document browser, apart from the ids of {@link PhotoSource}.
     */
    DRIVE(3);

    private int id;

    DocumentSource(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
