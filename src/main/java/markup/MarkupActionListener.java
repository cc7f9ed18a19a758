/*
 * Callback contract through which a markup row reports edit, open and delete actions to its host.
 */
package markup;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

public interface MarkupActionListener {

    void onEdit(@NonNull MarkupEntity markup);

    void onOpen(@NonNull MarkupEntity markup);

    void onDelete(@NonNull MarkupEntity markup);
}
