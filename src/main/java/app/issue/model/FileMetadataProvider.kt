package app.issue.model

import r9.n_2

interface FileMetadataProvider {
    /**
     * Readiness is a Boolean, so consumers must handle false as well as true.
     */
    fun observeReady(): n_2<Boolean>
}
