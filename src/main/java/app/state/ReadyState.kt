/*
 * Singleton issue state set by IssueCreationStore.setReady and tested by isReady.
 */
package app.state

object ReadyState : IssueState()
