package app.issue.model

/**
 * A state of the photo review or markup flow. The presenters compare the values they receive
 * with the constants of the enum that implements it.
 */
interface CymeTroMode
