/*
 * Models a response carrying a code, a message and a nested Data with a total count and a list of
 * proposal entries. Each DataBean entry can be written into an Android Parcel and rebuilt from
 * one, so entries can be passed between components. writeToParcel writes the fourteen string
 * fields in declaration order. Creator.createFromParcel reads them back in that same order into
 * the constructor. The companion CREATOR field exposes that Creator to the Parcelable mechanism.
 */
package com.elrebex.house.bean

import android.os.Parcel
import android.os.Parcelable

data class SuggestionListBean(
    var code: String?,
    var msg: String?,
    var data: Data?
) {
    data class Data(
        var totalCount: Int?,
        var list: List<DataBean>
    )  {
        data class DataBean(
                var communityProposalId: String?,        //	居民提议ID
                var precinctId: String?,          //	小区ID
                var buildingId: String?,                    //栋ID
                var imageUrl: String?,           //	头像URL
                var inhabitantId: String?,                   //居民ID
                var inhabitantName: String?,                 //居民名称
                var villageName: String?,                    // 小区名称
                var proposalTitle: String?,                    //	标题
                var proposalContent: String?,
                var firstImageUrl: String?,
                var imageUrls: String?,
                var createTime: String?,
                var updateTime: String?,
                var status: String?
        ) : Parcelable {
            /**
             * Returning 0 reports no special contents, such as file descriptors, in the parceled
             * data.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order must match the read order in createFromParcel exactly. Every field
             * is a string, so swapping two writes would not fail and would quietly put values into
             * the wrong fields. Null fields are written as null and read back as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(communityProposalId)
                parcel.writeString(precinctId)
                parcel.writeString(buildingId)
                parcel.writeString(imageUrl)
                parcel.writeString(inhabitantId)
                parcel.writeString(inhabitantName)
                parcel.writeString(villageName)
                parcel.writeString(proposalTitle)
                parcel.writeString(proposalContent)
                parcel.writeString(firstImageUrl)
                parcel.writeString(imageUrls)
                parcel.writeString(createTime)
                parcel.writeString(updateTime)
                parcel.writeString(status)
            }

            /**
             * Rebuilds an entry by position: each readString call takes the next value that
             * writeToParcel wrote.
             */
            class Creator : Parcelable.Creator<DataBean> {
                override fun createFromParcel(parcel: Parcel): DataBean {
                    return DataBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * The array starts filled with nulls, which is why its element type is nullable.
                 */
                override fun newArray(size: Int): Array<DataBean?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DataBean> = Creator()
            }
        }
    }
}
