/*
 * Sealed base that DisabledState, EnabledState and ReadyState extend, so a when over them can be
 * exhaustive.
 */
package app.state

sealed class IssueState
