package app.answers;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;

/**
 * Helpers for the answers of list-type checklist items.
 */
public final class ChecklistAnswerUtils {

    private ChecklistAnswerUtils() {
    }

    /**
     * Counts the possible answers of the item that are selected. Only answers the item offers are
     * counted, so the result never exceeds the number of possible answers; an item without possible
     * answers gives 0.
     */
    public static int countSelected(ChecklistSectionItemEntity item) {
        SectionItemPossibleAnswerListResponse answerData = item.attrs().responseType().getPossibleAnswers();
        if (answerData == null || answerData.possibleAnswers() == null) {
            return 0;
        }
        int count = 0;
        for (SectionItemPossibleAnswer answer : answerData.possibleAnswers()) {
            if (item.hasAnswer(answer.id())) {
                count++;
            }
        }
        return count;
    }
}
