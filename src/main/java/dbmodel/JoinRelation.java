package dbmodel;

/**
 * How a child table joins its parent: the child's column holding the parent id, the parent's
 * table, and the entity class of the parent, which is the key of the next relation up.
 */
public final class JoinRelation {
  private final String columnName;
  private final String tableName;
  private final String parentClassName;

  private JoinRelation(String columnName, String tableName, String parentClassName) {
    this.columnName = columnName;
    this.tableName = tableName;
    this.parentClassName = parentClassName;
  }

  public static JoinRelation of(String columnName, String tableName, String parentClassName) {
    return new JoinRelation(columnName, tableName, parentClassName);
  }

  public String columnName() {
    return columnName;
  }

  public String tableName() {
    return tableName;
  }

  public String parentClassName() {
    return parentClassName;
  }

  @Override
  public String toString() {
    return "JoinRelation{columnName=" + columnName + ", tableName=" + tableName
        + ", parentClassName=" + parentClassName + "}";
  }
}
