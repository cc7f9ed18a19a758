package com.evrinex.rfi.model

import com.evrinex.rfi.model.view.RfiListAdapterItem
import com.evrinex.rfi.model.view.RfiNameItem
import app.issue.model.AssigneeInfo
import app.issue.model.NamesHelper
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity

object DbModelToPresentationModel {

  /**
   * Read once, when this object is first used. It throws if RfiDependencies.namesHelper is still
   * null at that point.
   */
  private val namesHelper: NamesHelper = RfiDependencies.namesHelper!!

  /**
   * Create an [RfiListAdapterItem] from a RfiEntity
   */
  private fun changeDbModelToPresentationModel(entity: RfiEntity): RfiListAdapterItem {
    return RfiListAdapterItem(
        entity.name,
        entity.v2Status,
        entity.assignedTo,
        entity.identifier,
        entity.rfiSyncStatus,
        entity.location,
        entity.dueDate,
        entity.rfiCreatedAt(),
        entity.rfiContainerId(),
        entity.id()
    )
  }

  /**
   * Create a list of nameItems from a list of entities,
   * without the first character displayed.
   */
  fun changeAssigneeEntitiesListToNamesItems(list: List<AssigneeInfo>): List<RfiNameItem> {
    // Every item gets showLetter = false, in input order. An empty input gives an empty list.
    val nameItems = ArrayList<RfiNameItem>()
    list.forEach {
      nameItems.add(changeAssigneeEntityToNameItem(it, false))
    }
    return nameItems
  }

  /**
   * Turns an {@link AssigneeInfo} into an {@link RfiNameItem}.
   * Allow display first character of name in image place holder.
   *
   * @param assigneeEntityAbs the assignee to convert
   * @param showLetter whether to display the first character of the name
   */
  fun changeAssigneeEntityToNameItem(assigneeEntityAbs: AssigneeInfo, showLetter: Boolean): RfiNameItem {
    // The company name is looked up whatever showLetter is.
    return RfiNameItem(
        assigneeEntityAbs.nameRaw(),
        assigneeEntityAbs.getProfileImageUrl(),
        assigneeEntityAbs.oxygenId(),
        namesHelper.nameOf(assigneeEntityAbs),
        showLetter
    )
  }

  /**
   * Create a list of [RfiListAdapterItem]s from a list of [RfiEntity]
   */
  fun changeDbModelListToPresentationModelList(entityList: List<RfiEntity>): List<RfiListAdapterItem> {
    // One item per entity, in the same order as the input.
    val presentationList = ArrayList<RfiListAdapterItem>()
    entityList.forEach {
      presentationList.add(changeDbModelToPresentationModel(it))
    }
    return presentationList
  }
}
