/*
 * Extends Presenter with editing operations for an RFI form: setters for text fields, photo and
 * document handling, back handling, creation from a CreateRfiSource and display text building.
 */
package app.rfi.detail

import android.content.res.Resources
import com.evrinex.rfi.model.CreateRfiSource
import app.issue.model.PhotoFile
import app.issue.model.RfiEntity
import rx.Observable

interface RfiView : Presenter {

    fun getPhotoUris(): List<String>?

    fun getDocumentUris(): List<String>?

    fun setSuggestedAnswer(newSuggestedAnswer: String?)

    fun setSelected(selected: Boolean)

    fun setResponse(newResponse: String?)

    fun setTitle(newTitle: String?)

    fun setDescription(newDescription: String?)

    fun setLocation(newLocation: String?)

    fun handleBack(nativeBack: Boolean): Boolean

    fun dismiss()

    /**
     * Takes an RxJava 1 Observable whose elements may be null.
     */
    fun addPhotos(rfiPhotoFrom: Observable<PhotoFile?>)

    fun pickPhoto()

    fun createRfi(source: CreateRfiSource)

    fun clearFocus()

    fun buildDisplayText(rfiEntity: RfiEntity?, resources: Resources): String
}
