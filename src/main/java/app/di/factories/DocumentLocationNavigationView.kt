package app.di.factories

import documents.DocumentAttachmentView

/**
 * The documents-by-location screen: a storage browser whose pages list the documents of one
 * location.
 */
interface DocumentLocationNavigationView : DocumentAttachmentView
