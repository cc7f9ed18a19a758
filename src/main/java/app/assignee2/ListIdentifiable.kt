/*
 * Contract for list items that expose a string identifier through listIdentifier.
 */
package app.assignee2

interface ListIdentifiable {
  fun listIdentifier(): String
}
