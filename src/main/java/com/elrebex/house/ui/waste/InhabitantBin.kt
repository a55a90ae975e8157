/*
 * Holds one inhabitant's detail record as mutable nullable properties that all default to null, so
 * an instance can be built with no arguments. The nested Label and House types describe the
 * inhabitant's labels and dwelling. Dates, areas and points are all kept as plain strings, with no
 * parsing or checks.
 */
package com.elrebex.house.ui.waste

/**
 * The detail request in InhabitantDetailViewModel passes an instance of this class, or null, to
 * its caller.
 */
class InhabitantBin(
    var accessoryUrls: String?=null,
    var birthday:String?=null,
    var cardNum:String?=null,
    var cardType:String?=null,
    var checkInDate:String?=null,
    var contractBeginDate:String?=null,
    var contractEndDate:String?=null,
    var educationLevel:String?=null,
    var gender:String?=null,
    var headImageUrl:String?=null,
    var healthCondition:String?=null,
    var houseId:String?=null,
    var householdStatus:String?=null,
    var huanxinUserId:String?=null,
    var inhabitantId:String?=null,
    var inhabitantLabelList:List<Label>?=null,
    var inhabitantName:String?=null,
    var inhabitantNature:String?=null,
    var inhabitantStatus:String?=null,
    var inhabitantType:String?=null,
    var jsonString:String?=null,
    var liveHouseInfo:House?=null,
    var maritalStatus:String?=null,
    var moveOutDate:String?=null,
    var nation:String?=null,
    var nationality:String?=null,
    var nativePlace:String?=null,
    var phoneNum:String?=null,
    var politicalLandscape:String?=null,
    var remark:String?=null,
    var rewardPoint:String?=null,
    var villageId:String?=null,
    var villageName:String?=null
) {

    /**
     * Element type of inhabitantLabelList.
     */
    class Label(
        var createTime:String?=null,
        var createUserId:String?=null,
        var labelId:String?=null,
        var labelName:String?=null,
        var orgId:String?=null,
        var status:String?=null,
        var updateTime:String?=null,
        var updateUserId:String?=null
    )

    /**
     * Type of liveHouseInfo. Its checkInDate, moveOutDate and villageName are separate from the
     * outer fields of the same names, and nothing keeps them in step.
     */
    class House(
        var checkInDate:String?=null,
        var coveredArea:String?=null,
        var houseName:String?=null,
        var houseType:String?=null,
        var moveOutDate:String?=null,
        var usableArea:String?=null,
        var villageName:String?=null
    )
}
