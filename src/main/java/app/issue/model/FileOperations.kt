package app.issue.model

/**
 * File helpers handed to the RFI screens through RfiDependencies.
 */
interface FileOperations
