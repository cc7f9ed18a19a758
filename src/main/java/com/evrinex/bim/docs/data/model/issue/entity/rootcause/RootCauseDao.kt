/*
 * Declares Room queries over root causes, their categories and the category mapping rows, and each
 * read is wrapped in an RxJava Single. Category reads that return CategoryWithRootCauses let Room
 * fill each category's root causes through the relation on categoryId. Every insert except
 * insertRootCause replaces an existing row with the same key, and deletes match rows by primary
 * key.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
@Dao
abstract class RootCauseDao {

  // region GET
  @Query("Select * From issue_custom_root_cause_category Where id = :id")
  abstract fun getCategory(id: String): Single<Category?>

  @Query("Select * From issue_custom_root_cause_category "
      + "Where containerId = :containerId")
  abstract fun getCategories(containerId: String): Single<List<CategoryWithRootCauses>?>

  @Query("Select * From custom_root_cause_category_type_mapping Where id = :id")
  abstract fun getCategoryMapping(id: String): Single<CategoryMapping?>

  /**
   * A category applies if it is mapped to the whole container or to the given type. A category
   * with both kinds of mapping row is returned once, since the query uses DISTINCT.
   */
  @Query("Select Distinct categories.* From custom_root_cause_category_type_mapping mapping Join "
      + "issue_custom_root_cause_category categories "
      + "On mapping.rootCauseCategoryId = categories.id "
      + "Where categories.containerId = :container AND "
      + "(("
      + "mapping.mappedItemType = 'CONTAINER' And mapping.mappedItemId = :container) Or ("
      + "mapping.mappedItemType = 'TYPE' And mapping.mappedItemId = :type))")
  /**
   * type is compared only with mappedItemId of TYPE rows, and container with CONTAINER rows and
   * with the category's own containerId.
   */
  abstract fun getCategoriesForType(type: String, container: String):
      Single<List<CategoryWithRootCauses>?>

  @Query("Select * From custom_root_cause_category_type_mapping")
  abstract fun getAllCategoryMappings(): Single<List<CategoryMapping>>

  @Query("Select * From issue_custom_root_cause Where id = :id")
  abstract fun getRootCause(id: String): Single<RootCause?>

  /**
   * The join ignores rootCauses.containerId, so only the category's containerId filters the
   * result, and if several rows match, the Single yields the first.
   */
  @Query("Select categories.* From issue_custom_root_cause rootCauses "
      + "Join issue_custom_root_cause_category categories "
      + "On categories.id = rootCauses.categoryId "
      + "Where categories.containerId = :containerId AND rootCauses.id = :rootCauseId")
  abstract fun getCategoryForRootCause(rootCauseId: String, containerId: String):
      Single<CategoryWithRootCauses?>

  /**
   * Root causes from every container with these category ids are returned, and an empty list
   * matches no rows.
   */
  @Query("Select * From issue_custom_root_cause Where categoryId in (:categories)")
  abstract fun getRootCausesForCategories(categories: List<String>): Single<List<RootCause>>

  @Query("Select * From issue_custom_root_cause where id in (:ids)")
  abstract fun getRootCauses(ids: List<String>): Single<List<RootCause>>

  @Query("Select * From issue_custom_root_cause")
  abstract fun getAllRootCauses(): Single<List<RootCause>>

  @Query("Select * From issue_custom_root_cause_category")
  abstract fun getAllCategories(): Single<List<Category>>
  // endregion

  // region INSERT
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertCategory(categories: Category)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertCategories(categories: Collection<Category>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertCategoryMapping(mapping: CategoryMapping)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertCategoryMappings(mappings: Collection<CategoryMapping>)

  /**
   * With no conflict strategy Room aborts, so inserting an existing id and containerId pair
   * throws, unlike insertRootCauses.
   */
  @Insert
  abstract fun insertRootCause(rootCause: RootCause)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertRootCauses(rootCauses: Collection<RootCause>)
  // endregion

  // region DELETE
  @Delete
  abstract fun deleteCategories(categories: Collection<Category>)

  /**
   * Room matches each object on id and containerId, so the other fields of the passed objects do
   * not affect which rows go.
   */
  @Delete
  abstract fun deleteRootCauses(rootCauses: Collection<RootCause>)

  @Delete
  abstract fun deleteCategoryMappings(mappings: Collection<CategoryMapping>)
  // endregion
}
