package app.rfi.ui

/**
 * The comment entry presenter under the name the Koin module builds.
 */
typealias CommentCreatePresenterHolder = CommentCreatePresenter
