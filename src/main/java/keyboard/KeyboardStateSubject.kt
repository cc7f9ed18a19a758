/*
 * A BaseSubject typed to KeyboardState; the visibility listener pushes values through its emit.
 */
package keyboard

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

class KeyboardStateSubject : BaseSubject<KeyboardState>()
