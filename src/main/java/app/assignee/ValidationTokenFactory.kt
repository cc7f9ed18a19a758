/*
 * Builds ValidationTokenEntity records through a static factory callable from Java as a plain
 * static method; the checklist variant fixes the table name to "checklist" and passes the other
 * arguments through unchanged.
 */
package app.assignee

import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity

class ValidationTokenFactory {

  companion object {
    @JvmStatic
    fun createChecklistToken(id: String, containerId: String,
        token: String): ValidationTokenEntity =
        newToken(id, containerId, "checklist", token)

    private fun newToken(id: String, containerId: String, tableName: String,
        token: String): ValidationTokenEntity {
      return ValidationTokenEntity(id, containerId, tableName, token)
    }
  }

}
