package app.util

/**
 * Implement this interface if you need to manage items into a list due to some identifier.
 */
interface ListIdentifiable {

  /**
   * hasSameListIdentifier compares this value only on the first item of each list.
   */
  fun listIdentifier(): String
}
