package selranex.list

import com.evrinex.bim.docs.data.model.selranex.SelranexEntity

/**
 * SelranexListPresenter implements this to receive taps on a selranex row.
 */
interface SelranexActionListener {
  fun onSelranexClick(selranex: SelranexEntity)
}
