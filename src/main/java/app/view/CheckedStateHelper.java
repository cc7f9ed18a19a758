package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

public class CheckedStateHelper {
   private boolean checked;
   @StyleableRes
   private int attrIndex;
   @StyleableRes
   private int[] attrIds;

   private CheckedStateHelper(int[] attrIds, int attrIndex) {
      this.attrIds = attrIds;
      this.attrIndex = attrIndex;
   }

   public static CheckedStateHelper of(int[] attrIds, int attrIndex) {
      return new CheckedStateHelper(attrIds, attrIndex);
   }

   /**
    * When attrs is null, the flag keeps its previous value, which is false for a new helper.
    * attrIndex is an index into attrIds, and the TypedArray is recycled after the read.
    */
   public void loadAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
      if (attrs != null) {
         TypedArray styledAttributes = context.obtainStyledAttributes(attrs, this.attrIds, 0, 0);
         this.checked = styledAttributes.getBoolean(this.attrIndex, false);
         styledAttributes.recycle();
      }
   }

   // Toggles the button unless the styled attribute was set to true; then it only checks it.
   public void ensureChecked(CompoundButton button) {
      // setChecked, not toggle(): the buttons that use this helper call it from their toggle().
      if (!this.checked || !button.isChecked()) {
         button.setChecked(!button.isChecked());
      }
   }
}
