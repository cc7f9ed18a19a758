package viewer.events

import app.util.AppUtils
import viewer.IssueViewerPresenter
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartPropertiesSection
import com.evrinex.lmv.bridge.control.PropertiesController

class ViewerPropertiesListener(private val presenter: IssueViewerPresenter) :
    PropertiesController.PropertiesListener {

    override fun onPropertiesReady(
        properties: HashMap<String, String>?,
        status: PropertiesController.RetrieveStatus?
    ) {
        // The presenter always receives a list. It stays empty when the page found no properties,
        // or the map, its "properties" entry or that string is null or empty.
        val propertiesList = arrayListOf<ModelPartPropertiesSection>()

        if (status == PropertiesController.RetrieveStatus.SUCCESS && properties != null && properties["properties"] != null) {
            val str = properties["properties"]

            if (!str.isNullOrEmpty()) {
                val moshi = AppUtils.createMoshi()
                val adapter = moshi.adapter(Map::class.java)
                // Malformed JSON makes fromJson throw, and a literal JSON null makes the map!!
                // below throw.
                val map = adapter.fromJson(str)
                // Each top-level entry is a section: its key becomes the section name
                map!!.entries.forEach {
                    // Each section value is written back to JSON so it can be parsed as a
                    // ModelPartPropertiesSection. A value that is not an object throws
                    // ClassCastException.
                    val myAdapter = moshi.adapter(Map::class.java).toJson(it.value as Map<*, *>)
                    propertiesList.add(
                        moshi.adapter(ModelPartPropertiesSection::class.java)
                            .fromJson(myAdapter)!!.copy(it.key as String)
                    )
                }
            }
        }
        presenter.onPropertiesLoaded(propertiesList)
    }

    companion object
}
