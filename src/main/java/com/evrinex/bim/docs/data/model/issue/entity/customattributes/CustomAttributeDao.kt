/*
 * Room data access for custom attribute definitions and their mappings, which link a definition
 * through attribute_definition_id to a container, type or subtype. Inserts replace rows on
 * conflict and run synchronously, while reads return RxJava Singles. The joined queries return
 * CustomAttributeDefinitionAndMapping rows, and deletes work either by entity or by a list of
 * definition ids.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
@Dao
abstract class CustomAttributeDao {

    /**
     * REPLACE overwrites a row that has the same primary key; the returned Long is the SQLite
     * rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCustomAttrDefinition(customAttributeDefinitionEntity: CustomAttributeDefinitionEntity): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCustomAttrMapping(customAttributeMappingEntity: CustomAttributeMappingEntity): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCustomAttributeDefinitions(customAttributeDefinitionEntity: Collection<CustomAttributeDefinitionEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCustomAttributeMappings(customAttributeMappingEntities: Collection<CustomAttributeMappingEntity>): List<Long>


    /**
     * Ids that are not in the table are skipped, so the list can be shorter than ids, or empty.
     */
    @Query("Select * From issue_custom_attr_definition Where id in (:ids)")
    abstract fun getCustomAttributesDefinitions(ids: List<String>): Single<List<CustomAttributeDefinitionEntity>>

    /**
     * When no row matches, Room's Single fails with EmptyResultSetException instead of emitting
     * null.
     */
    @Query("Select * From issue_custom_attr_definition Where id = :id")
    abstract fun getCustomAttributeDefinition(id: String): Single<CustomAttributeDefinitionEntity>


    @Query("Select * From issue_custom_attr_mapping Where id in (:ids)")
    abstract fun getCustomAttributesMappings(ids: List<String>): Single<List<CustomAttributeMappingEntity>>

    @Query("Select * From issue_custom_attr_mapping Where id = :id")
    abstract fun getCustomAttributeMapping(id: String): Single<CustomAttributeMappingEntity>



    /**
     * AND binds tighter than OR, so this matches three alternatives: CONTAINER with containerId,
     * TYPE with typeId, or SUBTYPE with subtypeId. A null typeId or subtypeId compares with =
     * NULL, which is never true, so that branch drops out; e.g. typeId "t1" with subtypeId null
     * returns only the container and type mappings.
     */
    @Query("Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition On " +
            "issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id Where " +
            "issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = :containerId " +
            "or issue_custom_attr_mapping.mapped_item_type = 'TYPE' " +
            " and issue_custom_attr_mapping.mapped_item_id = :typeId " +
            "or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = :subtypeId ")
    abstract fun getCustomAttributesAndMappingsByType(containerId: String, typeId: String?, subtypeId: String?): Single<List<CustomAttributeDefinitionAndMapping>>

    /**
     * Uses the same three-way filter as above, but returns bare mapping rows without their
     * definitions.
     */
    @Query("Select * From issue_custom_attr_mapping Where " +
            "issue_custom_attr_mapping.mapped_item_type = 'CONTAINER' and issue_custom_attr_mapping.mapped_item_id = :containerId " +
            "or issue_custom_attr_mapping.mapped_item_type = 'TYPE' " +
            " and issue_custom_attr_mapping.mapped_item_id = :typeId " +
            "or issue_custom_attr_mapping.mapped_item_type = 'SUBTYPE' and issue_custom_attr_mapping.mapped_item_id = :subtypeId ")
    abstract fun getCustomAttributesByType(containerId: String, typeId: String?, subtypeId: String?): Single<List<CustomAttributeMappingEntity>>

    /**
     * Checks only TYPE and SUBTYPE mappings that have is_required set, and ignores container
     * mappings. SQLite returns 0 or 1, which Room maps to false or true, so no match yields false.
     */
    @Query("Select EXISTS(Select 1 FROM issue_custom_attr_mapping Where issue_custom_attr_mapping.is_required = 1 and (" +
            "mapped_item_type = 'TYPE' and mapped_item_id = :typeId " +
            "or mapped_item_type = 'SUBTYPE' and mapped_item_id = :subtypeId ))")
    abstract fun isRequiredCustomAttributePresentForMapping(typeId: String?, subtypeId: String?): Single<Boolean>

    /**
     * Returns every mapping joined with its definition; the inner join drops any mapping whose
     * definition row is absent.
     */
    @Query("Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition " +
            "ON issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id")
    abstract fun getCustomAttributesDefinitionAndMappings(): Single<List<CustomAttributeDefinitionAndMapping>>

    @Query("Select * From issue_custom_attr_mapping INNER JOIN issue_custom_attr_definition " +
            "ON issue_custom_attr_mapping.attribute_definition_id = issue_custom_attr_definition.id " +
            "Where issue_custom_attr_definition.id in (:ids)")
    abstract fun getCustomAttributesDefinitionAndMappingsById(ids: List<String>): Single<List<CustomAttributeDefinitionAndMapping>>



    /**
     * Room matches these entities by primary key, so their other field values do not change which
     * rows are removed.
     */
    @Delete
    abstract fun deleteCustomAttributeDefinitions(customAttributeDefinitionEntity: Collection<CustomAttributeDefinitionEntity>)

    @Delete
    abstract fun deleteCustomAttributeMappings(customAttributeMappingEntities: Collection<CustomAttributeMappingEntity>)



    /**
     * Returns how many definition rows were deleted, which is 0 when no id matches.
     */
    @Query("DELETE FROM issue_custom_attr_definition Where id in (:ids)")
    abstract fun deleteCustomAttributesDefinition(ids: List<String>): Int



    @Query("Select id FROM issue_custom_attr_mapping")
    abstract fun getAllIdsCustomAttributesMapping(): Single<List<String>>

    @Query("Select id FROM issue_custom_attr_definition")
    abstract fun getAllIdsFromCustomAttributesDefinition(): Single<List<String>>
}
