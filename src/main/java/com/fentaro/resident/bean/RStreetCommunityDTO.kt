/*
 * Holds one street or community record with its ids, names, codes, location and tenant fields.
 */
package com.fentaro.resident.bean

class RStreetCommunityDTO {
    /**
     * There are no constructor parameters, so these three start as empty strings and the class
     * gives no way to change them.
     */
    val id: String = ""
    val name: String = ""
    val houseType: String = ""

    /**
     * Each of these nullable fields starts null and has a private setter, and nothing in this
     * class assigns them, so outside code can only read them.
     */
    var address: String? = null
        private set
    var communityList: List<String>? = null
        private set
    var communityType: String? = null
        private set
    var coordinate: String? = null
        private set
    var createdDate: String? = null
        private set
    var generateStreetName: Boolean? = null
        private set
    var houseNumberType: String? = null
        private set
    var orgCode: String? = null
        private set
    var parentOrgCode: String? = null
        private set
    var parentOrgName: String? = null
        private set
    var pinYin: String? = null
        private set
    var streetName: String? = null
        private set
    var tenantId: String? = null
        private set
    var typeName: String? = null
        private set
}
