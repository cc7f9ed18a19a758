package rfi.presenter

/**
 * An RFI list screen driven by a [BaseRfiContract] presenter.
 */
interface BaseRfiView : RfiView
