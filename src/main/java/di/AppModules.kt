/*
 * Declares the Koin bindings that map presenter, view, helper and service interfaces to the
 * concrete classes that satisfy them. Each binding hands off to a private provider function, which
 * builds its instance with a no-argument constructor. Bindings declared with single are built once
 * and shared by every lookup for the life of the container. Bindings declared with factory build a
 * new instance on each lookup, so callers never share state through them. Two implementations are
 * imported under aliases, so the class actually built is the one the alias stands for.
 */
package di

import rfi.edit.ConfigSource
import rfi.edit.RfiFlowPresenter
import rfi.edit.RfiFlowPresenterImpl
import rfi.edit.EditRfiPresenter
import rfi.edit.EditRfiPresenterImpl
import rfi.edit.ConfigReader

import rfi.edit.CacheService
import rfi.edit.CacheServiceImpl

import app.rfi.ui.ReviewerPresenter
import app.rfi.ui.ReviewerPresenterImpl
import app.rfi.ui.ReviewerEntryPresenter
import app.rfi.ui.ReviewerSelectionPresenter
import app.rfi.ui.ContactPickerPresenter
import app.rfi.ui.ContactPickerPresenterImpl
import app.rfi.ui.DistributionPresenter
import app.rfi.ui.CommentCreatePresenterHolder

import app.rfi.detail.DrateVelPresenter
import app.rfi.detail.RfiView

import app.comment.mention.RfiAttachmentPresenter
import app.comment.mention.RfiAttachmentActions
import app.comment.mention.CommentInputPresenter
import app.comment.mention.MentionCommentPresenter as CommentInputPresenterImpl

import app.rfi.attachments.RfiPresenter
import app.rfi.attachments.RfiAttachmentPresenter as RfiAttachmentPresenterImpl

import app.brisalix.BrisaLixPresenterImpl
import app.brisalix.BrisaLixPresenter

import rfi.presenters.viewer.RfiViewerListPresenter

import rfi.RfiHelper

import rfi.presenter.RfiListView

import rfi.projectlist.RfiProjectListContract
import rfi.projectlist.RfiProjectListPresenter

import app.assignee2.DateFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val appModule = module {
    // Inside each definition, this is the resolving Scope and parameters holds any values passed
    // at lookup; both are forwarded to the provider. DateFormatter is one of three singletons,
    // along with RfiView and RfiHelper.
    single<DateFormatter> { parameters ->
        provideAppState(this, parameters)
    }
    // Each RfiListView lookup gets a fresh RfiViewerListPresenter.
    factory<RfiListView> { parameters ->
        provideTimerService(this, parameters)
    }
    factory<CacheService> { parameters ->
        provideStorage(this, parameters)
    }
    factory<RfiPresenter> { parameters ->
        provideCacheService(this, parameters)
    }
    factory<CommentInputPresenter> { parameters ->
        provideAuthProvider(this, parameters)
    }
    factory<RfiAttachmentActions> { parameters ->
        provideSyncService(this, parameters)
    }
    // A singleton, so one DrateVelPresenter serves every requester and any state it holds lasts
    // across all lookups.
    single<RfiView> { parameters ->
        provideNotifier(this, parameters)
    }
    // Shared like RfiView: one RfiHelper is built on the first lookup and then reused.
    single<RfiHelper> { parameters ->
        provideRouter(this, parameters)
    }
    factory<BrisaLixPresenter> { parameters ->
        provideBrisaLix(this, parameters)
    }
    factory<ConfigSource> { parameters ->
        provideConfigReader(this, parameters)
    }
    factory<RfiFlowPresenter> { parameters ->
        provideRfiFlow(this, parameters)
    }
    factory<EditRfiPresenter> { parameters ->
        provideEditRfi(this, parameters)
    }
    factory<ReviewerPresenter> { parameters ->
        provideReviewer(this, parameters)
    }
    factory<ReviewerEntryPresenter> { parameters ->
        provideReviewerEntry(this, parameters)
    }
    factory<ContactPickerPresenter> { parameters ->
        provideContactPicker(this, parameters)
    }
    factory<ReviewerSelectionPresenter> { parameters ->
        provideReviewerSelection(this, parameters)
    }
    factory<RfiProjectListContract> { parameters ->
        provideRfiProjectList(this, parameters)
    }
}

/**
 * Koin calls this only on the first DateFormatter lookup, because its binding is single.
 */
private fun provideAppState(
    scope: Scope,
    parameters: ParametersHolder
): DateFormatter {
    return DateFormatter()
}
private fun provideTimerService(
    scope: Scope,
    parameters: ParametersHolder
): RfiListView {
    return RfiViewerListPresenter()
}
private fun provideStorage(
    scope: Scope,
    parameters: ParametersHolder
): CacheService {
    return CacheServiceImpl()
}
private fun provideCacheService(
    scope: Scope,
    parameters: ParametersHolder
): RfiPresenter {
    // RfiAttachmentPresenterImpl is the aliased attachments-package RfiAttachmentPresenter. It is
    // a different class from the comment.mention RfiAttachmentPresenter built for
    // RfiAttachmentActions.
    return RfiAttachmentPresenterImpl()
}
private fun provideAuthProvider(
    scope: Scope,
    parameters: ParametersHolder
): CommentInputPresenter {
    // CommentInputPresenterImpl is the alias for MentionCommentPresenter, so comment input lookups
    // receive that class.
    return CommentInputPresenterImpl()
}
private fun provideSyncService(
    scope: Scope,
    parameters: ParametersHolder
): RfiAttachmentActions {
    return RfiAttachmentPresenter()
}
private fun provideNotifier(
    scope: Scope,
    parameters: ParametersHolder
): RfiView {
    // This runs once, on the first RfiView lookup, because its binding is single.
    return DrateVelPresenter()
}
private fun provideRouter(
    scope: Scope,
    parameters: ParametersHolder
): RfiHelper {
    return RfiHelper()
}
private fun provideBrisaLix(
    scope: Scope,
    parameters: ParametersHolder
): BrisaLixPresenter {
    return BrisaLixPresenterImpl()
}
private fun provideConfigReader(
    scope: Scope,
    parameters: ParametersHolder
): ConfigSource {
    // ConfigSource is backed by ConfigReader, and each lookup gets a new reader.
    return ConfigReader()
}
private fun provideRfiFlow(
    scope: Scope,
    parameters: ParametersHolder
): RfiFlowPresenter {
    return RfiFlowPresenterImpl()
}
private fun provideEditRfi(
    scope: Scope,
    parameters: ParametersHolder
): EditRfiPresenter {
    return EditRfiPresenterImpl()
}
private fun provideReviewer(
    scope: Scope,
    parameters: ParametersHolder
): ReviewerPresenter {
    return ReviewerPresenterImpl()
}
private fun provideReviewerEntry(
    scope: Scope,
    parameters: ParametersHolder
): ReviewerEntryPresenter {
    // ReviewerEntryPresenter lookups receive a CommentCreatePresenterHolder, a new one each time,
    // because the binding is a factory.
    return CommentCreatePresenterHolder()
}
private fun provideContactPicker(
    scope: Scope,
    parameters: ParametersHolder
): ContactPickerPresenter {
    return ContactPickerPresenterImpl()
}
private fun provideReviewerSelection(
    scope: Scope,
    parameters: ParametersHolder
): ReviewerSelectionPresenter {
    // ReviewerSelectionPresenter is satisfied by DistributionPresenter.
    return DistributionPresenter()
}
private fun provideRfiProjectList(
    scope: Scope,
    parameters: ParametersHolder
): RfiProjectListContract {
    return RfiProjectListPresenter()
}
