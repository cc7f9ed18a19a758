/*
 * Item listener for parts that also receives the row menu's Properties choice.
 */
package modelpart;

import selection.ItemListAdapter;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

public interface PartPropertiesListener extends ItemListAdapter.ItemListener<ModelPartEntity> {

  void onPropertiesClick(ModelPartEntity issue);
}
