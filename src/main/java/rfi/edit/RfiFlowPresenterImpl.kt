package rfi.edit

/**
 * The create/edit flow presenter under the names the Koin module binds.
 */
internal typealias RfiFlowPresenterImpl = EditRfiPresenter

internal typealias EditRfiPresenterImpl = EditRfiPresenter
