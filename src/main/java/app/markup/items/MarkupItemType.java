/*
 * Fixed ids, 100 apart, for each markup item kind; the item classes use these ids as their sort
 * order.
 */
package app.markup.items;

/**
 * Represents the different type of items
 */
public enum MarkupItemType {

    MARKUP_TOOL(100),
    TEXT(200),
    LINE(300),
    FILL(400);

    private final int mId;
    MarkupItemType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

   /**
    * Scans all four constants in turn; an unknown id such as 150 is logged and returns null, so
    * callers must handle null.
    */
   public static MarkupItemType fromId(int id) {
       for (MarkupItemType e : values()) {
           if (e.mId == id) return e;
       }
       timber.log.Timber.e("Unknown markup bar item type with value %s not found", id);
       return null;
   };
}
