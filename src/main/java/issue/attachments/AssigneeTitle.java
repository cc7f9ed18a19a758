/*
 * An assignee entry that carries only a display name, built through forName; the user-type and
 * inheritance overrides all return null.
 */
package issue.attachments;

import app.issue.model.UserType;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

public abstract class AssigneeTitle extends AssigneeEntity {

    public static AssigneeTitle forName(String name) {
        // Every other string is blank, which passes AssigneeTitleValue's null checks, and
        // isInherited is null, which it allows.
        return new AssigneeTitleImpl("", "", name, "", "", null);
    }

    @Override
    public Assignee.UserType getUserType() {
        return null;
    }

    @Override
    public app.issue.model.UserType getUserTypeAbs() {
        return null;
    }

    @Override
    public AssigneeEntity setIsInherited(boolean isInherited) {
        return null;
    }
}
