package com.evrinex.bim.docs.data.model.issue.request

//This class is used to hold information on the tab that the file is marked up in
data class Viewable(
        val id: String?,
        val name: String?,
        val is3D: Boolean?
)
