/*
 * Carries eight string fields, one per unit level, and any of them may be null.
 */
package com.fentaro.resident.bean

data class RBaseDataBean(
	val areaNumber: String?,
	val baseGridNumber: String?,
	val houseNumber: String?,
	val residentNumber: String?,
	val residentialQuartersNumber: String?,
	val streetNumber: String?,
	val thirdOrgNumber: String?,
	val villageNumber: String?
)
