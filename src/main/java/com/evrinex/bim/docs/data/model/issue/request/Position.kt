package com.evrinex.bim.docs.data.model.issue.request

//This class is used to hold information of the position of the markup
data class Position(
        val x: Double?,
        val y: Double?,
        val z: Double?
)
