/*
 * Singleton issue state that IssueCreationStore starts in and returns to on clear.
 */
package app.state

object DisabledState : IssueState()
