/*
 * Sets up a single-line numeric edit field once the view exists: the field accepts signed decimal
 * input, a decimal filter caps its digits using limits read from integer resources, and the
 * keyboard shows a Done action.
 */
package app.ui.edit

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evrinex.bim360.docs.R
import app.util.DecimalInputFilter
import app.ui.binding.CoordinatorEditTextBinding
import com.evrinex.bim.docs.util.viewBinding

class EditTextFragment : BaseEditFragment() {
    lateinit var mPresenter: TextEditPresenter
    override fun getPresenter(): TextEditPresenter = mPresenter

    private val binding by viewBinding(CoordinatorEditTextBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mPresenter; reading that lateinit property before this call throws
        // UninitializedPropertyAccessException.
        getActivityComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editText.let {
            it.inputType = (InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_SIGNED or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL)

            val max = context!!.resources.getInteger(R.integer.max_digits)
            val decimals = context!!.resources.getInteger(R.integer.decimal_digits)
            // Assigning filters replaces any the field already had, including any set in the
            // layout.
            it.filters = arrayOf(DecimalInputFilter(max, decimals))
            it.maxLines = 1
            it.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
